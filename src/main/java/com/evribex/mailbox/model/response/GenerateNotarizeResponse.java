/*
 * Reads "data" as a plain list of strings next to the inherited BaseResponse fields, with no
 * further structure and no setter.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GenerateNotarizeResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }
}
