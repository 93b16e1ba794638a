/*
 * Carries the one required enablingOption string for the confirmation-code screen and converts it
 * to and from a Bundle or a SavedStateHandle. The to methods write the value under the key
 * "enablingOption", and the companion from methods read it back under that same key, so the key
 * must match in both directions.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmationCodeFragmentArgs(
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
    fun fromBundle(bundle: Bundle): ConfirmationCodeFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = ConfirmationCodeFragmentArgs::class.java.classLoader
      val __enablingOption : String?
      if (bundle.containsKey("enablingOption")) {
        __enablingOption = bundle.getString("enablingOption")
        if (__enablingOption == null) {
          throw IllegalArgumentException("Argument \"enablingOption\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"enablingOption\" is missing and does not have an android:defaultValue")
      }
      return ConfirmationCodeFragmentArgs(__enablingOption)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConfirmationCodeFragmentArgs {
      // This checks contains() first, so an absent key gets the "missing" message and a stored
      // null gets the "non-null" message.
      val __enablingOption : String?
      if (savedStateHandle.contains("enablingOption")) {
        __enablingOption = savedStateHandle["enablingOption"]
        if (__enablingOption == null) {
          throw IllegalArgumentException("Argument \"enablingOption\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"enablingOption\" is missing and does not have an android:defaultValue")
      }
      return ConfirmationCodeFragmentArgs(__enablingOption)
    }
  }
}
