package com.evribex.mailbox.aftership_sdk.Enums;

/**
 * Constant names are used exactly as written, so name() returns the lowercase, underscored key
 * shown in each entry's comment. Renaming a constant changes that string. Order follows
 * declaration, so inserting a constant shifts ordinal() of later ones.
 */
public enum FieldTracking {

    /**
     * created_at: Created at
     */
    created_at,

    /**
     * updated_at: Updated at
     */
    updated_at,

    /**
     * tracking_number: Tracking number
     */
    tracking_number,

    /**
     * slug: Courier slug
     */
    slug,

    /**
     * active: Track status
     */
    active,

    /**
     * custom_fields: Additional data to store in the tracking
     */
    custom_fields,

    /**
     * customer_name: Customer name
     */
    customer_name,

    /**
     * destination_country_iso3: Destination ISO3 country code
     */
    destination_country_iso3,

    /*
     * emails: Email address array
     */
    emails,

    /**
     * The expected delivery date for this tracking.
     */
    expected_delivery,

    /**
     * Order ID
     */
    order_id,

    /**
     * order_id_path: Order page URL
     */
    order_id_path,

    /**
     *  origin_country_iso3: Origin ISO3 country code
     */
    origin_country_iso3,

    /**
     *  shipment_package_count: Shipment package count
     */
    shipment_package_count,

    /**
     *  shipment_type: Shipment type
     */
    shipment_type,

    /**
     *  signed_by: Signed by
     */
    signed_by,

    /**
     *  smses: Phone number array
     */
    smses,

    /**
     *  source: Where the tracking was created through
     */
    source,

    /**
     *  tag: Tag
     */
    tag,

    /**
     *  title: Title
     */
    title,

    /**
     *  tracked_count: Tracked count
     */
    tracked_count,

    /**
     *  checkpoints: Tracker checkpoints array
     */
    checkpoints

}
