/*
 * Changes a filter rule on the server by unpacking a FilterWrapper into a user id, a rule id and
 * an enable flag for the filter repository, and returns a BaseResponse.
 */
package com.evribex.mailbox.domain.filter_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.repository.FilterRepository
import com.evribex.mailbox.model.model.wrapper.FilterWrapper
import com.evribex.mailbox.model.response.BaseResponse
import javax.inject.Inject
import retrofit2.Response

class EditFilterUseCase @Inject constructor(
    private val filterRepository: FilterRepository,
    errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<FilterWrapper, BaseResponse>(errorHandler) {

    override suspend fun executeRequest(parameters: FilterWrapper): Response<BaseResponse> {
        // The three fields go to editFilter unchanged, in this order.
        return filterRepository.editFilter(parameters.userId, parameters.ruleId, parameters.actionEnable)
    }

}
