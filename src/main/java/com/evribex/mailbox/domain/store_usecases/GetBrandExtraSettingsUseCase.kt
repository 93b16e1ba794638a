/*
 * Fetches a brand's extra settings from StoreRepository for an Int id and returns a
 * BrandExtraSettingsResponse. Unlike the signup use cases, it depends on StoreRepository rather
 * than SignupRepository.
 */
package com.evribex.mailbox.domain.store_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.StoreRepository
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse
import javax.inject.Inject

class GetBrandExtraSettingsUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, BrandExtraSettingsResponse>(errorHandler) {

    /**
     * The Int is passed through unchanged as the only argument.
     */
    override suspend fun executeRequest(parameters: Int) = storeRepository.getBrandExtraSettings(parameters)

}
