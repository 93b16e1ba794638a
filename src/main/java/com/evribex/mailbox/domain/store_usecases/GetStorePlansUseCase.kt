/*
 * Fetches a store's plans through StoreRepository using a StoreWrapper and returns a
 * StorePlansResponse. It has the same simple name as the signup GetStorePlansUseCase, so imports
 * must choose the intended package.
 */
package com.evribex.mailbox.domain.store_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.StoreRepository
import com.evribex.mailbox.model.model.wrapper.StoreWrapper
import com.evribex.mailbox.model.response.StorePlansResponse
import javax.inject.Inject

class GetStorePlansUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<StoreWrapper, StorePlansResponse>(errorHandler) {

    /**
     * storeId, withInvisible and planCounts are read from the StoreWrapper and passed by name to
     * getStorePlans.
     */
    override suspend fun executeRequest(parameters: StoreWrapper) = storeRepository.getStorePlans(
        storeId = parameters.storeId,
        withInvisible = parameters.withInvisible,
        planCounts = parameters.planCounts
    )

}
