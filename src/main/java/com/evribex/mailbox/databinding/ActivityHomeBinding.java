/*
 * Wraps the views of the activity_home layout in one object with a typed, non-null field for each
 * required view. Callers either inflate the layout through one of the inflate overloads, which end
 * in bind, or call bind directly on a root view they already have. bind looks up every required id
 * below the root, with a DrawerLayout root, and wraps the three included sub-layouts in their own
 * binding types. It then hands everything to the private constructor, or throws naming the first
 * id it could not find. Instances hold no state beyond these final references.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.CustomCircularTextView;
import com.evribex.mailbox.view.custom.NonScrollableExpandableListView;

/**
 * Every field is final and assigned once in the constructor, so a binding reflects the view tree
 * as it was when bind ran and never picks up views added later.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The view bind was called on; getRoot returns it, and it is the same object as the public
   * drawer field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView copyAddress;

  @NonNull
  public final CoordinatorLayout detailContent;

  /**
   * Not a looked-up child: bind casts the root itself to DrawerLayout and stores it here, so
   * drawer == getRoot().
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout fragmentsContainer;

  @NonNull
  public final ImageView imageViewShippingCart;

  @NonNull
  public final TextView logoutButton;

  /**
   * Typed as a binding, not a View, because bind passes the included layout's root to
   * NavHeaderBinding.bind and keeps the result.
   */
  @NonNull
  public final NavHeaderBinding mainHeaderIncluded;

  @NonNull
  public final Space mainMenuSpace;

  /**
   * Like mainHeaderIncluded, this holds the binding made from the included layout's root view, not
   * the view itself.
   */
  @NonNull
  public final SubmenuFoldersBinding navFoldersMenuLayout;

  @NonNull
  public final NonScrollableExpandableListView navMainExpandableList;

  @NonNull
  public final NestedScrollView navMainMenuLayout;

  @NonNull
  public final ExpandableListView navSettingsExpandableList;

  @NonNull
  public final ConstraintLayout navSettingsMenuLayout;

  @NonNull
  public final NavigationView navSupport;

  @NonNull
  public final NestedScrollView navSupportMenuLayout;

  @NonNull
  public final CustomCircularTextView outgoingMailsCountBadge;

  @NonNull
  public final NavSettingsHeaderBinding settingsHeaderIncluded;

  @NonNull
  public final TextView settingsVersionName;

  @NonNull
  public final LinearLayout sideMenuAddressLayout;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView versionName3;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView yourAddresses;

  /**
   * Private so the only way to get an instance is through bind, which has already confirmed every
   * argument is non-null.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull TextView addressDetail,
      @NonNull TextView addressTitle, @NonNull AppBarLayout appbar, @NonNull ImageView copyAddress,
      @NonNull CoordinatorLayout detailContent, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout fragmentsContainer, @NonNull ImageView imageViewShippingCart,
      @NonNull TextView logoutButton, @NonNull NavHeaderBinding mainHeaderIncluded,
      @NonNull Space mainMenuSpace, @NonNull SubmenuFoldersBinding navFoldersMenuLayout,
      @NonNull NonScrollableExpandableListView navMainExpandableList,
      @NonNull NestedScrollView navMainMenuLayout,
      @NonNull ExpandableListView navSettingsExpandableList,
      @NonNull ConstraintLayout navSettingsMenuLayout, @NonNull NavigationView navSupport,
      @NonNull NestedScrollView navSupportMenuLayout,
      @NonNull CustomCircularTextView outgoingMailsCountBadge,
      @NonNull NavSettingsHeaderBinding settingsHeaderIncluded,
      @NonNull TextView settingsVersionName, @NonNull LinearLayout sideMenuAddressLayout,
      @NonNull TextView textViewBadge, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView versionName, @NonNull TextView versionName3, @NonNull View view,
      @NonNull View view2, @NonNull TextView yourAddresses) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.appbar = appbar;
    this.copyAddress = copyAddress;
    this.detailContent = detailContent;
    this.drawer = drawer;
    this.fragmentsContainer = fragmentsContainer;
    this.imageViewShippingCart = imageViewShippingCart;
    this.logoutButton = logoutButton;
    this.mainHeaderIncluded = mainHeaderIncluded;
    this.mainMenuSpace = mainMenuSpace;
    this.navFoldersMenuLayout = navFoldersMenuLayout;
    this.navMainExpandableList = navMainExpandableList;
    this.navMainMenuLayout = navMainMenuLayout;
    this.navSettingsExpandableList = navSettingsExpandableList;
    this.navSettingsMenuLayout = navSettingsMenuLayout;
    this.navSupport = navSupport;
    this.navSupportMenuLayout = navSupportMenuLayout;
    this.outgoingMailsCountBadge = outgoingMailsCountBadge;
    this.settingsHeaderIncluded = settingsHeaderIncluded;
    this.settingsVersionName = settingsVersionName;
    this.sideMenuAddressLayout = sideMenuAddressLayout;
    this.textViewBadge = textViewBadge;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.versionName = versionName;
    this.versionName3 = versionName3;
    this.view = view;
    this.view2 = view2;
    this.yourAddresses = yourAddresses;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root parameters are not resolved against any container and
   * the result is left unattached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be given, since the root is added to it with addView.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build suitable layout params;
    // attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing required view throws with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the required ids one at a time in a fixed order (alphabetical by id name) and stops at
   * the first failure, so the order decides which id the error names.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed; if both
      // addressDetail and toolbar are missing, the break happens at addressDetail and only that id
      // is reported.
      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.copyAddress;
      ImageView copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.detail_content;
      CoordinatorLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up; a root that is not a
      // DrawerLayout fails here with a ClassCastException, but only after the five lookups above
      // have passed.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.fragmentsContainer;
      FrameLayout fragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.image_view_shipping_cart;
      ImageView imageViewShippingCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShippingCart == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.main_header_included;
      // Found as a plain View; its child views are handled by NavHeaderBinding.bind on the next
      // step rather than here.
      View mainHeaderIncluded = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderIncluded == null) {
        break missingId;
      }
      NavHeaderBinding binding_mainHeaderIncluded = NavHeaderBinding.bind(mainHeaderIncluded);

      id = R.id.main_menu_space;
      Space mainMenuSpace = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuSpace == null) {
        break missingId;
      }

      id = R.id.nav_folders_menu_layout;
      // Only the included layout's root is checked here; SubmenuFoldersBinding.bind does the
      // lookups inside it.
      View navFoldersMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (navFoldersMenuLayout == null) {
        break missingId;
      }
      SubmenuFoldersBinding binding_navFoldersMenuLayout = SubmenuFoldersBinding.bind(navFoldersMenuLayout);

      id = R.id.nav_main_expandable_list;
      NonScrollableExpandableListView navMainExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (navMainExpandableList == null) {
        break missingId;
      }

      id = R.id.nav_main_menu_layout;
      NestedScrollView navMainMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (navMainMenuLayout == null) {
        break missingId;
      }

      id = R.id.nav_settings_expandable_list;
      ExpandableListView navSettingsExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (navSettingsExpandableList == null) {
        break missingId;
      }

      id = R.id.nav_settings_menu_layout;
      ConstraintLayout navSettingsMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (navSettingsMenuLayout == null) {
        break missingId;
      }

      id = R.id.nav_support;
      NavigationView navSupport = ViewBindings.findChildViewById(rootView, id);
      if (navSupport == null) {
        break missingId;
      }

      id = R.id.nav_support_menu_layout;
      NestedScrollView navSupportMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (navSupportMenuLayout == null) {
        break missingId;
      }

      id = R.id.outgoing_mails_count_badge;
      CustomCircularTextView outgoingMailsCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (outgoingMailsCountBadge == null) {
        break missingId;
      }

      id = R.id.settings_header_included;
      // Same pattern as the other includes: look up the include's root, then wrap it in its own
      // binding type.
      View settingsHeaderIncluded = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderIncluded == null) {
        break missingId;
      }
      NavSettingsHeaderBinding binding_settingsHeaderIncluded = NavSettingsHeaderBinding.bind(settingsHeaderIncluded);

      id = R.id.settings_version_name;
      TextView settingsVersionName = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionName == null) {
        break missingId;
      }

      id = R.id.sideMenuAddressLayout;
      LinearLayout sideMenuAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuAddressLayout == null) {
        break missingId;
      }

      id = R.id.text_view_badge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.version_name3;
      TextView versionName3 = ViewBindings.findChildViewById(rootView, id);
      if (versionName3 == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class with this id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.yourAddresses;
      TextView yourAddresses = ViewBindings.findChildViewById(rootView, id);
      if (yourAddresses == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast again for the rootView field,
      // giving the same object as drawer.
      return new ActivityHomeBinding((DrawerLayout) rootView, addressDetail, addressTitle, appbar,
          copyAddress, detailContent, drawer, fragmentsContainer, imageViewShippingCart,
          logoutButton, binding_mainHeaderIncluded, mainMenuSpace, binding_navFoldersMenuLayout,
          navMainExpandableList, navMainMenuLayout, navSettingsExpandableList,
          navSettingsMenuLayout, navSupport, navSupportMenuLayout, outgoingMailsCountBadge,
          binding_settingsHeaderIncluded, settingsVersionName, sideMenuAddressLayout, textViewBadge,
          textViewTitle, toolbar, versionName, versionName3, view, view2, yourAddresses);
    }
    // Reached only by a break; getResourceName turns the int id into its readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a binding with null fields,
    // which keeps the @NonNull promises on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
