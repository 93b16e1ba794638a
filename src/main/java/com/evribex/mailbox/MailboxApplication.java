/*
 * Application subclass whose onCreate obtains the Firestore and NetworkManager singletons once at
 * process start, before any activity runs.
 */
package com.evribex.mailbox;

import android.app.Application;

import com.google.firebase.firestore.FirebaseFirestore;
import com.evribex.mailbox.api.NetworkManager;

public class MailboxApplication extends Application{


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseFirestore.getInstance();
        NetworkManager.getInstance(this);
    }
}
