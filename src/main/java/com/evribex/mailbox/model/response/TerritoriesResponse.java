/*
 * BaseResponse subclass whose "data" array is read as a list of territories; the capitalised field
 * name has no effect on the JSON key.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.TerritoriesModel;

import java.util.ArrayList;

public class TerritoriesResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<TerritoriesModel> Territories;

    public ArrayList<TerritoriesModel> getTerritories() {
        return Territories;
    }
}
