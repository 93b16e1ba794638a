/*
 * Forwards pickup calls to a PickupApi that is built on first use, and returns each Retrofit
 * Response unchanged, so callers must check success and body themselves. Wrapper objects are
 * unpacked into positional arguments, and every method is a suspend function that must run inside
 * a coroutine.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.PickupApi
import com.evribex.mailbox.model.model.StoreWrapper
import com.evribex.mailbox.model.model.body.PickupRequestBody
import com.evribex.mailbox.model.model.wrapper.PickupRequestWrapper
import com.evribex.mailbox.model.response.ActionsResponse
import com.evribex.mailbox.model.response.MailItemResponse
import com.evribex.mailbox.model.response.PickedUpItemsResponse
import com.evribex.mailbox.model.response.StoreResponse
import javax.inject.Inject
import retrofit2.Response

class PickupRepository @Inject constructor() {

    /**
     * The API is obtained on the first call to any method, not at injection; Kotlin's default lazy
     * is synchronized, so concurrent first calls share one instance.
     */
    private val pickupEndPoint: PickupApi by lazy {
        NetworkManager.getInstance().providePickupApi()
    }

    suspend fun getStoreData(storeWrapper: StoreWrapper): Response<StoreResponse> {
        return pickupEndPoint.getStoreData(
            storeWrapper.storeId,
            storeWrapper.withBusinessDays,
            storeWrapper.withMainAddress
        )
    }

    /**
     * The wrapper fields are passed by position, so their order here must match the parameter
     * order of PickupApi.getPickupItems.
     */
    suspend fun getPickupItems(wrapper: PickupRequestWrapper): Response<PickedUpItemsResponse> {
        return pickupEndPoint.getPickupItems(
            wrapper.page,
            wrapper.mailOperationStatusesList,
            wrapper.typesList,
            wrapper.sortOrder
        )
    }

    suspend fun pickupItem(body: PickupRequestBody): Response<ActionsResponse> {
        return pickupEndPoint.pickupItem(body)
    }

    suspend fun getMailItem(mailId: Int): Response<MailItemResponse> {
        return pickupEndPoint.getMailItem(mailId)
    }

}
