/*
 * Adds a required RememberCookieData payload to BaseResponse and is also Java-serializable.
 */
package com.evribex.mailbox.model.response

import java.io.Serializable

data class RememberCookieResponse(
    val data: RememberCookieData
): BaseResponse(), Serializable
