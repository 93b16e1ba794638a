/*
 * Maps reCAPTCHA ApiException status codes to user-facing toasts, or to a Verify Apps prompt. The
 * Boolean result tells the caller whether the code went unhandled: true for codes not listed,
 * false after a toast or prompt.
 */
package com.evribex.mailbox.utils

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNetClient
import com.evribex.mailbox.R

object RecaptchaErrorsUtils {

    private const val NETWORK_ERROR = 7
    private const val SESSION_TIMEOUT = 15
    private const val API_KEY_NOT_FOUND = 12001
    private const val VERIFY_APPS_IS_DISABLED = 12005
    private const val INVALID_PACKAGE_NAME = 12013
    private const val INVALID_SITE_KEY = 12007
    private const val INVALID_KEY_TYPE = 12008

    fun handleRecaptchaInternalError(
        context: Context,
        safetyNetClient: SafetyNetClient,
        ex: ApiException
    ): Boolean {
        // For example, statusCode 7 shows the no-connection toast and returns false. An unlisted
        // code returns true without showing anything.
        when (ex.statusCode) {
            NETWORK_ERROR -> UiUtils.showToast(context, context.getString(R.string.error_no_internet_connection))
            SESSION_TIMEOUT -> UiUtils.showToast(context, context.getString(R.string.session_timeout))
            API_KEY_NOT_FOUND -> UiUtils.showToast(context, context.getString(R.string.site_key_not_found))
            // The Task from enableVerifyApps is not awaited, so false is returned before the user
            // answers the prompt.
            VERIFY_APPS_IS_DISABLED -> safetyNetClient.enableVerifyApps()
            INVALID_PACKAGE_NAME -> UiUtils.showToast(context, context.getString(R.string.invalid_package_name))
            INVALID_SITE_KEY -> UiUtils.showToast(context, context.getString(R.string.invalid_site_key))
            INVALID_KEY_TYPE -> UiUtils.showToast(context, context.getString(R.string.invalid_key_type))
            else -> return true
        }
        return false
    }
}
