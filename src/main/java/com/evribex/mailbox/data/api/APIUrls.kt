/*
 * Holds the backend's base URL and every relative endpoint path that the Retrofit interfaces plug
 * into their HTTP annotations. Each const is a compile-time string, so annotations such as
 * @GET(APIUrls.ACCOUNT) can use it. Brace segments like {user_id} are filled at call time by a
 * @Path parameter of exactly the same name, and the HTTP verb, not the path, tells apart endpoints
 * that share a string. Paths carry no leading slash, so they resolve after the base URL's api/v2/
 * rather than at the host root.
 */
package com.evribex.mailbox.data.api

/**
 * Being an object with const members, nothing here is built at run time except the result of
 * getBaseUrl, which is looked up again on each call.
 */
object APIUrls {

    /**
     * The trailing slash matters: Retrofit needs a base URL ending in '/', and without it a
     * relative path would replace the last segment v2 instead of being appended. Used only when
     * the mailbox.base_url property is unset, since getProperty returns null then.
     */
    private const val BASE_URL = "https://api.service.example/api/v2/"

    /** The system property `mailbox.base_url`, when set, points the app at another backend (e.g. the stub server). */
    fun getBaseUrl(): String = System.getProperty("mailbox.base_url") ?: BASE_URL

    // users
    const val ME = "users/actions/me?with_extra_data=1"
    /**
     * UPDATE_USER and ENABLE_DISABLE_TWO_FA_AUTHENTICATION below are the same string, so the two
     * calls differ only in verb and body.
     */
    const val UPDATE_USER = "users/{user_id}"
    const val GET_NUMBER_OF_UNSEEN_NOTIFICATIONS = "push-notifications/{userId}/unseen"
    const val RESET_UNSEEN_NOTIFICATIONS_NUMBER = "push-notifications/{userId}/actions/reset-unseen-count"
    const val GET_PUSH_NOTIFICATIONS_HISTORY = "push-notifications/{userId}"
    const val MARK_PUSH_NOTIFICATION_AS_READ = "push-notifications/actions/mark"
    const val MARK_NOTIFICATION_AS_UNREAD = "push-notifications/actions/unmark"

    // ================================= Folders Api ==============================================================

    const val FOLDERS = "users/{user_id}/folders"
    const val EDIT_FOLDER = "users/{user_id}/folders/{folder_id}"
    /**
     * No placeholder; the counts are narrowed only through query parameters, as
     * FolderApi.getFoldersCount does.
     */
    const val FOLDERS_COUNT = "folders/actions/counts"

    // ================================= Mail items Api ==============================================================
    const val GET_ITEMS = "items"
    /**
     * GET_SHIPMENT, EDIT_SHIPMENT and CANCEL_SHIPMENT all resolve to shipments/{shipment_id};
     * which action runs depends on the HTTP method of the caller.
     */
    const val GET_SHIPMENT = "shipments/{shipment_id}"
    const val GET_ITEM = "items/{mail_id}"
    const val MOVE_TO_FOLDER = "items/actions/move"
    const val ITEM_HISTORY = "items/{item_id}/actions/history"
    const val ITEM_SEND_MAIL = "items/{item_id}/actions/email"
    const val ITEM_DOWNLOAD = "items/{item_id}/actions/download"
    const val ITEM_TRANSFER = "items/actions/transfer"
    const val DELETE_PERMANENT = "items/actions/delete-permanent"
    const val DELETE_DIGITAL_COPY = "items/actions/delete-digital"
    const val OPEN = "items/actions/open"
    const val CANCEL_OPEN = "items/actions/cancel-open"
    const val ITEM_RETURN = "items/actions/return"
    const val MARK_ITEM_READ = "items/{item_id}/actions/read"
    const val PENDING_SHIPMENT = "shipments/actions/pending"
    const val COMPLETED_SHIPMENT = "shipments/actions/completed"
    const val METHODS = "items/actions/shipment-methods"

