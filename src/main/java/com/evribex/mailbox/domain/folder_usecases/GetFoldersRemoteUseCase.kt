/*
 * Requests a page of folders from FolderRepository. It takes the same FolderWrapper type as the
 * folder count request but reads only the wrapper's userId and page.
 */
package com.evribex.mailbox.domain.folder_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.FolderRepository
import com.evribex.mailbox.model.model.wrapper.FolderWrapper
import com.evribex.mailbox.model.response.FoldersResponse
import javax.inject.Inject

class GetFoldersRemoteUseCase @Inject constructor(
    private val folderRepository: FolderRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<FolderWrapper, FoldersResponse>(errorHandler) {

    /**
     * The wrapper's last-seen ids and folderId are not passed, so changing them has no effect on
     * this request.
     */
    override suspend fun executeRequest(parameters: FolderWrapper) =
        folderRepository.getFolders(parameters.userId, parameters.page)
}
