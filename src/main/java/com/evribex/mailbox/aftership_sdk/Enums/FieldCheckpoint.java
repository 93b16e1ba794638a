package com.evribex.mailbox.aftership_sdk.Enums;

/**
 * Checkpoint data fields that can be retrieved.
 */

public enum FieldCheckpoint {

    /**
     * created_at: Created at
     */
    created_at,

    /**
     * checkpoint_time: Checkpoint time
     */
    checkpoint_time,

    /**
     * city: City
     */
    city,

    /**
     * coordinates: Location of the checkpoint.
     */
    coordinates,

    /**
     *  country_iso3: Country ISO3 code.
     */
    country_iso3,

    /**
     *  country_name: Country name
     */
    country_name,

    /**
     *  message: Message
     */
    message,

    /**
     * state: State
     */
    state,

    /**
     *  tag: Status
     */
    tag,

    /**
     * zip: ZIP/Post code
     */
    zip



}
