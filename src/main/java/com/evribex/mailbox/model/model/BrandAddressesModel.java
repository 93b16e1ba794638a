/*
 * Describes an address returned by the server, extending AddressModel with an id, an address
 * category and the service site it belongs to, whose store carries its cheapest plan. Gson fills
 * the fields using the keys in @SerializedName. Any level of the nested chain serviceSite, store,
 * cheapestPlan is null when its key is missing.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandAddressesModel  extends  AddressModel implements Serializable{
    @SerializedName("id")
    private int id;

    @SerializedName("address_category_id")
    private int addressCategoryId;


    @SerializedName("service_site")
    private ServiceSite serviceSite;

    @SerializedName("street_name")
    private String streetName;

    public int getId() {
        return id;
    }

    public int getAddressCategoryId() {
        return addressCategoryId;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setAddressCategoryId(int addressCategoryId) {
        this.addressCategoryId = addressCategoryId;
    }

    public ServiceSite getServiceSite() {
        return serviceSite;
    }

    public void setServiceSite(ServiceSite serviceSite) {
        this.serviceSite = serviceSite;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * ServiceSite, Store and BrandPlan are inner, non-static classes. Each instance holds a hidden
     * reference to its enclosing BrandAddressesModel, which Java serialization writes out with it.
     * Code outside the class must create one as outer.new ServiceSite().
     */
    public class ServiceSite implements Serializable{

        @SerializedName("store")
        Store store;

        public Store getStore() {
            return store;
        }

        public void setStore(Store store) {
            this.store = store;
        }
    }

    public class Store implements Serializable{

        @SerializedName("id")
        int id;

        /**
         * Only the store's cheapest plan is mapped, as a single BrandPlan object.
         */
        @SerializedName("cheapest_plan")
        BrandPlan cheapestPlan;

        public BrandPlan getCheapestPlan() {
            return cheapestPlan;
        }

        public void setCheapestPlan(BrandPlan cheapestPlan) {
            this.cheapestPlan = cheapestPlan;
        }

        public int getId() {
            return id;
        }
    }
    /**
     * Has a no-arg constructor and a setter for every field, so a plan can be built or edited by
     * hand as well as read from JSON.
     */
    public class BrandPlan implements Serializable{

        @SerializedName("id")
        private int id;

        /**
         * A second id kept apart from id; each is a plain int set from its own JSON key.
         */
        @SerializedName("instore_id")
        private int instoreId;

        @SerializedName("name")
        private String name;

        @SerializedName("plan_type_id")
        private int planTypeId;

        /**
         * Zero when the key is missing, as with every int field here.
         */
        @SerializedName("max_no_of_recipients")
        private int maxNoOfRecipients;

        @SerializedName("description")
        private String description;

        /**
         * The price is kept as the server's string; compare or sum it only after parsing.
         */
        @SerializedName("price")
        private String price;

        public BrandPlan() {
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPlanTypeId() {
            return planTypeId;
        }

        public int getMaxNoOfRecipients() {
            return maxNoOfRecipients;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public int getInstoreId() {
            return instoreId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlanTypeId(int planTypeId) {
            this.planTypeId = planTypeId;
        }

        public void setMaxNoOfRecipients(int maxNoOfRecipients) {
            this.maxNoOfRecipients = maxNoOfRecipients;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setInstoreId(int instoreId) {
            this.instoreId = instoreId;
        }
    }
}
