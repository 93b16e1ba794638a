/*
 * Maps a paged address list: the outer "data" object holds its own "data" array plus a total, and
 * each array entry wraps one AddressModel under "address".
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.AddressModel;

import java.util.ArrayList;

/**
 * Inherits nothing from BaseResponse, so only the "data" object is read.
 */
public class AddressesResponse {

    @SerializedName("data")
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("data")
        ArrayList<AccountAddress> accountAddresses;

        @SerializedName("total")
        int total;

        public ArrayList<AccountAddress> getAccountAddresses() {
            return accountAddresses;
        }

        public int getTotal() {
            return total;
        }

        public class AccountAddress {

            @SerializedName("address")
            AddressModel addressModel;

            public AddressModel getAddressModel() {
                return addressModel;
            }
        }

    }

}
