/*
 * Groups optional mail item values; every field is nullable and defaults to null, so a caller
 * passes only the ones it sets.
 */
package com.evribex.mailbox.model.model.wrapper

import java.util.ArrayList

data class MailItemWrapper(
    val isTrashed: Int? = null,
    val mailLastStatus: ArrayList<Int>? = null,
    val scanStatus: ArrayList<Int>? = null,
    val sortBy: Int? = null,
    val sortOrder: String? = null,
    val withInvisibleFolders: Int? = null,
    val folderID: Int? = null,
    val ddc: Int? = null,
    val page: Int? = null,
    val cacheControl: String? = null


)
