/*
 * Declares the single method the component uses to fill PickupRequestActivity's injected members.
 */
package com.evribex.mailbox.ui.pickup_request.view;

public interface PickupRequestActivity_GeneratedInjector {
  void injectPickupRequestActivity(PickupRequestActivity pickupRequestActivity);
}
