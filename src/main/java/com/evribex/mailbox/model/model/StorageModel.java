/*
 * Holds one billing storage record as Gson parses it, with extra_data kept as an untyped map.
 * getExtraData turns that map into a list of StorageDetailsDataModel rows. Each value of
 * extra_data is expected to be a JSON object, which Gson by default parses into a LinkedTreeMap
 * with numbers as Double, and the casts rely on that. The setters let code fill or replace the
 * record outside deserialization.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StorageModel {
    @Expose
    @SerializedName("account_billing_statement_summary_id")
    private Integer accountBillingStatementSummaryId;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Read only through getExtraData, which skips any key containing
     * account_billing_statement_summary_id.
     */
    @Expose
    @SerializedName("extra_data")
    private Map<String, Object> extraData;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("updated_at")
    private Object updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAccountBillingStatementSummaryId() {
        return accountBillingStatementSummaryId;
    }

    public void setAccountBillingStatementSummaryId(Integer accountBillingStatementSummaryId) {
        this.accountBillingStatementSummaryId = accountBillingStatementSummaryId;
    }

    /**
     * Builds a new list on every call from the current map, in its iteration order, so extraData
     * must be non-null. Each kept value must be a map with numeric item_type_id, status_id, count
     * and amount, because those are cast straight to double.
     */
    public List<StorageDetailsDataModel> getExtraData() {
        List<StorageDetailsDataModel> storageDetailsDataModels = new ArrayList<>();

        for (String key : extraData.keySet()) {
            // Uses contains, so any key that merely includes this text is also skipped.
            if (!key.contains("account_billing_statement_summary_id")) {
                String barcode = String.valueOf(((LinkedTreeMap) extraData.get(key)).get("barcode"));
                String sender = String.valueOf(((LinkedTreeMap) extraData.get(key)).get("sender"));
                double itemTypeId = (double) ((LinkedTreeMap) extraData.get(key)).get("item_type_id");
                double statusId = (double) ((LinkedTreeMap) extraData.get(key)).get("status_id");
                // weight defaults to 0 when the key is missing. Otherwise its value is printed and
                // parsed back: 2.5 gives "2.5", then 2.5. A missing key gives 0d, then "0.0", then
                // 0.0.
                double weight = Double.valueOf(String.valueOf(((LinkedTreeMap) extraData.get(key)).containsKey("weight") ? (String.valueOf(((LinkedTreeMap) extraData.get(key)).get("weight"))) : 0d));
                // Falls back to amount_per_day when price_per_weight is absent, so rows using
                // either key fill the same field.
                double pricePerWeight = Double.valueOf(String.valueOf(((LinkedTreeMap) extraData.get(key)).containsKey("price_per_weight") ? (((LinkedTreeMap) extraData.get(key)).get("price_per_weight")) : (((LinkedTreeMap) extraData.get(key)).get("amount_per_day"))));
                double count = (double) ((LinkedTreeMap) extraData.get(key)).get("count");
                double amount = (double) ((LinkedTreeMap) extraData.get(key)).get("amount");
                storageDetailsDataModels.add(new StorageDetailsDataModel(barcode, sender, itemTypeId, statusId, weight, pricePerWeight, count, amount));
            }
        }

        return storageDetailsDataModels;
    }

    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Kept as an untyped Object, so its form depends on what the JSON held.
     */
    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }
}
