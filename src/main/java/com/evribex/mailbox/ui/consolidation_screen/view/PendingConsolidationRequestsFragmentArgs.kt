/*
 * Holds the single itemsCount argument of the pending consolidation requests screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle under the key itemsCount, and uses 0
 * whenever the key is absent.
 */
package com.evribex.mailbox.ui.consolidation_screen.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PendingConsolidationRequestsFragmentArgs(
  public val itemsCount: Int = 0,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("itemsCount", this.itemsCount)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("itemsCount", this.itemsCount)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PendingConsolidationRequestsFragmentArgs {
      // Sets the bundle's class loader before any read, so that unparcelling uses this class's
      // loader.
      bundle.classLoader = PendingConsolidationRequestsFragmentArgs::class.java.classLoader
      val __itemsCount : Int
      if (bundle.containsKey("itemsCount")) {
        __itemsCount = bundle.getInt("itemsCount")
      } else {
        __itemsCount = 0
      }
      return PendingConsolidationRequestsFragmentArgs(__itemsCount)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PendingConsolidationRequestsFragmentArgs {
      val __itemsCount : Int?
      if (savedStateHandle.contains("itemsCount")) {
        __itemsCount = savedStateHandle["itemsCount"]
        // A key that is present but holds null is rejected rather than defaulted, because the
        // property is a non-null Int. Only an absent key yields 0.
        if (__itemsCount == null) {
          throw IllegalArgumentException("Argument \"itemsCount\" of type integer does not support null values")
        }
      } else {
        __itemsCount = 0
      }
      return PendingConsolidationRequestsFragmentArgs(__itemsCount)
    }
  }
}
