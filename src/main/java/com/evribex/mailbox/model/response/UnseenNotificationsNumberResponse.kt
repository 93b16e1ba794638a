/*
 * Reads the JSON "data" key straight into an integer count rather than a nested object.
 */
package com.evribex.mailbox.model.response

import com.google.gson.annotations.SerializedName

data class UnseenNotificationsNumberResponse (@SerializedName("data")
                                              val notificationsCount: Int)
