/*
 * Holds typed references to the sixteen required views of the notification settings layout, whose
 * root is a ScrollView. These are four ConstraintLayout sections, seven SwitchMaterial toggles,
 * two TextView titles and three views typed only as View. inflate creates
 * R.layout.fragment_notification_settings and passes its root to bind. bind looks up all sixteen
 * by id in the order of its steps and throws a NullPointerException naming the first id it cannot
 * find. The binding only stores references; reading or changing switch state is left to callers
 * through the public fields.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evribex.mailbox.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ScrollView; bind casts to this type only after all sixteen
   * lookups pass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout BillingNotificationLayout;

  @NonNull
  public final SwitchMaterial billingSwitch;

  /**
   * Typed only as View, so any view class under this id passes the lookup, and callers get no
   * type-specific methods from this field or the two that follow.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout forwardNotificationLayout;

  @NonNull
  public final SwitchMaterial forwardSwitch;

  @NonNull
  public final ConstraintLayout mailNotificationLayout;

  @NonNull
  public final TextView mailNotificationTitle;

  /**
   * Each switch field is typed SwitchMaterial, so a view of another class under a switch id makes
   * the matching assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SwitchMaterial newMailExteriorSwitch;

  @NonNull
  public final SwitchMaterial newMailSwitch;

  @NonNull
  public final SwitchMaterial openScanExteriorSwitch;

  @NonNull
  public final SwitchMaterial openScanPdfSwitch;

  @NonNull
  public final SwitchMaterial openScanSwitch;

  @NonNull
  public final ConstraintLayout scanNotificationLayout;

  @NonNull
  public final TextView scanNotificationTitle;

  /**
   * Called only from bind, in the same parameter order as its argument list. Seven parameters are
   * SwitchMaterial and four are ConstraintLayout, so swapping two of them would still compile but
   * bind the wrong views.
   */
  private FragmentNotificationSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout BillingNotificationLayout, @NonNull SwitchMaterial billingSwitch,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ConstraintLayout forwardNotificationLayout, @NonNull SwitchMaterial forwardSwitch,
      @NonNull ConstraintLayout mailNotificationLayout, @NonNull TextView mailNotificationTitle,
      @NonNull SwitchMaterial newMailExteriorSwitch, @NonNull SwitchMaterial newMailSwitch,
      @NonNull SwitchMaterial openScanExteriorSwitch, @NonNull SwitchMaterial openScanPdfSwitch,
      @NonNull SwitchMaterial openScanSwitch, @NonNull ConstraintLayout scanNotificationLayout,
      @NonNull TextView scanNotificationTitle) {
    this.rootView = rootView;
    this.BillingNotificationLayout = BillingNotificationLayout;
    this.billingSwitch = billingSwitch;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.forwardNotificationLayout = forwardNotificationLayout;
    this.forwardSwitch = forwardSwitch;
    this.mailNotificationLayout = mailNotificationLayout;
    this.mailNotificationTitle = mailNotificationTitle;
    this.newMailExteriorSwitch = newMailExteriorSwitch;
    this.newMailSwitch = newMailSwitch;
    this.openScanExteriorSwitch = openScanExteriorSwitch;
    this.openScanPdfSwitch = openScanPdfSwitch;
    this.openScanSwitch = openScanSwitch;
    this.scanNotificationLayout = scanNotificationLayout;
    this.scanNotificationTitle = scanNotificationTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores layout parameters on the root element and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and attaches by hand below, so bind always gets the
    // new ScrollView rather than parent.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup that returns null leaves this block with its id in id, and the code after the
    // block reports that id.
    missingId: {
      id = R.id.BillingNotificationLayout;
      ConstraintLayout BillingNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (BillingNotificationLayout == null) {
        break missingId;
      }

      id = R.id.billingSwitch;
      SwitchMaterial billingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (billingSwitch == null) {
        break missingId;
      }

      // These three lookups accept any View subclass, so only a missing id, never a wrong type,
      // can stop bind at one of them.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.forwardNotificationLayout;
      ConstraintLayout forwardNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardNotificationLayout == null) {
        break missingId;
      }

      id = R.id.forwardSwitch;
      SwitchMaterial forwardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forwardSwitch == null) {
        break missingId;
      }

      id = R.id.mailNotificationLayout;
      ConstraintLayout mailNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailNotificationLayout == null) {
        break missingId;
      }

      id = R.id.mailNotificationTitle;
      TextView mailNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailNotificationTitle == null) {
        break missingId;
      }

      id = R.id.newMailExteriorSwitch;
      SwitchMaterial newMailExteriorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newMailExteriorSwitch == null) {
        break missingId;
      }

      id = R.id.newMailSwitch;
      SwitchMaterial newMailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newMailSwitch == null) {
        break missingId;
      }

      id = R.id.openScanExteriorSwitch;
      SwitchMaterial openScanExteriorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openScanExteriorSwitch == null) {
        break missingId;
      }

      id = R.id.openScanPdfSwitch;
      SwitchMaterial openScanPdfSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openScanPdfSwitch == null) {
        break missingId;
      }

      id = R.id.openScanSwitch;
      SwitchMaterial openScanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openScanSwitch == null) {
        break missingId;
      }

      id = R.id.scanNotificationLayout;
      ConstraintLayout scanNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanNotificationLayout == null) {
        break missingId;
      }

      id = R.id.scanNotificationTitle;
      TextView scanNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanNotificationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ScrollView, even when every child was
      // found.
      return new FragmentNotificationSettingsBinding((ScrollView) rootView,
          BillingNotificationLayout, billingSwitch, divider1, divider2, divider3,
          forwardNotificationLayout, forwardSwitch, mailNotificationLayout, mailNotificationTitle,
          newMailExteriorSwitch, newMailSwitch, openScanExteriorSwitch, openScanPdfSwitch,
          openScanSwitch, scanNotificationLayout, scanNotificationTitle);
    }
    // Reached only through a break; the exception names the first missing id in check order, not
    // every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
