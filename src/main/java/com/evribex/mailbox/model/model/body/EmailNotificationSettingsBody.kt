/*
 * Boolean notification flags, each mapped to a snake_case JSON key; only newMail is required, the
 * rest are nullable.
 */
package com.evribex.mailbox.model.model.body

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, its copies and equality cover all seven flags together.
 */
data class EmailNotificationSettingsBody(
    @SerializedName("new_mail")
    var newMail: Boolean,
    @SerializedName("new_mail_exterior")
    var newMailExterior: Boolean?,
    @SerializedName("open_scan")
    var openScan: Boolean?,
    @SerializedName("open_scan_exterior")
    var openScanExterior: Boolean?,
    @SerializedName("open_scan_pdf")
    var openScanPdf: Boolean?,
    @SerializedName("forward")
    var forward: Boolean?,
    @SerializedName("billing")
    var billing: Boolean?,
) : Serializable
