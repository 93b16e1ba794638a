package com.evribex.mailbox.utils

import android.app.Activity
import android.content.Context
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Asks for a Play review after a completed mail action, at most once every
 * [REVIEW_INTERVAL_DAYS] days. The date of the last request is kept under LAST_IN_APP_REVIEW,
 * which survives logout.
 */
object InAppReviewUtils {

    private const val REVIEW_INTERVAL_DAYS = 30L

    @JvmStatic
    fun canLaunchInAppReview(context: Context): Boolean {
        val lastReview = SharedPreferencesManager.getInstance(context)
            .getPreferenceDate(SharedPreferencesManager.LAST_IN_APP_REVIEW)
        val elapsed = System.currentTimeMillis() - lastReview.time
        return elapsed >= TimeUnit.DAYS.toMillis(REVIEW_INTERVAL_DAYS)
    }

    /**
     * Starts Play's review flow over [activity]. Play decides whether the card is shown; the
     * request date is recorded either way, so the next one waits a full interval.
     */
    @JvmStatic
    fun launchInAppReview(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        SharedPreferencesManager.getInstance(activity)
            .setPreferenceDate(SharedPreferencesManager.LAST_IN_APP_REVIEW, Date())
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful && !activity.isFinishing) {
                reviewManager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
