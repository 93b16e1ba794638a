/*
 * Loads a single store through SignupRepository's getStore, taking a StoreWrapper and returning a
 * StoreResponse. GetStoreDataUseCase returns the same response type from a bare id.
 */
package com.evribex.mailbox.domain.signup_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SignupRepository
import com.evribex.mailbox.model.model.wrapper.StoreWrapper
import com.evribex.mailbox.model.response.StoreResponse
import javax.inject.Inject

class GetStoreUseCase @Inject constructor(
    private val signupRepository: SignupRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<StoreWrapper, StoreResponse>(errorHandler) {

    /**
     * Only storeId and withInvisible are read from the wrapper; other StoreWrapper fields, such as
     * the planCounts used elsewhere, are not sent.
     */
    override suspend fun executeRequest(parameters: StoreWrapper) = signupRepository.getStore(
        storeId = parameters.storeId,
        withBusinessDays = parameters.withInvisible
    )


}
