/*
 * Holds a notification count as one integer and can be written with Java serialization.
 */
package com.evribex.mailbox.model.response

import java.io.Serializable

data class NotificationsCountResponse(
    val notificationsCount: Int
): Serializable
