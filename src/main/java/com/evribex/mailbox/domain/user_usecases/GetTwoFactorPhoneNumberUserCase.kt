/*
 * Passes an Int to the repository's getTwoPhoneNumberData call and returns the Retrofit response,
 * sharing its result type with the create and update phone number use cases.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.response.TwoFaPhoneNumberResponseData
import javax.inject.Inject
import retrofit2.Response

class GetTwoFactorPhoneNumberUserCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, TwoFaPhoneNumberResponseData>(errorHandler) {


    /**
     * The Int is forwarded without validation.
     */
    override suspend fun executeRequest(parameters: Int): Response<TwoFaPhoneNumberResponseData> {
       return  userRepository.getTwoPhoneNumberData(parameters)
    }


}
