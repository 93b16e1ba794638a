/*
 * Fetches folder counts from FolderRepository as a remote use case. Callers supply a
 * FolderWrapper, and the injected network error handler is passed to the BaseRemoteUseCase
 * superclass.
 */
package com.evribex.mailbox.domain.folder_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.FolderRepository
import com.evribex.mailbox.model.model.wrapper.FolderWrapper
import com.evribex.mailbox.model.response.FoldersCountResponse
import javax.inject.Inject

class GetFoldersCountUseCase @Inject constructor(
    private val folderRepository: FolderRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<FolderWrapper, FoldersCountResponse>(errorHandler) {

    override suspend fun executeRequest(parameters: FolderWrapper) =
        with(parameters) {
            // The arguments are positional, so the three last-seen ids must keep this order ahead
            // of folderId. The wrapper's userId and page are not read here.
            folderRepository.getFoldersCount(
                newLastSeenId, openedLastSeenId, savedLastSeenId, folderId
            )
        }

}
