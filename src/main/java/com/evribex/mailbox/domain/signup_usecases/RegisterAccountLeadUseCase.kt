/*
 * Sends the signup lead form to SignupRepository's registerAccountLead by spreading the thirteen
 * fields of a RegisterAccountLeadWrapper into separate arguments. It returns a plain BaseResponse
 * rather than a response type made for accounts.
 */
package com.evribex.mailbox.domain.signup_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.SignupRepository
import com.evribex.mailbox.model.model.wrapper.RegisterAccountLeadWrapper
import com.evribex.mailbox.model.response.BaseResponse
import javax.inject.Inject

class RegisterAccountLeadUseCase @Inject constructor(
    private val signupRepository: SignupRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<RegisterAccountLeadWrapper, BaseResponse>(errorHandler) {

    /**
     * The arguments are positional, so their order must match registerAccountLead's parameter list
     * exactly. Swapping two fields that share a type would still compile but would send the wrong
     * values.
     */
    override suspend fun executeRequest(parameters: RegisterAccountLeadWrapper) = signupRepository.registerAccountLead(
        parameters.storeId,
        parameters.accountType,
        parameters.addressId,
        parameters.planId,
        parameters.email,
        parameters.username,
        parameters.password,
        parameters.confirmPassword,
        parameters.firstName,
        parameters.lastName,
        parameters.businessName,
        parameters.phone,
        parameters.termsAndCondition
    )


}
