package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.MethodModel;

import java.util.ArrayList;

/**
 * The shipping methods offered for a set of items and a destination.
 */
public class MethodsResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<MethodModel> methods;

    public ArrayList<MethodModel> getMethods() {
        return methods;
    }
}
