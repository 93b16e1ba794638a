package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimezoneModel implements Serializable {

    @SerializedName("name")
    private String name;

    /**
     * The time zone's id, as sent back in timezone_id.
     */
    @SerializedName("code")
    private int code;

    /**
     * Compared with the device's java.util.TimeZone id to preselect the device's zone.
     */
    @SerializedName("abbreviation")
    private String abbreviation;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getAbbreviation() {
        return abbreviation;
    }
}
