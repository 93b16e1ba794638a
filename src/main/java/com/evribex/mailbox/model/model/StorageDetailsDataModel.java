/*
 * Flat holder for one storage charge line: barcode, sender, type and status ids, weight, rate,
 * count and amount. StorageModel.getExtraData builds it from untyped JSON. Every number is a
 * double because that is how Gson delivers numbers inside an untyped map. @Expose marks each field
 * for a Gson instance that filters on that annotation.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StorageDetailsDataModel {
    @Expose
    @SerializedName("barcode")
    private String barcode;
    @Expose
    @SerializedName("sender")
    private String sender;
    @Expose
    @SerializedName("item_type_id")
    private double itemTypeId;
    @Expose
    @SerializedName("status_id")
    private double statusId;
    @Expose
    @SerializedName("weight")
    private double weight;
    @Expose
    @SerializedName("price_per_weight")
    private double pricePerWeight;
    @Expose
    @SerializedName("count")
    private double count;
    @Expose
    @SerializedName("amount")
    private double amount;

    /**
     * Takes values in the order getExtraData passes them. The six numeric parameters share one
     * type, so swapped arguments still compile.
     */
    public StorageDetailsDataModel(String barcode, String sender, double itemTypeId, double statusId, double weight, double pricePerWeight, double count, double amount) {
        this.barcode = barcode;
        this.sender = sender;
        this.itemTypeId = itemTypeId;
        this.statusId = statusId;
        this.weight = weight;
        this.pricePerWeight = pricePerWeight;
        this.count = count;
        this.amount = amount;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public double getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(double itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public double getStatusId() {
        return statusId;
    }

    public void setStatusId(double statusId) {
        this.statusId = statusId;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getPricePerWeight() {
        return pricePerWeight;
    }

    public void setPricePerWeight(double pricePerWeight) {
        this.pricePerWeight = pricePerWeight;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    /**
     * Returns a boxed Double, unlike the other getters; it is never null because the field is a
     * primitive.
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
