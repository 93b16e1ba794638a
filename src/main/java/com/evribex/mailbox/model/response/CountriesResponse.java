package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.CountryModel;

import java.util.ArrayList;

public class CountriesResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<CountryModel> countries;

    public ArrayList<CountryModel> getCountries() {
        return countries;
    }
}
