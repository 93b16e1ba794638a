package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimezoneModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    /**
     * Compared with the device's java.util.TimeZone id to preselect the device's zone.
     */
    @SerializedName("abbreviation")
    private String abbreviation;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getAbbreviation() {
        return abbreviation;
    }
}
