package com.evribex.mailbox.utils

import android.content.Context
import android.util.Base64
import com.evribex.mailbox.Interfaces.OnResponse
import com.evribex.mailbox.Interfaces.OnSwitchBackUserListener
import com.evribex.mailbox.R
import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.model.interactor.UserInteractor
import com.evribex.mailbox.model.interactor.UserInteractorImp
import com.evribex.mailbox.model.interactor.UsersInteractorImp
import com.evribex.mailbox.model.model.TokenModel
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.response.ErrorResponse
import com.evribex.mailbox.model.response.LoginResponseOld
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * An admin who switched into another user of the account works with a token issued for that user
 * whose original_sub claim names the admin. This tells whether the stored [token] is such a token
 * and switches the session back to the original user: a token for the original user is generated,
 * stored, and the original user's data is loaded before the listener is told.
 *
 * [routeFromNotificationsPage] is true for a screen opened from the in-app notifications list:
 * those notifications belong to the user signed in now, so nothing is switched then. A push
 * notification belongs to the original user, so the session is switched back before the screen
 * loads its item.
 */
class SwitchUserBackUtils(
    private val token: String?,
    private val context: Context,
    private val routeFromNotificationsPage: Boolean
) {

    private val tokenModel: TokenModel? by lazy { decodeToken(token) }

    /**
     * True unless the token was issued to a user that an admin switched into (its original_sub
     * names another user). A missing or unreadable token counts as the original user's, since
     * there is no one to switch back to.
     */
    fun checkIfOriginalUser(): Boolean {
        val claims = tokenModel ?: return true
        val originalSub = claims.original_sub ?: return true
        return originalSub == claims.sub
    }

    fun switchUserBack(listener: OnSwitchBackUserListener) {
        if (routeFromNotificationsPage || checkIfOriginalUser()) {
            notifySwitchedBack(listener)
            return
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection()
            return
        }

        val originalUserCodeNum = tokenModel!!.original_sub!!
        UsersInteractorImp().switchUser(context, originalUserCodeNum, object : OnResponse<LoginResponseOld> {
            override fun onNext(response: LoginResponseOld) {
                storeOriginalUserSession(response.token)
                loadOriginalUser(listener)
            }

            override fun onError(errorResponse: ErrorResponse?) {
                showError(errorResponse)
            }

            override fun onNoInternetConnection() {
                listener.onNoInternetConnection()
            }
        })
    }

    /**
     * The switched-into user's data is dropped with its token: the cached requests, the stored
     * user and inbox folder. The original user's code number was never replaced, so it stays.
     */
    private fun storeOriginalUserSession(newToken: String) {
        NetworkManager.getInstance(context).clear(context)
        val preferences = SharedPreferencesManager.getInstance(context)
        preferences.clear("USER_OBJECT")
        preferences.clear("INBOX_FOLDER_ID")
        preferences.setPreferenceString("TOKEN", newToken)
        preferences.setPreferenceBoolean("IS_USER_SWITCHED", false)
    }

    /**
     * Fetches and stores the original user (USER_OBJECT), which the screens read on return.
     */
    private fun loadOriginalUser(listener: OnSwitchBackUserListener) {
        UserInteractorImp().getUser(context, true, object : UserInteractor.OnUserListener {
            override fun updateViews(user: UserModel?) {
                notifySwitchedBack(listener)
            }

            override fun onNoInternetConnection() {
                listener.onNoInternetConnection()
            }

            override fun onError(errorResponse: ErrorResponse?) {
                showError(errorResponse)
            }
        })
    }

    private fun notifySwitchedBack(listener: OnSwitchBackUserListener) {
        listener.onSwitchBack()
        listener.onSwitchBackUser()
    }

    private fun showError(errorResponse: ErrorResponse?) {
        val message = errorResponse?.errors?.firstOrNull()?.msg
        UiUtils.showToast(
            context,
            if (message.isNullOrEmpty()) context.getString(R.string.general_error) else message
        )
    }

    private fun decodeToken(token: String?): TokenModel? {
        // A JWT is header.payload.signature; the payload is base64url-encoded JSON claims.
        val parts = token?.split('.') ?: return null
        if (parts.size < 2) return null
        return try {
            val payload = String(
                Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
                Charsets.UTF_8
            )
            Gson().fromJson(payload, TokenModel::class.java)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: JsonParseException) {
            null
        }
    }
}
