/*
 * Central catalogue of REST endpoint paths for the app's backend. getBaseUrl builds the root from
 * the remote-config key base_url. Every path constant is relative with no leading slash, so
 * joining it to that root places it under /api/v2/. Braced segments such as {account_id} are
 * template names that a caller must replace. Some constants also carry a fixed query string, so
 * any extra parameters must be appended after it.
 */
package com.evribex.mailbox.api;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class APIUrls {


    public static String getBaseUrl(FirebaseRemoteConfig firebaseRemoteConfig) {
        return "https://" + (firebaseRemoteConfig.getString("base_url")) + "/api/v2/";
    }

    public static final String REFRESH = "users/actions/refresh";
    public static final String FORCE_RESET_PASSWORD = "users/actions/force-reset-password";
    public static final String FORGOT_PASSWORD = "users/actions/forgot-password";
    /**
     * The with_extra_data=1 query is part of the path string itself; ACCOUNT and GET_PLANS embed
     * it the same way.
     */
    public static final String ME = "users/actions/me?with_extra_data=1";
    public static final String USERS = "accounts/{account_id}/users";
    public static final String RESTORE_USER = "users/{user_id}/actions/restore";
    public static final String TIME_ZONES = "time-zones";
    public static final String COUNTRIES = "countries";
    public static final String STATES = "countries/{country_code}/states";
    public static final String ACCOUNT = "accounts/{account_id}?with_extra_data=1";
    public static final String ADDRESSES = "accounts/{account_id}/addresses";
    public static final String AUTHORIZATION = "users/actions/auth";
    public static final String LOGOUT = "users/actions/logout";
    public static final String USERS_ALIASES = "user-aliases";
    public static final String RESTORE_ALIAS = "user-aliases/{alias_id}/actions/restore";
    public static final String FOLDERS = "users/{user_id}/folders";
    public static final String FOLDERS_COUNT = "folders/actions/counts";
    /**
     * Unlike the fixed items/actions/ paths below, the action segment here is the {section}
     * placeholder, so the caller decides which endpoint under items/actions is hit.
     */
    public static final String ITEMS = "items/actions/{section}";
    /**
     * CANCEL_SHIPMENT, EDIT_SHIPMENT and GET_SHIPMENT hold the same path string, so requests built
     * from them can differ only in what the caller adds, such as the HTTP method.
     */
    public static final String CANCEL_SHIPMENT = "shipments/{shipment_id}";
    public static final String EDIT_SHIPMENT = "shipments/{shipment_id}";
    public static final String PENDING_SHIPMENT = "shipments/actions/pending";
    public static final String RESCAN = "items/actions/rescan";
    public static final String RECYCLE = "items/actions/recycle";
    public static final String OPEN = "items/actions/open";
    public static final String DELETE_PERMANENT = "items/actions/delete-permanent";
    public static final String DELETE_DIGITAL_COPY = "items/actions/delete-digital";
    public static final String CANCEL_OPEN = "items/actions/cancel-open";
    public static final String CANCEL_RESCAN = "items/actions/cancel-rescan";
    public static final String RESTORE = "items/actions/restore-trashed";
    public static final String CANCEL_RECYCLE = "items/actions/cancel-recycle";
    public static final String MOVE_TO_FOLDER = "items/actions/move";
    public static final String ITEM_TRANSFER = "items/actions/transfer";
    public static final String ITEM_RETURN = "items/actions/return";
    public static final String ITEM_DOWNLOAD = "items/{item_id}/actions/download";
    public static final String GET_SHIPMENT = "shipments/{shipment_id}";
    public static final String CHANGE_PLAN = "accounts/{account_id}/actions/change-plan";
    public static final String PLAN_SUBSCRIPTIONS = "accounts/{account_id}/plan-subscriptions";
    public static final String GET_PLANS = "stores/{store_id}/plans?with_extra_data=1";
    public static final String CHANGE_CREDIT_CARD = "accounts/{account_id}/actions/change-credit-card";
    public static final String COMPLETED_SHIPMENT = "shipments/actions/completed";
    /**
     * This placeholder is spelled {accountId}, not {account_id} as in the other account paths, so
     * the caller must substitute this exact name.
     */
    public static final String UPDATE_ACCOUNT = "accounts/{accountId}";
    public static final String UPDATE_DEVICES = "devices/{device_id}";
    public static final String UPDATE_USER = "users/{user_id}";
    public static final String ITEM_HISTORY = "items/{item_id}/actions/history";
    public static final String DEVICES = "devices";
    public static final String UPDATE_USERS_ALIASES = "user-aliases/{alias_id}";
    public static final String EDIT_FOLDER = "users/{user_id}/folders/{folder_id}";
    public static final String MARK_ITEM_READ = "items/{item_id}/actions/read";
    /**
     * GET_FILTERS, ADD_FILTER and DELETE_FILTERS share one path string, so only the request built
     * on it tells them apart.
     */
    public static final String GET_FILTERS = "users/{user_id}/user-defined-rule";
    public static final String ADD_FILTER = "users/{user_id}/user-defined-rule";
    public static final String CORPORATE_OFFICERS = "accounts/{account_id}/corporate-officers";
    public static final String CLOSE_ACCOUNT = "accounts/{account_id}/actions/close-account";
    public static final String ITEM_SEND_MAIL = "items/{item_id}/actions/email";
    public static final String EDIT_FILTER = "users/{user_id}/user-defined-rule/{user_defined_rule_id}";
    public static final String CANCEL_PROPOSED_PLAN = "accounts/{account_id}/actions/cancel-proposed-plan";
    /**
     * The placeholder is {userId} here, while ADD_SHIPMENT_DESTINATION uses {user_id}, so each
     * needs its own substitution name.
     */
    public static final String SHIPMENT_DESTINATIONS = "users/{userId}/shipment-destinations";
    public static final String ADD_SHIPMENT_DESTINATION = "users/{user_id}/shipment-destinations";
    public static final String EDIT_SHIPMENT_DESTINATION = "users/{user_id}/shipment-destinations/{shipment_destination_id}";
    /**
     * The destination id is named {shipment_id} here, though EDIT_SHIPMENT_DESTINATION names the
     * same position {shipment_destination_id}.
     */
    public static final String DELETE_SHIPMENT = "users/{user_id}/shipment-destinations/{shipment_id}";
    public static final String VALIDATE_SHIPMENT_DESTINATION = "shipment-destinations/actions/validate";
    public static final String GENERATE_DOWNLOAD = "consent-forms/actions/generate-download";
    public static final String METHODS = "items/actions/shipment-methods";
    public static final String SHIP = "items/actions/ship";
    public static final String STATEMENT = "billing-statements";
    /**
     * Carries a fixed sort_by query value, so any further query parameters must be joined with &
     * rather than ?.
     */
    public static final String BRAND_ADDRESSES = "brands/{brand_id}/addresses?sort_by=50";
    public static final String STATEMENT_SUMMARY = "billing-statements/{summary_id}/summaries";
    /**
     * The second placeholder is named {summary_d}, and the substituted name must match that
     * spelling.
     */
    public static final String STATEMENT_SUMMARY_DETAILS = "billing-statements/{summary_id}/summaries/{summary_d}";
    public static final String DEACTIVATE_USER = "users/{user_id}/actions/deactivate";
    public static final String EDIT_SENDER_NAME = "items/{item_id}";
    public static final String DEACTIVATE_ALIAS = "user-aliases/{alias_id}/actions/deactivate";
    public static final String RESET_PASSWORD = "users/actions/reset-password";
    /**
     * This single-item path uses the {mail_id} placeholder, while the other item paths use
     * {item_id}.
     */
    public static final String GET_ITEM = "items/{mail_id}";
    public static final String GET_ITEMS = "items";
    public static final String DELETE_FILTERS = "users/{user_id}/user-defined-rule";
    public static final String BRAND_EXTRA_SETTINGS = "brands/{brand_id}/extra-settings";
    public static final String GENERATE_NOTARIZE = "consent-forms/actions/generate-notarize";
    public static final String GET_STORE = "stores/{store_id}";
    public static final String REGISTER_ACCOUNT_LEAD = "stores/{store_id}/crm/leads";
    public static final String CREATE_ACTIVE_ACCOUNT = "stores/{store_id}/accounts/actions/create-active-account";
}
