// Stand-in for the Facebook SDK (see com/facebook/FacebookException.java), written from the app's
// calls: the standard event names the app logs.
package com.facebook.appevents;

public final class AppEventsConstants {
  public static final String EVENT_NAME_ADDED_TO_CART = "fb_mobile_add_to_cart";
  public static final String EVENT_NAME_INITIATED_CHECKOUT = "fb_mobile_initiated_checkout";
  public static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";
  public static final String EVENT_PARAM_CURRENCY = "fb_currency";

  private AppEventsConstants() {}
}
