/*
 * Exposes the sign-up network calls as suspend functions: plans, lead registration, account
 * creation, country and state lookups, and store details. They go through a SignupApi that
 * NetworkManager creates on first use. No method checks the response, so handling success and
 * errors is left to the caller.
 */
package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.SignupApi
import com.evribex.mailbox.model.model.SignUpAccountModel
import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.CountriesResponse
import com.evribex.mailbox.model.response.SignUpResponse
import com.evribex.mailbox.model.response.StatesResponse
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.model.response.StoreResponse
import javax.inject.Inject
import retrofit2.Response

class SignupRepository @Inject constructor() {

    private val signupEndPoint: SignupApi by lazy {
        NetworkManager.getInstance().provideSignupApi()
    }

    /**
     * withInvisible is nullable here, unlike StoreRepository.getStorePlans, and is forwarded with
     * no default filled in.
     */
    suspend fun getStorePlans(
        storeId: Int,
        withInvisible: Int?,
        planCounts: ArrayList<Int>
    ): Response<StorePlansResponse> {
        return signupEndPoint.getStorePlans(storeId, withInvisible, planCounts)
    }

    /**
     * All thirteen values are forwarded by position with no checks, so password and
     * confirmPassword are not compared here. Any change to the parameter order must also be made
     * in SignupApi.registerAccountLead.
     */
    suspend fun registerAccountLead(
        storeId: Int,
        accountType: Int,
        addressId: Int,
        planId: Int,
        email: String,
        username: String,
        password: String,
        confirmPassword: String,
        firstName: String,
        lastName: String,
        businessName: String?,
        phone: String,
        termsAndCondition: Boolean
    ): Response<BaseResponse> {
        return signupEndPoint.registerAccountLead(
            storeId,
            accountType,
            addressId,
            planId,
            email,
            username,
            password,
            confirmPassword,
            firstName,
            lastName,
            businessName,
            phone,
            termsAndCondition
        )
    }

    /**
     * Sends the whole SignUpAccountModel as a single argument next to storeId, unlike the
     * field-by-field lead registration above.
     */
    suspend fun createActiveAccount(
        storeId: Int,
        signUpAccount: SignUpAccountModel
    ): Response<SignUpResponse> {
        return signupEndPoint.createActiveAccount(storeId, signUpAccount)
    }

    suspend fun getCountries(): Response<CountriesResponse> {
        return signupEndPoint.getCountries()
    }

    suspend fun getStates(countryCode: String?, brandStoreId: Int?): Response<StatesResponse> {
        return signupEndPoint.getStates(countryCode, brandStoreId)
    }

    /**
     * Sends withBusinessDays as an Int, while getStoreData below sends only storeId; both return a
     * StoreResponse.
     */
    suspend fun getStore(storeId: Int, withBusinessDays: Int): Response<StoreResponse> {
        return signupEndPoint.getStore(storeId, withBusinessDays)
    }

    suspend fun getStoreData(storeId: Int): Response<StoreResponse> {
        return signupEndPoint.getStoreData(storeId)
    }

}
