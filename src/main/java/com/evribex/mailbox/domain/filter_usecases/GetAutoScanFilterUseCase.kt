/*
 * Fetches the auto-scan filter by passing an Int to the filter repository and returning its
 * GetFilterResponse in a Retrofit Response; the error handler goes only to the base use case.
 */
package com.evribex.mailbox.domain.filter_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.FilterRepository
import com.evribex.mailbox.model.response.GetFilterResponse
import javax.inject.Inject
import retrofit2.Response

class GetAutoScanFilterUseCase @Inject constructor(
    private val filterRepository: FilterRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Int, GetFilterResponse>(errorHandler) {

    override suspend fun executeRequest(parameters: Int): Response<GetFilterResponse> =
        filterRepository.getAutoScanFilter(parameters)

}
