package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A postal address as the backend sends it (account addresses, service site main addresses).
 * Holds no "id": BrandAddressesModel extends it and maps its own "id", and Gson rejects a JSON
 * name declared twice in one class hierarchy.
 */
public class AddressModel implements Serializable {

    @SerializedName("line1")
    private String line1;

    @SerializedName("line2")
    private String line2;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zip_code")
    private String zipCode;

    /**
     * Sent only with a store's main address (with_main_address=1); null elsewhere.
     */
    @SerializedName("time_zone")
    private TimeZone timeZone;

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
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

    public TimeZone getTimeZone() {
        return timeZone;
    }
}
