/*
 * Loads addresses for the logged-in user's account. It combines the account id of the user object
 * saved in preferences with the Int parameter and passes both to AccountRepository.getAddresses.
 */
package com.evribex.mailbox.domain.account_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.data.repository.AccountRepository
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.response.AddressesResponse

import javax.inject.Inject

import retrofit2.Response

class GetAddressesUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, AddressesResponse>(errorHandler) {

    override suspend fun executeRequest(parameters: Int): Response<AddressesResponse> {
        // The account id comes from the user stored at login
        val userModel = SharedPreferencesManager.instance
            .getPreferenceObject(
                "USER_OBJECT",
                UserModel::class.java
            ) as UserModel
        // Requires a stored user whose account is non-null; otherwise the cast or the !! throws
        // before any request is made.
        return accountRepository.getAddresses(userModel.account!!.id, parameters)
    }

}
