/*
 * Gson reads each address-book entry into this class, including an optional nested country object.
 * Each field except country has a setter, so an entry's fields can be changed after it is read;
 * country can only come from the JSON. Both this class and its nested Country must stay
 * Serializable for the entry to pass between screens as an extra.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An address of the user's address book that shipments can be sent to. Travels between screens as
 * a Serializable extra.
 */
public class ShipmentDestinationModel implements Serializable {

    /**
     * Stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("fname")
    private String fname;

    @SerializedName("title")
    private String title;

    @SerializedName("alias")
    private String alias;

    @SerializedName("company")
    private String company;

    @SerializedName("address1")
    private String address1;

    @SerializedName("address2")
    private String address2;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    /**
     * Field and accessor names keep the backend's snake_case, so the accessors are getZip_code and
     * setZip_code.
     */
    @SerializedName("zip_code")
    private String zip_code;

    /**
     * Only the code is settable; country, below, is separate and is not updated when this changes.
     */
    @SerializedName("country_code")
    private String country_code;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("cell")
    private String cell;

    @SerializedName("country")
    private Country country;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    /**
     * The country object the backend embeds; null when it sends only country_code.
     */
    public Country getCountry() {
        return country;
    }

    /**
     * Serializable because Java serialization of the outer entry also writes this field; a
     * non-Serializable type here would throw NotSerializableException whenever country is set.
     */
    public static class Country implements Serializable {

        @SerializedName("country_name")
        private String country_name;

        public String getCountry_name() {
            return country_name;
        }
    }
}
