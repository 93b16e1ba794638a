/*
 * Lets the injection graph fill the injected fields of an OutgoingItemsFragment.
 */
package com.evribex.mailbox.ui.home_screen.view.outgoing;

public interface OutgoingItemsFragment_GeneratedInjector {
  void injectOutgoingItemsFragment(OutgoingItemsFragment outgoingItemsFragment);
}
