/*
 * Pagination request for one user's folder: a page number starting at 0, an optional folder id and
 * three optional last-seen ids.
 */
package com.evribex.mailbox.model.model.wrapper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Used for pagination.
 */
data class FolderWrapper(@Expose
                         @SerializedName("user_id")
                         var userId: Int) {
    @Expose
    @SerializedName("page")
    var page: Int = 0

    @Expose
    @SerializedName("folder_id")
    var folderId: Int? = null

    /**
     * Kotlin names differ from the JSON keys, and the SerializedName strings are what the server
     * receives.
     */
    @Expose
    @SerializedName("new_for_opened_last_seen_id")
    var newLastSeenId: Int? = null

    @Expose
    @SerializedName("opened_for_new_last_seen_id")
    var openedLastSeenId: Int? = null

    @Expose
    @SerializedName("saved_for_new_last_seen_id")
    var savedLastSeenId: Int? = null
}
