/*
 * Fetches a store's plans through SignupRepository from a StorePlansWrapper holding storeId,
 * withInvisible and planCounts, and returns a StorePlansResponse. A class with the same name in
 * store_usecases calls StoreRepository with a StoreWrapper instead.
 */
package com.evribex.mailbox.domain.signup_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SignupRepository
import com.evribex.mailbox.model.model.wrapper.StorePlansWrapper
import com.evribex.mailbox.model.response.StorePlansResponse
import javax.inject.Inject

class GetStorePlansUseCase @Inject constructor(
    private val signupRepository: SignupRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<StorePlansWrapper, StorePlansResponse>(errorHandler) {

    /**
     * Each of the three wrapper fields goes to the repository argument of the same name.
     */
    override suspend fun executeRequest(parameters: StorePlansWrapper) = signupRepository.getStorePlans(
        storeId = parameters.storeId,
        withInvisible = parameters.withInvisible,
        planCounts = parameters.planCounts
    )

}
