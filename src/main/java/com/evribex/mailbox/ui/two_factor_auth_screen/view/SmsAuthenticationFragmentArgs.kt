/*
 * Holds the enablingOption string that the SMS authentication screen needs, and moves it between
 * this object, a Bundle and a SavedStateHandle. Each direction uses the key "enablingOption". The
 * static from methods are the way to get an instance back from saved or passed state, and they
 * reject a value that is absent or null.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SmsAuthenticationFragmentArgs(
  val enablingOption: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("enablingOption", this.enablingOption)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("enablingOption", this.enablingOption)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SmsAuthenticationFragmentArgs {
      bundle.classLoader = SmsAuthenticationFragmentArgs::class.java.classLoader
      val __enablingOption : String?
      if (bundle.containsKey("enablingOption")) {
        // getString returns null when the stored value is null, which the next check turns into an
        // exception instead of a null property.
        __enablingOption = bundle.getString("enablingOption")
        if (__enablingOption == null) {
          throw IllegalArgumentException("Argument \"enablingOption\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"enablingOption\" is missing and does not have an android:defaultValue")
      }
      return SmsAuthenticationFragmentArgs(__enablingOption)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SmsAuthenticationFragmentArgs {
      // The same two failure cases as in fromBundle apply here: an absent key and a present null
      // both throw an IllegalArgumentException with separate messages.
      val __enablingOption : String?
      if (savedStateHandle.contains("enablingOption")) {
        __enablingOption = savedStateHandle["enablingOption"]
        if (__enablingOption == null) {
          throw IllegalArgumentException("Argument \"enablingOption\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"enablingOption\" is missing and does not have an android:defaultValue")
      }
      return SmsAuthenticationFragmentArgs(__enablingOption)
    }
  }
}
