package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A state (or, in the sign-up location lists, a country) with its code. count and
 * mainHubResourceId are filled by the app: how many mailbox locations lie in it and the image of
 * its main hub.
 */
public class StateModel implements Serializable, Comparable<StateModel> {

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    private int count;

    private int mainHubResourceId;

    public StateModel(String name, String code, int count) {
        this.name = name;
        this.code = code;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMainHubResourceId() {
        return mainHubResourceId;
    }

    public void setMainHubResourceId(int mainHubResourceId) {
        this.mainHubResourceId = mainHubResourceId;
    }

    /**
     * Lists of states and countries are shown in alphabetical order of their names.
     */
    @Override
    public int compareTo(StateModel other) {
        return name.compareTo(other.name);
    }
}
