/*
 * Describes one shipping method option with its carrier, price total, description and any errors.
 * It can be passed between Android components as a Parcelable or stored as a Serializable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and the carrier
 * travels as a Serializable object. Equality and hashing use only id and title, while compareTo
 * orders methods by total, so sorting ranks them by price.
 */
package com.evribex.mailbox.model.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class MethodModel implements Parcelable, Comparable<MethodModel>, Serializable {
    private int id;

    private String title;

    private int allow_insurance_flag;
    private int scope;

    private float total;

    private ArrayList<String> errors;

    private String description;

    private String method_code;

    private String shipment_carrier_provider_id;

    private String shipment_carrier_method_id;

    private int shipment_carrier_id;

    private ShipmentCarrier shipment_carrier;


    /**
     * Sets only the title; numeric fields start at 0 and the other references at null.
     */
    public MethodModel(String title) {
        this.title = title;
    }

    /**
     * Each read must match writeToParcel one for one. Adding, removing or reordering a field in
     * one method without the other shifts every read after it.
     */
    protected MethodModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        allow_insurance_flag = in.readInt();
        scope = in.readInt();
        total = in.readFloat();
        // Pairs with writeStringList; a null list written there comes back as null here.
        errors = in.createStringArrayList();
        description = in.readString();
        method_code = in.readString();
        shipment_carrier_provider_id = in.readString();
        shipment_carrier_method_id = in.readString();
        shipment_carrier_id = in.readInt();
        // The cast needs the stored object to be a ShipmentCarrier; a null carrier written by
        // writeSerializable reads back as null.
        shipment_carrier = (ShipmentCarrier) in.readSerializable();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<MethodModel> CREATOR = new Creator<MethodModel>() {
        @Override
        public MethodModel createFromParcel(Parcel in) {
            return new MethodModel(in);
        }

        @Override
        public MethodModel[] newArray(int size) {
            return new MethodModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAllow_insurance_flag() {
        return allow_insurance_flag;
    }

    public void setAllow_insurance_flag(int allow_insurance_flag) {
        this.allow_insurance_flag = allow_insurance_flag;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<String> errors) {
        this.errors = errors;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMethod_code() {
        return method_code;
    }

    public void setMethod_code(String method_code) {
        this.method_code = method_code;
    }

    public String getShipment_carrier_provider_id() {
        return shipment_carrier_provider_id;
    }

    public void setShipment_carrier_provider_id(String shipment_carrier_provider_id) {
        this.shipment_carrier_provider_id = shipment_carrier_provider_id;
    }

    public String getShipment_carrier_method_id() {
        return shipment_carrier_method_id;
    }

    public void setShipment_carrier_method_id(String shipment_carrier_method_id) {
        this.shipment_carrier_method_id = shipment_carrier_method_id;
    }

    public int getShipment_carrier_id() {
        return shipment_carrier_id;
    }

    public void setShipment_carrier_id(int shipment_carrier_id) {
        this.shipment_carrier_id = shipment_carrier_id;
    }

    public ShipmentCarrier getShipment_carrier() {
        return shipment_carrier;
    }

    public void setShipment_carrier(ShipmentCarrier shipmentCarrier) {
        this.shipment_carrier = shipmentCarrier;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeInt(allow_insurance_flag);
        parcel.writeInt(scope);
        parcel.writeFloat(total);
        parcel.writeStringList(errors);
        parcel.writeString(description);
        parcel.writeString(method_code);
        parcel.writeString(shipment_carrier_provider_id);
        parcel.writeString(shipment_carrier_method_id);
        parcel.writeInt(shipment_carrier_id);
        parcel.writeSerializable(shipment_carrier);
    }

    /**
     * Two methods are equal when their ids match and their titles are both null or equal; total,
     * carrier and all other fields are ignored.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MethodModel)) return false;

        MethodModel otherMethod = (MethodModel) object;
        if (this.getId() != otherMethod.getId()) return false;

        return this.getTitle() != null ? this.getTitle().equals(otherMethod.getTitle()) : otherMethod.getTitle() == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects get the same hash. Example: id 3 with a
        // null title gives 31*3+0 = 93.
        int result = getId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }
    @Override
    public int compareTo(MethodModel other) {
        // Orders by ascending total: 5.0 against 7.5 gives -1, equal totals give 0, and anything
        // else gives 1. This ordering ignores id and title, so a sorted set or map keeps only one
        // of two different methods with the same total.
        return total < other.total ? -1 : total == other.total ? 0 : 1;
    }
}
