/*
 * Feeds Firebase messaging intents straight into MailboxFirebaseMessagingService under Robolectric
 * and checks device registration and posted notifications. deliver builds the service with one
 * intent and runs a single start command. push clears the notification manager, delivers a message
 * event with a fixed title and body, takes the one notification posted and returns the intent held
 * by its content PendingIntent. device reads the registered device back from shared preferences;
 * its id links the app's copy to the backend's devices table.
 */
package com.evribex.mailbox

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.model.model.DeviceModel
import com.evribex.mailbox.service.MailboxFirebaseMessagingService
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentDetailsActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J34: the device's push token reaches the backend (DEVICES, then UPDATE_DEVICES on a new token); a
 * push message posts a notification whose tap opens its screen, and the worker marks it read.
 */
@RunWith(RobolectricTestRunner::class)
class J34PushMessageTest : AppTest() {

    private fun deliver(action: String, extras: Map<String, String>) {
        // setClass aims the intent at the app's own service so Robolectric can build the service
        // with it; every extra is added as a string.
        val intent = Intent(action).setClass(RuntimeEnvironment.getApplication(), MailboxFirebaseMessagingService::class.java)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // create followed by startCommand(0, 1) runs the service's command path once, with flags 0
        // and start id 1.
        Robolectric.buildService(MailboxFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /** Posts a push message and returns the intent its notification opens. */
    private fun push(data: Map<String, String>): Intent {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clearing first lets single() below see only this message's notification; single() throws
        // when none or several are posted.
        manager.cancelAll()
        // The gcm.notification title and body keys are added to every message so that each one
        // carries a notification payload.
        deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, data + mapOf("gcm.notification.title" to "Mailbox", "gcm.notification.body" to "News"))
        val posted = shadowOf(manager).allNotifications.single()
        // savedIntent is the intent that tapping the notification would start.
        return shadowOf(posted.contentIntent).savedIntent
    }

    private fun device() = SharedPreferencesManager.instance.getPreferenceObject("USER_DEVICE", DeviceModel::class.java) as DeviceModel?

    @Test
    fun tokenIsRegisteredAndAMailPushOpensTheItemAndMarksItRead() {
        // A device the backend does not know yet (earlier tests on this backend may have registered one).
        backend.state().table("devices").values.removeIf { it["user_id"].asInt == 1001 }
        signIn("alice", "Alice#2024")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The device is awaited because the app stores it only after the home activity has
        // started.
        waitFor { device() != null }
        var token = ""
        // The token comes back in a success listener, so it is copied into a local variable and
        // waited on.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token = it }
        waitFor { token.isNotEmpty() }
        val id = device()!!.id
        // The backend row with the app's stored device id holds that same token, which shows the
        // first registration went through.
        assertEquals(token, backend.state().table("devices")[id]!!["device_token"].asString)

        // A new-token event must update the existing row with the same id; a new row would leave
        // this row's token unchanged and the wait would fail.
        deliver(FirebaseMessagingService.ACTION_NEW_TOKEN, mapOf("token" to "renewed-token"))
        waitFor { backend.state().table("devices")[id]!!["device_token"].asString == "renewed-token" }

        // The app runs in its default process (named after the package, as Android names it; the
        // host leaves the name unset), where WorkManager runs work at once.
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        val notice = backend.state().notify(1001, "Bank letter", "Mail from the bank", JsonObject())["id"].asInt
        // Type 1 with item_ids 1,2 is expected to open the mail details screen for item 1, the
        // first id in the list.
        val open = push(mapOf("type" to "1", "notification_id" to "$notice", "item_ids" to "1,2"))
        assertEquals(MailDetailsActivity::class.java.name, open.component!!.className)
        assertEquals(1, open.getIntExtra("MAIL_ITEM_ID", 0))
        // The read mark is awaited only after the screen has been built from the notification's
        // intent.
        Robolectric.buildActivity(MailDetailsActivity::class.java, open).setup()
        waitFor { backend.state().table("notifications")[notice]!!["is_read"].asInt == 1 }
    }

    @Test
    fun shipmentAndPickupPushesOpenTheirScreensAndAMessageWithoutTypeIsDropped() {
        signIn("alice", "Alice#2024")
        // Type 4 opens the shipment details screen with the shipment_id extra as an int.
        val shipment = push(mapOf("type" to "4", "notification_id" to "3", "shipment_id" to "2"))
        assertEquals(ShipmentDetailsActivity::class.java.name, shipment.component!!.className)
        assertEquals(2, shipment.getIntExtra("SHIPMENT_ID", 0))

        // Type 5 opens IntroActivity; pickup_id and type, sent as strings, come back as int
        // extras.
        val pickup = push(mapOf("type" to "5", "notification_id" to "3", "pickup_id" to "7"))
        assertEquals(IntroActivity::class.java.name, pickup.component!!.className)
        assertEquals(7, pickup.getIntExtra("pickup_id", 0))
        assertEquals(5, pickup.getIntExtra("type", 0))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        // This message has no type key, so no notification may be posted.
        deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, mapOf("gcm.notification.title" to "No type"))
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
