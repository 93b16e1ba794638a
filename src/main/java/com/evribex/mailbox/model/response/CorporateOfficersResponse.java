package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CorporateOfficersResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<CorporateOfficer> corporateOfficers;

    public ArrayList<CorporateOfficer> getCorporateOfficers() {
        return corporateOfficers;
    }

    /**
     * An officer of a business account, listed on the USPS form and sent back with the notarize
     * request.
     */
    public static class CorporateOfficer implements Serializable {

        @SerializedName("name")
        private String name;

        @SerializedName("title")
        private String title;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * True for a row the user left blank: neither name nor title entered.
         */
        public boolean isEmpty() {
            return (name == null || name.trim().isEmpty()) && (title == null || title.trim().isEmpty());
        }
    }
}
