// Stand-in for the Facebook SDK (see com/facebook/FacebookException.java), written from the app's
// calls: logEvent and logPurchase. Events are kept in memory, oldest first, each as its parameters
// plus "_eventName" and "_valueToSum" (the fields the SDK sends them with).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
  private static final List<Bundle> EVENTS = new ArrayList<>();

  private AppEventsLogger() {}

  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
    event.putString("_eventName", eventName);
    event.putDouble("_valueToSum", valueToSum);
    synchronized (EVENTS) {
      EVENTS.add(event);
    }
  }

  public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
    Bundle params = parameters == null ? new Bundle() : new Bundle(parameters);
    params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.getCurrencyCode());
    logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, purchaseAmount.doubleValue(), params);
  }

  /** The events logged so far. */
  public static List<Bundle> getLoggedEvents() {
    synchronized (EVENTS) {
      return new ArrayList<>(EVENTS);
    }
  }
}
