/*
 * Passes a phone number wrapper to the repository's createTwoFactorAuthPhoneNum call and returns
 * the Retrofit response typed as two-factor phone number data.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.model.wrapper.TwoFAPhoneNumWrapper
import com.evribex.mailbox.model.response.TwoFaPhoneNumberResponseData
import javax.inject.Inject
import retrofit2.Response

 class CreateTwoFactorAuthPhoneNumUseCase  @Inject constructor(
        private val userRepository: UserRepository,
        errorHandler: BaseNetworkErrorHandler
    ) : BaseRemoteUseCase<TwoFAPhoneNumWrapper, TwoFaPhoneNumberResponseData>(errorHandler) {
     /**
      * Shares its input and result types with UpdatePhoneNumberUseCase, which sends the same
      * wrapper type to a different repository call, so the two can be swapped by mistake without a
      * compile error.
      */
     override suspend fun executeRequest(parameters: TwoFAPhoneNumWrapper): Response<TwoFaPhoneNumberResponseData> {
         return userRepository.createTwoFactorAuthPhoneNum(parameters)

     }

    }
