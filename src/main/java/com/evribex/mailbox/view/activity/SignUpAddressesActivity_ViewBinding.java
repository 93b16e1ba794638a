/*
 * Fills the activity's view fields by looking up each layout ID in a view hierarchy, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that
 * hierarchy, so it must run after setContentView has installed the layout. Each lookup throws an
 * exception naming the field if the ID is missing or its view has the wrong type, so a layout
 * change that drops or retypes one of these views fails at bind time.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;

public class SignUpAddressesActivity_ViewBinding implements Unbinder {
  private SignUpAddressesActivity target;

  @UiThread
  public SignUpAddressesActivity_ViewBinding(SignUpAddressesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpAddressesActivity_ViewBinding(SignUpAddressesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addressSearch = Utils.findRequiredViewAsType(source, R.id.addressSearch, "field 'addressSearch'", AutoCompleteTextView.class);
    target.usTextView = Utils.findRequiredViewAsType(source, R.id.usTextView, "field 'usTextView'", TextView.class);
    // usDivider is declared as a plain View, so this lookup needs no type check.
    target.usDivider = Utils.findRequiredView(source, R.id.usDivider, "field 'usDivider'");
    target.noResultFound = Utils.findRequiredViewAsType(source, R.id.noResultFound, "field 'noResultFound'", TextView.class);
    target.statesSwipeContainer = Utils.findRequiredViewAsType(source, R.id.statesSwipeContainer, "field 'statesSwipeContainer'", SwipeRefreshLayout.class);
    target.storesLayout = Utils.findRequiredViewAsType(source, R.id.storesLayout, "field 'storesLayout'", ConstraintLayout.class);
    target.statesRecyclerView = Utils.findRequiredViewAsType(source, R.id.statesRecyclerView, "field 'statesRecyclerView'", RecyclerView.class);
    target.citiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.citiesRecyclerView, "field 'citiesRecyclerView'", RecyclerView.class);
    target.storesTabLayout = Utils.findRequiredViewAsType(source, R.id.storesTabLayout, "field 'storesTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpAddressesActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first so this binding no longer holds the activity, and the
    // ten view fields are then set to null.
    this.target = null;

    target.toolbar = null;
    target.addressSearch = null;
    target.usTextView = null;
    target.usDivider = null;
    target.noResultFound = null;
    target.statesSwipeContainer = null;
    target.storesLayout = null;
    target.statesRecyclerView = null;
    target.citiesRecyclerView = null;
    target.storesTabLayout = null;
  }
}
