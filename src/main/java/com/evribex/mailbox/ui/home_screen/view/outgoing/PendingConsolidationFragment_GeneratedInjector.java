/*
 * Lets the injection graph fill the injected fields of a PendingConsolidationFragment.
 */
package com.evribex.mailbox.ui.home_screen.view.outgoing;

public interface PendingConsolidationFragment_GeneratedInjector {
  void injectPendingConsolidationFragment(PendingConsolidationFragment pendingConsolidationFragment);
}
