/*
 * Takes no input: it reads the saved UserModel from SharedPreferencesManager and sends its
 * userCodeNum to ShipmentRepository, so a user must be stored before this runs.
 */
package com.evribex.mailbox.domain.shipment_usecases

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.BaseRemoteUseCase
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.data.repository.ShipmentRepository
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse
import retrofit2.Response
import javax.inject.Inject

class GetShipmentDestinationsUseCase @Inject constructor(private val shipmentRepository: ShipmentRepository,
                                                         errorHandler: BaseNetworkErrorHandler
) : BaseRemoteUseCase<Unit, ShipmentDestinationsResponse>(errorHandler) {

    override suspend fun executeRequest(parameters: Unit): Response<ShipmentDestinationsResponse> {
        // The object stored under USER_OBJECT is cast to UserModel, and the cast throws if that
        // object is absent or of another type.
        val userModel = SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel::class.java) as UserModel
        // The !! throws a NullPointerException when userCodeNum is null, before any request is
        // sent.
        return shipmentRepository.getShipmentDestinations(userModel.userCodeNum!!)
    }
}
