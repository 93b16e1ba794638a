/*
 * Loads one page of mail items by flattening a MailItemWrapper into the many query arguments
 * MailItemsApi expects. The raw Retrofit Response is returned unchecked.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.MailItemsApi
import com.evribex.mailbox.model.model.wrapper.MailItemWrapper
import com.evribex.mailbox.model.response.MailItemsFromStateResponse
import javax.inject.Inject
import retrofit2.Response

class MailItemsRepository @Inject constructor() {
    private val mailItemsApi: MailItemsApi by lazy { NetworkManager.getInstance().provideMailItemsApi() }

    /**
     * The ten wrapper fields are passed by position, so the order must match the parameters of
     * MailItemsApi.loadMailItems. Adding a field to the wrapper means updating both that method
     * and this call.
     */
    suspend fun loadMailItems(mailItemWrapper: MailItemWrapper): Response<MailItemsFromStateResponse> {
        return mailItemsApi.loadMailItems(
            mailItemWrapper.isTrashed,
            mailItemWrapper.mailLastStatus,
            mailItemWrapper.scanStatus,
            mailItemWrapper.sortBy,
            mailItemWrapper.sortOrder,
            mailItemWrapper.withInvisibleFolders,
            mailItemWrapper.folderID,
            mailItemWrapper.ddc,
            mailItemWrapper.page,
            mailItemWrapper.cacheControl
        )
    }
}
