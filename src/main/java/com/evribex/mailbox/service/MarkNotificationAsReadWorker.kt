/*
 * Background WorkManager job that marks one notification as read on the server. The Context and
 * WorkerParameters come in through assisted injection, while the use case is injected. When the
 * first returned item has isRead equal to 1, the stored "mark_notification_id" is reset to 0. An
 * error whose first code is 15 shows a toast and restarts the app at IntroActivity.
 */
package com.evribex.mailbox.service

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.evribex.mailbox.R
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.notifications_use_cases.MarkNotificationsAsReadUseCase
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.utils.UiUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class MarkNotificationAsReadWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val markNotificationsAsReadUseCase: MarkNotificationsAsReadUseCase
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Defaults to 0 when the input has no "notification_id".
        val notificationId = inputData.getInt("notification_id", 0)
        val ids = listOf(notificationId)
        // The worker's result does not depend on either callback: success is returned whatever the
        // request outcome.
        markNotificationsAsReadUseCase.sendRequest(ids) {
            onComplete { data ->
                if (data.data[0].isRead == 1) {
                    val sharedPreferences = SharedPreferencesManager.instance
                    sharedPreferences.setPreferenceInt(
                        "mark_notification_id",
                        0
                    )
                }
            }
            onError { error ->
                val code = error.errors?.get(0)?.code
                // Only error code 15 is handled; all other errors are ignored.
                if (code == 15) {
                    handleUnAuthorizedAccess()
                }
            }
        }

        return Result.success()
    }

    private fun handleUnAuthorizedAccess() {
        UiUtils.showToast(context.applicationContext, context.getString(R.string.item_not_found))
        navigateToIntro(context.applicationContext)
    }

    private fun navigateToIntro(applicationContext: Context) {
        val intent = Intent(applicationContext, IntroActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the existing task, so IntroActivity becomes the
        // only screen and the back button cannot return to the old screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        applicationContext.startActivity(intent)
    }
}
