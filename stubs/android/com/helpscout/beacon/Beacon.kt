// Stand-in for the Help Scout Beacon SDK (com.helpscout:beacon, not served here), written from the
// app's calls: the Beacon is configured with its id, its contact form can be pre-filled, reset and
// cleared; messages sent from the form (BeaconActivity) are kept in memory, oldest first.
package com.helpscout.beacon

import com.helpscout.beacon.model.PreFilledForm

class Beacon private constructor(val beaconId: String) {

    class Builder {
        private var beaconId: String? = null

        fun withBeaconId(beaconId: String): Builder = apply { this.beaconId = beaconId }

        fun build(): Beacon {
            val id = beaconId
            require(!id.isNullOrBlank()) { "Beacon ID is not set" }
            return Beacon(id).also { current = it }
        }
    }

    /** A message sent from the contact form. */
    data class SentMessage(val name: String, val email: String, val subject: String, val message: String)

    companion object {
        @Volatile
        private var current: Beacon? = null

        @Volatile
        private var preFilledForm: PreFilledForm? = null

        private val sent = mutableListOf<SentMessage>()

        @JvmStatic
        fun isEnabled(): Boolean = current != null

        @JvmStatic
        fun addPreFilledForm(form: PreFilledForm) {
            preFilledForm = form
        }

        /** Empties the contact form's fields. */
        @JvmStatic
        fun contactFormReset() {
            preFilledForm = null
        }

        /** Forgets the user: the pre-filled form goes. */
        @JvmStatic
        fun clear() {
            preFilledForm = null
        }

        internal fun preFilledForm(): PreFilledForm? = preFilledForm

        internal fun send(message: SentMessage) {
            synchronized(sent) { sent.add(message) }
        }

        /** The messages sent from the contact form so far. */
        @JvmStatic
        fun sentMessages(): List<SentMessage> = synchronized(sent) { sent.toList() }
    }
}
