package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a shipment's customs declaration. Numbers stay null until the user enters them.
 */
public class CustomsModel implements Serializable {

    @SerializedName("item_description")
    private String itemDescription;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("price")
    private Double price;

    @SerializedName("weight")
    private Double weight;

    @SerializedName("hs_code")
    private String hs_code;

    /**
     * Screen state only: whether the HS code lookup link is hidden for this line (null counts as
     * hidden). transient keeps it out of the request body.
     */
    private transient Boolean hideHsCodeLookup;

    public CustomsModel(String itemDescription, Integer quantity, Double price, Double weight, String hs_code, Boolean hideHsCodeLookup) {
        this.itemDescription = itemDescription;
        this.quantity = quantity;
        this.price = price;
        this.weight = weight;
        this.hs_code = hs_code;
        this.hideHsCodeLookup = hideHsCodeLookup;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public String getHs_code() {
        return hs_code;
    }

    public void setHs_code(String hs_code) {
        this.hs_code = hs_code;
    }

    public Boolean getHideHsCodeLookup() {
        return hideHsCodeLookup;
    }

    public void setHideHsCodeLookup(Boolean hideHsCodeLookup) {
        this.hideHsCodeLookup = hideHsCodeLookup;
    }
}
