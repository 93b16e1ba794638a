/*
 * Holds an address validation result that Gson reads from JSON: the returned address parts plus
 * two flags, one for the overall match and one for whether city, state and zip agree.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

public class ValidShipmentDestinationModel {

    @SerializedName("addr1")
    private String address1;

    @SerializedName("addr2")
    private String address2;

    @SerializedName("city")
    private String city;

    /**
     * Reported separately from match, so a caller can tell a city/state/zip agreement apart from
     * the overall match result.
     */
    @SerializedName("city_state_zip_match")
    private boolean cityStateZipMatch;

    @SerializedName("country")
    private String country;

    @SerializedName("match")
    private boolean match;

    @SerializedName("name")
    private String name;

    @SerializedName("state")
    private String state;

    @SerializedName("zipcode")
    private String zipCode;

    /**
     * A separate JSON field from "zipcode"; getZipCode returns only the main part, without this
     * add-on.
     */
    @SerializedName("zipcode_addon")
    private String zipCodeAddon;

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getZipCodeAddon() {
        return zipCodeAddon;
    }

    public boolean isMatch() {
        return match;
    }

    public boolean isCityStateZipMatch() {
        return cityStateZipMatch;
    }

    public String getCountry() {
        return country;
    }
}
