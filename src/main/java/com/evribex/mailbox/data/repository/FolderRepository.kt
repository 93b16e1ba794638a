package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.FolderApi
import com.evribex.mailbox.model.response.FoldersCountResponse
import com.evribex.mailbox.model.response.FoldersResponse
import javax.inject.Inject
import retrofit2.Response

/**
 * Loads a user's folders one page at a time and fetches folder counts, forwarding each call to
 * FolderApi and returning the raw Retrofit Response.
 */
class FolderRepository @Inject constructor() {
    private val folderEndPoint: FolderApi by lazy { NetworkManager.getInstance().provideFolderApi() }

    suspend fun getFolders(userId: Int, page: Int): Response<FoldersResponse> {
        return folderEndPoint.getFolders(userId, page)
    }

    /**
     * Every argument is nullable and passed on as given, so a caller may leave out any last-seen
     * id or the folder id. Their order here matches the API method's order.
     */
    suspend fun getFoldersCount(newLastSeenId: Int?, openedLastSeenId: Int?, savedLastSeenId: Int?,
        folderId: Int?
    ): Response<FoldersCountResponse> {
        return folderEndPoint.getFoldersCount(
            newLastSeenId,
            openedLastSeenId,
            savedLastSeenId,
            folderId
        )
    }
}
