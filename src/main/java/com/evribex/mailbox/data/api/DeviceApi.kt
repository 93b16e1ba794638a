/*
 * Registers and updates this device's push token through form-encoded requests: createDevice POSTs
 * a new device with its type, and updateDevice PUTs a new token onto an existing device id.
 */
package com.evribex.mailbox.data.api

import com.evribex.mailbox.model.response.DevicesResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceApi {

    @FormUrlEncoded
    @PUT(APIUrls.UPDATE_DEVICES)
    suspend fun updateDevice(
        @Path("device_id") id: Int,
        @Field("device_token") fcmToken: String
    ): Response<DevicesResponse>

    @FormUrlEncoded
    @POST(APIUrls.DEVICES)
    suspend fun createDevice(
        @Field("device_type") type: Int,
        @Field("device_token") fcmToken: String
    ): Response<DevicesResponse>

}
