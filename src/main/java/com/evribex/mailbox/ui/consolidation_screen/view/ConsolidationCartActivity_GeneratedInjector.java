/*
 * Declares the one method through which the dependency graph fills a ConsolidationCartActivity's
 * injected members.
 */
package com.evribex.mailbox.ui.consolidation_screen.view;

public interface ConsolidationCartActivity_GeneratedInjector {
  void injectConsolidationCartActivity(ConsolidationCartActivity consolidationCartActivity);
}
