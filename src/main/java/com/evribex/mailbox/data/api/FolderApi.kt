/*
 * Fetches a user's folders page by page and the item counts per folder.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.FoldersCountResponse
import com.evribex.mailbox.model.response.FoldersResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FolderApi {

    @GET(APIUrls.FOLDERS)
    suspend fun getFolders(@Path("user_id") userId: Int, @Query("page") page: Int?): Response<FoldersResponse>

    @GET(APIUrls.FOLDERS_COUNT)
    suspend fun getFoldersCount(
        @Query("new_last_seen_id") newCount: Int?,
        @Query("opened_last_seen_id") openCount: Int?,
        @Query("saved_last_seen_id") savedCount: Int?,
        @Query("user_folder_id") userFolderId: Int?
    ): Response<FoldersCountResponse>


}
