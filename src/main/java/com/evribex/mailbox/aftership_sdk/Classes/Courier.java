package com.evribex.mailbox.aftership_sdk.Classes;

import org.json.JSONObject;

/**
 * A courier the tracking service knows. slug is its id in the service (e.g. "usps").
 */
public class Courier {

    private final String slug;

    private final String name;

    public Courier(JSONObject courierJSON) {
        this.slug = Checkpoint.optString(courierJSON, "slug");
        this.name = Checkpoint.optString(courierJSON, "name");
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }
}
