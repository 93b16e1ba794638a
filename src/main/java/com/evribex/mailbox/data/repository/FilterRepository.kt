package com.evribex.mailbox.data.repository

import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.api.FilterApi
import com.evribex.mailbox.model.response.BaseResponse
import com.evribex.mailbox.model.response.GetFilterResponse
import java.util.HashMap
import javax.inject.Inject
import retrofit2.Response

/**
 * Reads and edits a user's filter rules through FilterApi, returning the raw Retrofit Response.
 */
class FilterRepository @Inject constructor() {
    private val filterApi: FilterApi by lazy { NetworkManager.getInstance().provideFilterApi() }

    /**
     * The second API argument is fixed at 1, so callers cannot request any other value through
     * this method.
     */
    suspend fun getAutoScanFilter(userId:Int): Response<GetFilterResponse> {
        return filterApi.getAutoScanFilter(userId,1)
    }
    /**
     * The action map is passed through unchanged, so its keys and values must already be in the
     * form the API expects.
     */
    suspend fun editFilter(userId:Int,ruleId: Int, actionEnable: HashMap<String, Int>): Response<BaseResponse> {
        return filterApi.editFilter(userId, ruleId, actionEnable)
    }

}
