package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The service site (mail center) of a store: where the user's mail arrives.
 */
public class ServiceSiteModel implements Serializable {

    @SerializedName("address1")
    private String address1;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("zip_code")
    private String zipCode;

    /**
     * Present only when the store is requested with with_main_address=1.
     */
    @SerializedName("main_address")
    private AddressModel mainAddress;

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public AddressModel getMainAddress() {
        return mainAddress;
    }
}
