/*
 * Requests runtime permissions that are not yet granted. Request codes 3 and 1 are fixed here, so
 * the activity's result callback has to tell the two requests apart by those numbers.
 */
package com.evribex.mailbox.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    fun checkNotificationPermission(activity: Activity) {
        // Below API 33 the SDK check is false and nothing is requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 3)
        }
    }

    /**
     * When the permission is missing, this returns false and starts the request at once, so the
     * caller must try the call again after the grant arrives.
     */
    fun hasCallPermission(activity: Activity): Boolean {
        var hasPermission = true

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 1)
            hasPermission = false
        }

        return hasPermission
    }
}
