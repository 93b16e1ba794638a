/*
 * Declares the Retrofit endpoint that loads one page of mail items. The results can be filtered by
 * trash flag, status, scan status and folder, and sorted.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.MailItemsFromStateResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MailItemsApi {

    /**
     * A null argument is left out of the URL, and a null Cache-Control header is not sent. Each
     * list element becomes its own repeated parameter, so scanStatus [1, 2] sends scan_status[]
     * twice.
     */
    @GET("items")
    suspend fun loadMailItems(
        @Query("is_trashed") isTrashed: Int?,
        @Query("item_mail_last_status_id[]") mailLastStatus: ArrayList<Int>?,
        @Query("scan_status[]") scanStatus: ArrayList<Int>?,
        @Query("sort_by") sortBy: Int?,
        @Query("sort_order") sortOrder: String?,
        @Query("with_invisible_folders") withInvisibleFolders: Int?,
        @Query("user_folder_id") folderID: Int?,
        @Query ("ddc") ddc: Int?,
        @Query("page") page: Int?,
        @Header("Cache-Control") cacheControl: String?
    ): Response<MailItemsFromStateResponse>

}
