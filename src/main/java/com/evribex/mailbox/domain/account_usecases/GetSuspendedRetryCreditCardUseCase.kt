/*
 * Passes its Int parameter unchanged to AccountRepository.suspendedRetryCreditCard and returns the
 * raw Retrofit response. The error handler is only handed to the BaseRemoteUseCase constructor.
 */
package com.evribex.mailbox.domain.account_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.AccountRepository
import com.evribex.mailbox.model.response.BaseResponse

import javax.inject.Inject

import retrofit2.Response

class GetSuspendedRetryCreditCardUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, BaseResponse>(errorHandler) {

    override suspend fun executeRequest(parameters: Int): Response<BaseResponse> {
        return accountRepository.suspendedRetryCreditCard(parameters)
    }

}
