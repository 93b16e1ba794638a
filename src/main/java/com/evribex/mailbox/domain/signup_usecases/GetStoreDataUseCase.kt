/*
 * Loads data for a store given as a bare Int through SignupRepository and returns a StoreResponse.
 * The constructor's error handler goes straight to BaseRemoteUseCase.
 */
package com.evribex.mailbox.domain.signup_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SignupRepository
import com.evribex.mailbox.model.response.StoreResponse
import javax.inject.Inject

class GetStoreDataUseCase @Inject constructor(
    private val signupRepository: SignupRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, StoreResponse>(errorHandler) {

    /**
     * The Int parameter is passed unchanged as the only argument to getStoreData.
     */
    override suspend fun executeRequest(parameters: Int) = signupRepository.getStoreData(parameters)

}
