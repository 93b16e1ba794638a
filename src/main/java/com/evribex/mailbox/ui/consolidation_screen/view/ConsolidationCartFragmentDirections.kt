/*
 * Builds the navigation action from the consolidation mail items screen to the pending
 * consolidation requests screen. The public factory wraps the count in a private NavDirections,
 * whose Bundle is rebuilt on each read.
 */
package com.evribex.mailbox.ui.consolidation_screen.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evribex.mailbox.R

class ConsolidationCartFragmentDirections private constructor() {
  private data class ActionConsolidationMailItemsFragmentToPendingConsolidationRequestsFragment(
    public val itemsCount: Int = 0,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_consolidationMailItemsFragment_to_pendingConsolidationRequestsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The key has to match the one PendingConsolidationRequestsFragmentArgs reads back, or the
        // receiving screen falls back to a count of 0.
        result.putInt("itemsCount", this.itemsCount)
        return result
      }
  }

  public companion object {
    public fun actionConsolidationMailItemsFragmentToPendingConsolidationRequestsFragment(itemsCount: Int = 0): NavDirections = ActionConsolidationMailItemsFragmentToPendingConsolidationRequestsFragment(itemsCount)
  }
}
