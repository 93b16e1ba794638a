/*
 * Shows Firebase Cloud Messaging pushes as notifications and keeps the server's device record in
 * step with the current registration token. When the token changes, onNewToken reads the stored
 * device, sends the new token with that device's id through DevicesInteractorImp.updateDevice, and
 * writes the returned device back under the same preference key. For each incoming message,
 * onMessageReceived passes the notification title, body and data map to sendPushNotification,
 * which posts only when the data has a "type" key. getPendingIntent picks the screen to open from
 * that type and, along the way, stores the notification id under "mark_notification_id".
 */
package com.evribex.mailbox.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evribex.mailbox.Interfaces.OnResponse
import com.evribex.mailbox.R
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.model.interactor.DevicesInteractorImp
import com.evribex.mailbox.model.model.DeviceModel
import com.evribex.mailbox.model.response.DevicesResponse
import com.evribex.mailbox.model.response.ErrorResponse
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentDetailsActivity

class MailboxFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        val sharedPreferences = SharedPreferencesManager.instance
        // If no device is stored under "USER_DEVICE", or the stored value is not a DeviceModel,
        // there is no device id to update, so the new token is not sent.
        val userDevice = sharedPreferences.getPreferenceObject(
            "USER_DEVICE",
            DeviceModel::class.java
        ) as? DeviceModel ?: return
        val devicesInteractorImp = DevicesInteractorImp()
        devicesInteractorImp.updateDevice(
            this@MailboxFirebaseMessagingService,
            userDevice.id,
            token,
            object : OnResponse<DevicesResponse> {
                override fun onNext(devicesResponse: DevicesResponse?) {
                    // This stores the device from the response, which is null when the response
                    // itself is null.
                    sharedPreferences.setPreferenceObject(
                        "USER_DEVICE",
                        devicesResponse?.device
                    )
                }

                // Errors and lost connections are ignored here, and nothing in this class sends
                // the token again.
                override fun onError(errorResponse: ErrorResponse?) {
                }

                override fun onNoInternetConnection() {
                }
            })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Title and body are null for data-only messages, but the data map is still passed on and
        // can still produce a notification.
        val title = remoteMessage.notification?.title
        val body = remoteMessage.notification?.body
        val data = remoteMessage.data
        sendPushNotification(title, body, data)
    }

    private fun sendPushNotification(
        title: String?,
        body: String?,
        data: Map<String, String>
    ) {
        // A message without a "type" key posts nothing at all.
        if (data.isNotEmpty() && data.containsKey("type")) {
            // This can be null, and then the notification is posted with no tap action.
            val pendingIntent = getPendingIntent(data)
            val notificationManager: NotificationManager
            val channelId: String = getString(R.string.fcm_notification_channel_id)
            val notificationBuilder = NotificationCompat.Builder(
                this,
                channelId
            )
            notificationBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from API 26. Creating a channel whose id already exists does not
            // add a second one, so calling this on every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    getString(R.string.post_scan_mail_inbox),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            // Uses the clock truncated to an Int as the id. A later notification with an equal id
            // replaces the earlier one.
            val notificationId = System.currentTimeMillis().toInt()
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    /**
     * Returns null when "type" or "notification_id" is missing or not an integer, when the type
     * has no branch, or when that branch's own id is missing. The notification id is saved before
     * the type is checked, so even a message with an unknown type but a valid notification_id
     * still overwrites the stored value.
     */
    private fun getPendingIntent(data: Map<String, String>): PendingIntent? {
        val type = data["type"]?.toIntOrNull() ?: return null
        val notificationId = data["notification_id"]?.toIntOrNull() ?: return null
        saveNotificationId(notificationId)
        return when (type) {
            1, 2, 6, 7 -> {
                val itemIds = data["item_ids"] ?: return null
                // Only the first id in the comma-separated list is opened; for example, "12,34"
                // opens mail 12.
                val mailIds = itemIds.split(",")
                val id = mailIds[0].toIntOrNull() ?: return null
                val intent = Intent(this, MailDetailsActivity::class.java).apply {
                    putExtra("MAIL_ITEM_ID", id)
                    putExtra("ITEMS_SECTION", "SECTION_NONE")
                    // NEW_TASK is needed because the activity is started from outside an activity
                    // context. CLEAR_TOP reuses the screen if it is already on the back stack.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                // PendingIntents that differ only in extras match each other. A distinct request
                // code keeps this notification's extras from being replaced, through
                // FLAG_UPDATE_CURRENT, by a later notification's extras.
                val requestCode = System.currentTimeMillis().toInt()
                PendingIntent.getActivity(
                    applicationContext,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            4 -> {
                val shipmentId = data["shipment_id"]?.toIntOrNull() ?: return null
                val intent = Intent(this, ShipmentDetailsActivity::class.java).apply {
                    putExtra("SHIPMENT_TYPE", "Past Shipments")
                    putExtra("SHIPMENT_ID", shipmentId)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                val requestCode = System.currentTimeMillis().toInt()
                PendingIntent.getActivity(
                    applicationContext,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            5 -> {
                val pickUpId = data["pickup_id"]?.toIntOrNull() ?: return null
                // Pickup notifications go through IntroActivity, which receives the type, the
                // pickup id and the notification id as extras, instead of opening a details screen
                // directly.
                val intent = Intent(this, IntroActivity::class.java).apply {
                    putExtra("type", 5)
                    putExtra("pickup_id", pickUpId)
                    putExtra("notification_id", notificationId)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                val requestCode = System.currentTimeMillis().toInt()
                PendingIntent.getActivity(
                    applicationContext,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            else -> null
        }
    }

    /**
     * MarkNotificationAsReadWorker resets this key to 0 once the server reports the notification
     * as read.
     */
    private fun saveNotificationId(notificationId: Int) {
        val sharedPreferences = SharedPreferencesManager.instance
        sharedPreferences.setPreferenceInt(
            "mark_notification_id",
            notificationId
        )
    }
}
