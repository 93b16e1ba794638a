/*
 * Describes one carrier route from a source country code to a destination country code and state,
 * with a flag for whether customs data is needed. Fields are filled only from JSON, since there
 * are no setters.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TerritoriesModel implements Serializable {

    @SerializedName("carrier_id")
    private int carrierId;

    @SerializedName("from_cc")
    private String fromCc;

    @SerializedName("is_customs_required")
    private Boolean isCustomsRequired;

    @SerializedName("to_cc")
    private String toCc;

    @SerializedName("to_state")
    private String toState;

    public int getCarrierId() {
        return carrierId;
    }

    public String getFromCc() {
        return fromCc;
    }

    /**
     * Returns a boxed Boolean, so it is null when the JSON lacked is_customs_required.
     */
    public Boolean getCustomsRequired() {
        return isCustomsRequired;
    }

    public String getToCc() {
        return toCc;
    }

    public String getToState() {
        return toState;
    }
}
