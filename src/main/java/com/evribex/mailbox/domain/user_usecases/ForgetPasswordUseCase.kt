/*
 * Passes one String to the repository's forgetPassword call and returns the Retrofit response
 * typed as a forgot-password response.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.response.ForgotPasswordResponse
import javax.inject.Inject
import retrofit2.Response

 class ForgetPasswordUseCase @Inject constructor(
        private val userRepository: UserRepository,
        errorHandler: BaseNetworkErrorHandler
    ) : BaseRemoteUseCase<String, ForgotPasswordResponse>(errorHandler) {


     /**
      * The string is not trimmed or checked, so an empty value is forwarded like any other.
      */
     override suspend fun executeRequest(parameters: String): Response<ForgotPasswordResponse> {
         return userRepository.forgetPassword(parameters)
     }




}
