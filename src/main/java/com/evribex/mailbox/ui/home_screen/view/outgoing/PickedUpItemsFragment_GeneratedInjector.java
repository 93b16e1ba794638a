/*
 * Lets the injection graph fill the injected fields of a PickedUpItemsFragment.
 */
package com.evribex.mailbox.ui.home_screen.view.outgoing;

public interface PickedUpItemsFragment_GeneratedInjector {
  void injectPickedUpItemsFragment(PickedUpItemsFragment pickedUpItemsFragment);
}
