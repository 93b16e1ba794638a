/*
 * Starts ShipmentTrackingActivity with only a tracking number extra, as the past shipments list
 * does, and checks both outcomes of the lookup: a followed number shows its courier and
 * checkpoints, and an unknown one finishes the screen with error_shipment_tracking_fail.
 */
package com.evribex.mailbox

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentTrackingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J28: tracking a shipment by its number, as the past shipments list opens it. */
@RunWith(RobolectricTestRunner::class)
class J28TrackShipmentTest : AppTest() {

    /**
     * Builds the activity and runs it through setup with the tracking number extra. The lookup
     * starts on its own from there, so callers only have to wait.
     */
    private fun track(number: String) = Robolectric.buildActivity(ShipmentTrackingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ShipmentTrackingActivity::class.java).putExtra("SHIPMENT_TRACKING_NUMBER", number)).setup().get()

    @Test
    fun courierIsDetectedAndCheckpointsAreListed() {
        signIn("alice", "Alice#2024")
        val activity = track("9400111899223344556677")
        val checkpoints = activity.findViewById<RecyclerView>(R.id.shipmentTrackingRecyclerView)
        // Checkpoints arrive asynchronously, so the courier and number fields are read only after
        // the first checkpoint is listed.
        waitFor { (checkpoints.adapter?.itemCount ?: 0) > 0 }
        assertEquals("USPS", activity.findViewById<TextView>(R.id.courierName).text.toString())
        assertEquals("9400111899223344556677", activity.findViewById<TextView>(R.id.trackingNumber).text.toString())
    }

    @Test
    fun aNumberTheServiceCannotFollowClosesTheScreenWithAMessage() {
        signIn("alice", "Alice#2024")
        val activity = track("NOSUCHNUMBER1")
        // The failing case finishes the screen, so isFinishing is the wait condition before the
        // toast text is compared.
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.error_shipment_tracking_fail), ShadowToast.getTextOfLatestToast())
    }
}
