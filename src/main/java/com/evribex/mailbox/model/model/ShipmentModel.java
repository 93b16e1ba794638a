/*
 * Request body for shipping a set of item ids to a destination with a chosen method, optional
 * insurance, instructions, a ddc value and customs lines, each mapped to its JSON key by
 * @SerializedName. The two constructors set the same fields and differ only in whether a signature
 * is given.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ShipmentModel implements Serializable {

    @SerializedName("ids")
    ArrayList<Integer> ids;

    @SerializedName("destination_id")
    int destinationId;

    @SerializedName("insurance")
    Integer insurance;

    @SerializedName("is_insured")
    int isInsured;

    @SerializedName("method_id")
    int methodId;

    @SerializedName("instructions")
    String instructions;

    @SerializedName("ddc")
    int ddc;

    @SerializedName("customs")
    ArrayList<CustomsModel> customs;

    @SerializedName("signature")
    String signature;

    /**
     * Leaves signature null. The parameter order puts methodId before insurance, unlike the field
     * order. Both lists are stored by reference, so later changes by the caller show in this
     * object.
     */
    public ShipmentModel(ArrayList<Integer> ids, int destinationId, int methodId, Integer insurance, int isInsured, String instructions, int ddc, ArrayList<CustomsModel> customs) {
        this.ids = ids;
        this.destinationId = destinationId;
        this.insurance = insurance;
        this.isInsured = isInsured;
        this.methodId = methodId;
        this.instructions = instructions;
        this.ddc = ddc;
        this.customs = customs;
    }

    /**
     * Same as the other constructor, plus the signature.
     */
    public ShipmentModel(ArrayList<Integer> ids, int destinationId, int methodId, Integer insurance, int isInsured, String instructions, int ddc, ArrayList<CustomsModel> customs, String signature) {
        this.ids = ids;
        this.destinationId = destinationId;
        this.insurance = insurance;
        this.isInsured = isInsured;
        this.methodId = methodId;
        this.instructions = instructions;
        this.ddc = ddc;
        this.customs = customs;
        this.signature = signature;
    }
}