    // ================================= Shipment Destination Api ==============================================================
    const val VALIDATE_SHIPMENT_DESTINATION = "shipment-destinations/actions/validate"
    const val COUNTRIES = "countries"
    const val TERRITORIES = "countries/territories"
    const val STATES = "countries/{country_code}/states"
    const val DELETE_SHIPMENT = "users/{user_id}/shipment-destinations/{shipment_id}"
    const val EDIT_SHIPMENT_DESTINATION = "users/{user_id}/shipment-destinations/{shipment_destination_id}"
    const val EDIT_SHIPMENT = "shipments/{shipment_id}"
    const val SHIPMENT_DESTINATIONS = "users/{userId}/shipment-destinations"
    const val ADD_SHIPMENT_DESTINATION = "users/{user_id}/shipment-destinations"
    const val CANCEL_SHIPMENT = "shipments/{shipment_id}"

    // ================================= Filter ==============================================================
    const val GET_FILTERS = "users/{user_id}/user-defined-rule"
    const val EDIT_FILTER = "users/{user_id}/user-defined-rule/{user_defined_rule_id}"
    const val ADD_FILTER = "users/{user_id}/user-defined-rule"
    /**
     * GET_FILTERS, ADD_FILTER and DELETE_FILTERS share one path, so swapping one for another
     * compiles and still hits the same URL; only the verb differs.
     */
    const val DELETE_FILTERS = "users/{user_id}/user-defined-rule"

    // ================================= Operations ==============================================================
    const val CANCEL_RESCAN = "items/actions/cancel-rescan"
    const val CANCEL_PROPOSED_PLAN = "accounts/{account_id}/actions/cancel-proposed-plan"
    const val CANCEL_SHRED = "items/actions/cancel-shred"
    const val CANCEL_PICK_UP = "items/actions/cancel-pickup"
    const val PICK_UP = "items/actions/pickup"
    const val CANCEL_RECYCLE = "items/actions/cancel-recycle"
    const val RECYCLE = "items/actions/recycle"

    // ================================= Consolidation ==============================================================
    const val CONSOLIDATE_REQUEST = "items/actions/Consolidate"
    /**
     * The trailing slash is kept in the request URL, giving consolidations/12/actions/add-items/
     * for requestId 12.
     */
    const val ADD_ITEMS_TO_PENDING_CONSOLIDATION_REQUEST = "consolidations/{requestId}/actions/add-items/"

    // ================================= Authorization ==============================================================

    const val TWO_FA_VERIFY = "users/actions/2fa/verify"

    // ================================= Devices ==============================================================

    const val DEVICES = "devices"
    const val UPDATE_DEVICES = "devices/{device_id}"

    // ================================= Plans ==============================================================

    const val GET_PLANS_NO_SORT = "stores/{store_id}/plans?with_extra_data=1"
    const val GET_PLANS = "stores/{store_id}/plans?with_extra_data=1&sort_by=name"


    // ================================= Console Api ==============================================================
    const val MARK_FOR_SHIPMENT = "items/actions/mark-for-shipment"
    const val UNMARK_FOR_SHIPMENT = "items/actions/unmark-from-shipment"
    const val MARK_FOR_CONSOLIDATION = "items/actions/mark-for-consolidation"
    const val UN_MARK_FROM_CONSOLIDATION = "items/actions/unmark-from-consolidation"
    const val RESCAN = "items/actions/rescan"
    const val SHRED = "items/actions/shred"
    const val SHIP = "items/actions/ship"
    const val RESTORE = "items/actions/restore-trashed"


    // ================================= Brands Api ==============================================================
    const val BRAND_EXTRA_SETTINGS = "brands/{brand_id}/extra-settings"

