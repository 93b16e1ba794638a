/*
 * Reads "data" as a single double fee; the class inherits nothing from BaseResponse.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

public class PlanUpgradeFeesResponse {

    @SerializedName("data")
    private double fees;

    public double getfees() {
        return fees;
    }

}
