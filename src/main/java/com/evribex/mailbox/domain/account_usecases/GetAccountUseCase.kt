/*
 * Fetches one account for the domain layer. executeRequest splits the AccountWrapper into its
 * account id and its payment-profile flag for AccountRepository.getAccount. Error handling belongs
 * to the base use case, which receives the handler.
 */
package com.evribex.mailbox.domain.account_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.AccountRepository
import com.evribex.mailbox.model.model.wrapper.AccountWrapper
import com.evribex.mailbox.model.response.AccountResponse

import javax.inject.Inject

import retrofit2.Response

class GetAccountUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<AccountWrapper, AccountResponse>(errorHandler) {

    override suspend fun executeRequest(parameters: AccountWrapper): Response<AccountResponse> {
        return accountRepository.getAccount(parameters.accountId, parameters.withPaymentProfile)
    }

}