    // ================================= USers ==============================================================
    const val AUTHORIZATION = "users/actions/auth"
    const val AUTHORIZATION_WITH_FACEBOOK = "users/actions/facebook-auth"
    const val AUTHORIZATION_WITH_APPLE = "users/actions/apple-auth"
    const val AUTHORIZATION_WITH_GOOGLE = "users/actions/google-auth"
    const val SWITCH_USER = "users/{user_id}/actions/generate-token"
    const val ACTIVATE_INACTIVE_USER = "users/actions/activate"
    const val LOGOUT = "users/actions/logout"
    const val REFRESH = "users/actions/refresh"
    const val FORGOT_PASSWORD = "users/actions/forgot-password"
    const val FORCE_RESET_PASSWORD = "users/actions/force-reset-password"
    const val RESET_PASSWORD = "users/actions/reset-password"
    const val GET_TWO_FA_PHONE_NUMBER = "users/{user_id}/2fa-phone-number"
    const val TWO_FA_PHONE_NUMBER = "users/{user_code_num}/2fa-phone-number"
    const val GENERATE_QR_CODE = "users/actions/2fa/generate-qr-code"
    const val ENABLE_DISABLE_TWO_FA_AUTHENTICATION = "users/{user_id}"
    const val USERS = "accounts/{account_id}/users"
    const val DEACTIVATE_USER = "users/{user_id}/actions/delete"
    const val UPDATE_USERS_ALIASES = "user-aliases/{alias_id}"
    const val DEACTIVATE_ALIAS = "user-aliases/{alias_id}/actions/delete"
    const val USERS_ALIASES = "user-aliases"

    // ================================= Items ==============================================================
    const val GET_PICKED_UP_ITEMS = "pickups"
    const val EDIT_SENDER_NAME = "items/{item_id}"
    const val ITEMS = "items/actions/{section}"

    // ================================= Accounts ==============================================================
    const val UPDATE_ACCOUNT = "accounts/{accountId}"
    /**
     * Built-in query plus caller query: AccountApi.getAccount with accountId 7 and
     * withPaymentProfile 1 requests accounts/7?with_extra_data=1&with_payment_profile=1.
     */
    const val ACCOUNT = "accounts/{account_id}?with_extra_data=1"
    const val CLOSE_ACCOUNT = "accounts/{account_id}/actions/close-account"
    const val SUSPENDED_CHANGE_CREDIT_CARD = "accounts/{account_id}/actions/reactivate"
    const val SUSPENDED_RETRY_CREDIT_CARD = "accounts/{account_id}/actions/retry-credit-card"
    const val CHANGE_CREDIT_CARD = "accounts/{account_id}/actions/change-credit-card"
    const val CHANGE_PLAN_FEES = "accounts/{account_id}/actions/change-plan-fees"
    const val CHANGE_PLAN = "accounts/{account_id}/actions/change-plan"
    const val PLAN_SUBSCRIPTIONS = "accounts/{account_id}/plan-subscriptions"
    const val CORPORATE_OFFICERS = "accounts/{account_id}/corporate-officers"
    const val ADDRESSES = "accounts/{account_id}/addresses"

    // ================================= Brand Info ==============================================================
    const val BRAND_ADDRESSES = "brands/{brand_id}/addresses?sort_by=50"

    // ================================= Billing ==============================================================
    const val STATEMENT = "billing-statements"
    const val STATEMENT_SUMMARY = "billing-statements/{summary_id}/summaries"
    const val STATEMENT_SUMMARY_DETAILS = "billing-statements/{summary_id}/summaries/{summary_d}"
    const val GENERATE_DOWNLOAD = "consent-forms/actions/generate-download"
    const val GENERATE_NOTARIZE = "consent-forms/actions/generate-notarize"

    // ================================= Registration ==============================================================
    const val REGISTER_ACCOUNT_LEAD = "stores/{store_id}/crm/leads"
    const val CREATE_ACTIVE_ACCOUNT = "stores/{store_id}/accounts/actions/create-active-account"
    const val GET_STORE = "stores/{store_id}"
    const val TIME_ZONES = "time-zones"
    /**
     * Account activation sits under accounts/ with the account id, while ACTIVATE_INACTIVE_USER
     * sits under users/actions/ with no id in the path.
     */
    const val ACTIVATE_INACTIVE_ACCOUNT = "accounts/{account_id}/actions/activate"
}
