package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An identity document attached to a user for the USPS form. Type ids follow
 * Constants.DocumentValueToId; 0 means no type chosen.
 */
public class UserDocumentModel implements Serializable {

    @SerializedName("document_type_id")
    private int documentTypeId;

    @SerializedName("name_on_card")
    private String nameOnCard;

    @SerializedName("id_number")
    private String idNumber;

    @SerializedName("issued_by")
    private String issuedBy;

    @SerializedName("name")
    private String name;

    public int getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * True when nothing was entered for this document: no name on card, id number, issuer or
     * name. A chosen type alone does not count as content.
     */
    public boolean isEmpty() {
        return isBlank(nameOnCard) && isBlank(idNumber) && isBlank(issuedBy) && isBlank(name);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
