/*
 * Holds the fee settings for one operation: a limit, a maximum, an extra quantity and two prices;
 * no setters exist, so values are fixed at construction.
 */
package com.evribex.mailbox.model.model;

import java.io.Serializable;

public class AdditionalFeesModel implements Serializable {

    private int operationId;
    private int maxValue;
    private int extraQuantity;
    private int limit;
    /**
     * Prices stay strings, so any arithmetic needs parsing first.
     */
    private String price_after_limit;
    private String extraQuantityPrice;

    /**
     * The argument order differs from the field order: limit comes before maxValue, and
     * extraQuantityPrice before price_after_limit, so positional calls must follow this signature.
     */
    public AdditionalFeesModel(int operationId, int limit, int maxValue, int extraQuantity, String extraQuantityPrice, String price_after_limit) {
        this.extraQuantity = extraQuantity;
        this.extraQuantityPrice = extraQuantityPrice;
        this.limit = limit;
        this.price_after_limit = price_after_limit;
        this.maxValue = maxValue;
        this.operationId = operationId;
    }

    public String getPrice_after_limit() {
        return price_after_limit;
    }

    public String getExtraQuantityPrice() {
        return extraQuantityPrice;
    }

    public int getExtraQuantity() {
        return extraQuantity;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getLimit() {
        return limit;
    }

    public int getOperationId() {
        return operationId;
    }
}
