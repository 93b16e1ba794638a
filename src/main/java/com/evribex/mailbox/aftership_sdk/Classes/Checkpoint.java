package com.evribex.mailbox.aftership_sdk.Classes;

import com.evribex.mailbox.aftership_sdk.Enums.FieldCheckpoint;

import org.json.JSONObject;

/**
 * One scan event of a shipment. Fields the service leaves out or sends as null stay null.
 */
public class Checkpoint {

    private final String message;

    private final String city;

    private final String state;

    private final String countryName;

    /**
     * Local time of the event as the courier reports it, e.g. "2024-03-01T14:07:00".
     */
    private final String checkpointTime;

    public Checkpoint(JSONObject checkpointJSON) {
        this.message = optString(checkpointJSON, FieldCheckpoint.message);
        this.city = optString(checkpointJSON, FieldCheckpoint.city);
        this.state = optString(checkpointJSON, FieldCheckpoint.state);
        this.countryName = optString(checkpointJSON, FieldCheckpoint.country_name);
        this.checkpointTime = optString(checkpointJSON, FieldCheckpoint.checkpoint_time);
    }

    /**
     * The string at field's key, or null when the key is missing or null.
     */
    static String optString(JSONObject json, Enum<?> field) {
        return optString(json, field.name());
    }

    static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public String getMessage() {
        return message;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCheckpointTime() {
        return checkpointTime;
    }
}
