/*
 * Application class whose base is generated by Hilt. On process start it sets up Firebase and
 * Firestore, the network and preference singletons, and the ThreeTen backport. It gives
 * WorkManager a configuration built on the injected worker factory.
 */
package com.evribex.mailbox.utils

import android.content.Context
import android.util.Log
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.jakewharton.threetenabp.AndroidThreeTen
import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class MailboxApplication : Hilt_MailboxApplication(), Configuration.Provider {

    /**
     * Hilt fills this during super.onCreate(), so workManagerConfiguration can't be read before
     * then without failing on an uninitialised lateinit.
     */
    @Inject
    lateinit var workerFactory: CustomWorkerFactory

    override fun onCreate() {
        super.onCreate()
        val context: Context = this

        // The default Firebase app is set up before Firestore is fetched, since Firestore's
        // getInstance needs it.
        FirebaseApp.initializeApp(context)
        FirebaseFirestore.getInstance()

        NetworkManager.getInstance(context)
        SharedPreferencesManager.getInstance(context)
        AndroidThreeTen.init(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .setWorkerFactory(workerFactory)
            .build()
}
