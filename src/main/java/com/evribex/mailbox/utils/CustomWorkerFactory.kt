package com.evribex.mailbox.utils

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.evribex.mailbox.domain.notifications_use_cases.MarkNotificationsAsReadUseCase
import com.evribex.mailbox.service.MarkNotificationAsReadWorker
import javax.inject.Inject

/**
 * Builds the app's workers with their dependencies for WorkManager (set in MailboxApplication's
 * WorkManager configuration). For any other worker class it returns null, so WorkManager's default
 * factory builds it.
 */
class CustomWorkerFactory @Inject constructor(
    private val markNotificationsAsReadUseCase: MarkNotificationsAsReadUseCase
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            MarkNotificationAsReadWorker::class.java.name ->
                MarkNotificationAsReadWorker(appContext, workerParameters, markNotificationsAsReadUseCase)
            else -> null
        }
    }
}
