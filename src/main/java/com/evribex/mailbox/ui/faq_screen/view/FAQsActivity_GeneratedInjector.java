/*
 * Hilt_FAQsActivity casts its generated component to this type to inject FAQsActivity.
 */
package com.evribex.mailbox.ui.faq_screen.view;

public interface FAQsActivity_GeneratedInjector {
  void injectFAQsActivity(FAQsActivity faQsActivity);
}
