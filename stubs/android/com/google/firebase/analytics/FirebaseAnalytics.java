// Stand-in for Google Analytics for Firebase (served as com.google.firebase:firebase-analytics, but
// without google-services configuration it disables itself and drops every event), written from the
// app's calls: getInstance(context).logEvent(name, params) and the parameter names the app puts in
// its bundles. Logged events are kept in memory, oldest first.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  private final List<Pair<String, Bundle>> events = new ArrayList<>();

  private FirebaseAnalytics() {}

  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  public void logEvent(String name, Bundle params) {
    synchronized (events) {
      events.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }
  }

  /** The events logged so far: name and parameters. */
  public List<Pair<String, Bundle>> getLoggedEvents() {
    synchronized (events) {
      return new ArrayList<>(events);
    }
  }

  public static class Event {
    public static final String SIGN_UP = "sign_up";
    public static final String ADD_TO_CART = "add_to_cart";
    public static final String BEGIN_CHECKOUT = "begin_checkout";
    public static final String PURCHASE = "purchase";

    private Event() {}
  }

  public static class Param {
    public static final String AFFILIATION = "affiliation";
    public static final String CURRENCY = "currency";
    public static final String ITEM_BRAND = "item_brand";
    public static final String ITEM_CATEGORY = "item_category";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_NAME = "item_name";
    public static final String ITEMS = "items";
    public static final String PRICE = "price";
    public static final String QUANTITY = "quantity";
    public static final String SHIPPING = "shipping";
    public static final String TAX = "tax";
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String VALUE = "value";

    private Param() {}
  }
}
