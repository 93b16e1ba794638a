/*
 * Updates user fields from a String-to-String map, addressing the user by the code number read
 * from the "USER_OBJECT" entry in shared preferences, and returns the repository's Retrofit user
 * response.
 */
package com.evribex.mailbox.domain.user_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.response.UserResponse
import java.util.HashMap
import javax.inject.Inject
import retrofit2.Response

class UpdateUserFieldMapUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorHandler: BaseNetworkErrorHandler
): BaseRemoteUseCase<HashMap<String,String>, UserResponse>(errorHandler) {

    /**
     * The preference read and cast run on each call; a missing stored object or a null userCodeNum
     * throws before the request is sent, and the map is forwarded as given, empty or not.
     */
    override suspend fun executeRequest(parameters: HashMap<String, String>): Response<UserResponse> {
      return  userRepository.updateUserFieldMap(
            (SharedPreferencesManager.instance.getPreferenceObject(
                "USER_OBJECT", UserModel::class.java
            ) as UserModel).userCodeNum!!, parameters

        )
    }

}
