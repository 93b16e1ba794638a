/*
 * A country as Gson reads it from the backend: its code, display name and HS-code flag, which
 * stays 0 when is_hs_supported is absent.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryModel implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    /**
     * 1 when customs items shipped to this country need an HS code.
     */
    @SerializedName("is_hs_supported")
    private int isHsSupported;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIsHsSupported() {
        return isHsSupported;
    }
}
