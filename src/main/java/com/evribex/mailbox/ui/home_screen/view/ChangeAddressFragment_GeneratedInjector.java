/*
 * Lets the injection graph fill the injected fields of a ChangeAddressFragment.
 */
package com.evribex.mailbox.ui.home_screen.view;

public interface ChangeAddressFragment_GeneratedInjector {
  void injectChangeAddressFragment(ChangeAddressFragment changeAddressFragment);
}
