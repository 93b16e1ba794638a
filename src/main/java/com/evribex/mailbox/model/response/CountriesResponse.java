package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.CountryModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable: the address book hands it to the new destination screen as an extra.
 */
public class CountriesResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    private ArrayList<CountryModel> countries;

    public ArrayList<CountryModel> getCountries() {
        return countries;
    }
}
