package com.evribex.mailbox.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics events the app reports: the sign-up funnel (sign-up, plan added to cart, checkout,
 * purchase) with the product bundles the screens build, and the support and logout actions.
 */
class FirebaseAnalyticsUtils(context: Context) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun sendSignUpEvent() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, Bundle())
    }

    fun sendAddToCartEvent(bundle: Bundle) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }

    fun sendInitCheckoutEvent(bundle: Bundle) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    fun sendPurchaseEvent(bundle: Bundle) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    fun sendLogoutEvent() {
        firebaseAnalytics.logEvent(LOGOUT_EVENT, Bundle())
    }

    fun sendCallEvent() {
        firebaseAnalytics.logEvent(CALL_EVENT, Bundle())
    }

    fun sendFeedbackEvent() {
        firebaseAnalytics.logEvent(FEEDBACK_EVENT, Bundle())
    }

    fun sendGetSupportEvent() {
        firebaseAnalytics.logEvent(GET_SUPPORT_EVENT, Bundle())
    }

    companion object {
        // The app's own events, beside Firebase's predefined ones.
        private const val LOGOUT_EVENT = "logout"
        private const val CALL_EVENT = "call"
        private const val FEEDBACK_EVENT = "feedback"
        private const val GET_SUPPORT_EVENT = "get_support"
    }
}
