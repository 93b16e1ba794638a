package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The carrier of a shipping method. MethodModel writes it through Java serialization when it is
 * parcelled, so it must stay Serializable.
 */
public class ShipmentCarrier implements Serializable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
