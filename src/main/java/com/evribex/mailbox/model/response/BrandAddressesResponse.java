/*
 * Maps a paged list of brand addresses, nested as "data" inside "data", together with the current
 * page and a total. Setters let the parsed page be replaced or filled by hand.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.BrandAddressesModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandAddressesResponse extends BaseResponse {

    @SerializedName("data")
    BrandAddressesData data;

    public BrandAddressesData getData() {
        return data;
    }

    public void setData(BrandAddressesData data) {
        this.data = data;
    }

    public class BrandAddressesData implements Serializable {

        /**
         * Despite its field name, this list holds BrandAddressesModel entries.
         */
        @SerializedName("data")
        ArrayList<BrandAddressesModel> accountAddresses;

        @SerializedName("current_page")
        int currentPage;

        /**
         * Named totalPages but bound to "total"; getTotal and setTotal read and write it.
         */
        @SerializedName("total")
        int totalPages;

        public ArrayList<BrandAddressesModel> getAccountAddresses() {
            return accountAddresses;
        }

        public void setAccountAddresses(ArrayList<BrandAddressesModel> accountAddresses) {
            this.accountAddresses = accountAddresses;
        }

        /**
         * Exposes currentPage through the snake-case accessor pair getCurrent_page and
         * setCurrent_page.
         */
        public int getCurrent_page() {
            return currentPage;
        }

        public void setCurrent_page(int current_page) {
            this.currentPage = current_page;
        }

        public int getTotal() {
            return totalPages;
        }

        public void setTotal(int total) {
            this.totalPages = total;
        }
    }
}
