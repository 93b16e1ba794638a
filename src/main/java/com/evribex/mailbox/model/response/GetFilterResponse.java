/*
 * Maps a filter list nested as "data" inside "data"; getData().getFilters() reaches the
 * FilterModel list, and the inner getter is named differently from its field.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.FilterModel;

import java.util.ArrayList;

public class GetFilterResponse extends BaseResponse {

    @SerializedName("data")
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("data")
        ArrayList<FilterModel> filterModels;

        public ArrayList<FilterModel> getFilters() {
            return filterModels;
        }
    }
}
