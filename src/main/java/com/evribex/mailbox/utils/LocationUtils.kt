/*
 * Holds location helpers: asking for and checking fine-location permission, testing whether any
 * location provider is switched on, and offering a dialog that opens system location settings.
 * Permission and provider state are separate, so a caller may need both checks before reading
 * location.
 */
package com.evribex.mailbox.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.R

object LocationUtils {

    fun requestAccessFineLocationPermission(activity: AppCompatActivity, requestId: Int) {
        // The request is asynchronous. The user's answer reaches the activity's
        // onRequestPermissionsResult under the same requestId, not this method.
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ), requestId
        );
    }

    fun checkAccessFineLocationGranted(context: Context): Boolean {
        var permissionGranted = false
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            permissionGranted = true
        }
        return permissionGranted
    }

    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider is enough. With GPS off and network location on, this returns true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    fun showGPSNotEnabledDialog(context: Context) {
        UiUtils.showTwoOptionDialog(
            context,
            context.getString(R.string.location_disabled),
            context.getString(R.string.location_disabled_message),
            context.getString(R.string.nav_settings),
            context.getString(R.string.cancel),
            { _: MaterialDialog, _: DialogAction ->
                val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // Opens the system location-source screen. The app sees any change only when
                // isLocationEnabled is called again.
                context.startActivity(callGPSSettingIntent)
            }) { dialog: MaterialDialog, _: DialogAction -> dialog.dismiss() }
    }

}
