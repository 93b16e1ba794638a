/*
 * Gson fills status through BaseResponse and the nested Data object from "data". Callers go
 * through getData().getUserModels(), and getData() is null when the body has no data object.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

/**
 * One page of the account's users; the list sits under data.data.
 */
public class UsersResponse extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("data")
        private ArrayList<UserModel> userModels;

        /**
         * Stays 0 when the body omits total.
         */
        @SerializedName("total")
        private int total;

        public ArrayList<UserModel> getUserModels() {
            return userModels;
        }

        public int getTotal() {
            return total;
        }
    }
}
