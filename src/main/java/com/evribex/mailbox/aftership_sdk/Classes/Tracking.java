package com.evribex.mailbox.aftership_sdk.Classes;

import com.evribex.mailbox.aftership_sdk.Enums.FieldTracking;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A shipment in the tracking service, named by courier slug and tracking number, with its
 * checkpoints oldest first.
 */
public class Tracking {

    private final String trackingNumber;

    private String slug;

    private final ArrayList<Checkpoint> checkpoints = new ArrayList<>();

    public Tracking(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    /**
     * Reads a "tracking" object of the service's answer.
     */
    public Tracking(JSONObject trackingJSON) {
        this.trackingNumber = Checkpoint.optString(trackingJSON, FieldTracking.tracking_number);
        this.slug = Checkpoint.optString(trackingJSON, FieldTracking.slug);
        JSONArray checkpointsJSON = trackingJSON.optJSONArray(FieldTracking.checkpoints.name());
        if (checkpointsJSON != null) {
            for (int i = 0; i < checkpointsJSON.length(); i++) {
                JSONObject checkpointJSON = checkpointsJSON.optJSONObject(i);
                if (checkpointJSON != null) {
                    checkpoints.add(new Checkpoint(checkpointJSON));
                }
            }
        }
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public ArrayList<Checkpoint> getCheckpoints() {
        return checkpoints;
    }
}
