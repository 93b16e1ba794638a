/*
 * Nests the settings body under the email_notification_setting JSON key as one wrapped object.
 */
package com.evribex.mailbox.model.model.body

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmailNotificationSettingRequest(
	@SerializedName("email_notification_setting")
	val emailNotificationSetting: EmailNotificationSettingsBody
):Serializable
