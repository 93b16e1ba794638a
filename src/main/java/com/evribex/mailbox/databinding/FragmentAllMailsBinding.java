/*
 * Gives typed access to the views of the fragment_all_mails layout: a TabLayout, a ViewPager,
 * unread count and updated time texts, and an updated layout. The root is a CoordinatorLayout that
 * is also exposed as detailContent, so bind takes it by cast and looks up only the five children
 * by ID.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;

public final class FragmentAllMailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, not a separate child; changes made through either field affect one
   * view.
   */
  @NonNull
  public final CoordinatorLayout detailContent;

  @NonNull
  public final TabLayout homeTabs;

  @NonNull
  public final ViewPager homeViewpager;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final LinearLayout updatedLayout;

  @NonNull
  public final TextView updatedTime;

  private FragmentAllMailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout detailContent, @NonNull TabLayout homeTabs,
      @NonNull ViewPager homeViewpager, @NonNull TextView unreadCount,
      @NonNull LinearLayout updatedLayout, @NonNull TextView updatedTime) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.homeTabs = homeTabs;
    this.homeViewpager = homeViewpager;
    this.unreadCount = unreadCount;
    this.updatedLayout = updatedLayout;
    this.updatedTime = updatedTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when a parent is passed, because attaching is left to the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_mails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root cannot be found by ID and is
      // cast instead; a root of another class throws ClassCastException before any id is set.
      CoordinatorLayout detailContent = (CoordinatorLayout) rootView;

      id = R.id.home_tabs;
      TabLayout homeTabs = ViewBindings.findChildViewById(rootView, id);
      if (homeTabs == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      ViewPager homeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.updated_layout;
      LinearLayout updatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatedLayout == null) {
        break missingId;
      }

      id = R.id.updated_time;
      TextView updatedTime = ViewBindings.findChildViewById(rootView, id);
      if (updatedTime == null) {
        break missingId;
      }

      return new FragmentAllMailsBinding((CoordinatorLayout) rootView, detailContent, homeTabs,
          homeViewpager, unreadCount, updatedLayout, updatedTime);
    }
    // For example, with home_tabs and home_viewpager found but unread_count missing, id holds
    // R.id.unread_count here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
