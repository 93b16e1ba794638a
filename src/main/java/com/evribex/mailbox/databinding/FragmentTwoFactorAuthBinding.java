/*
 * Wraps the inflated R.layout.fragment_two_factor_auth tree, whose root is a ScrollView, and keeps
 * typed references to its 15 required children. These include two SwitchMaterial toggles and an
 * ImageView. inflate turns the resource into a view tree and hands its root to bind. bind looks up
 * each child by id, throws naming the first absent one, and otherwise builds the instance through
 * the private constructor. getRoot returns the same root, and every field belongs to that one
 * tree.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evribex.mailbox.R;

public final class FragmentTwoFactorAuthBinding implements ViewBinding {
  /**
   * Stored after bind casts its argument to ScrollView. A root of another class fails that cast,
   * which happens only after every child lookup has passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names are camelCase forms of the snake_case ids that bind reads, such as
   * active_text_message_layout here. Renaming an id in the layout means changing the matching R.id
   * constant in bind as well.
   */
  @NonNull
  public final ConstraintLayout activeTextMessageLayout;

  @NonNull
  public final ConstraintLayout authenticateAppLayout;

  @NonNull
  public final TextView authenticateAppText1;

  /**
   * Typed as SwitchMaterial, so bind's typed lookup fails with a ClassCastException if the view
   * with this id has another class. textMessageSwitch is checked the same way.
   */
  @NonNull
  public final SwitchMaterial authenticationAppSwitch;

  @NonNull
  public final TextView authenticationAppText2;

  @NonNull
  public final ConstraintLayout changePhoneNumberLayout;

  @NonNull
  public final TextView changePhoneNumberText;

  @NonNull
  public final ImageView imageView1;

  /**
   * Typed only as View, so bind checks just that some view with this id exists.
   */
  @NonNull
  public final View lineSeparator1;

  @NonNull
  public final TextView selectSecurityMethodText;

  @NonNull
  public final TextView subtitleText1;

  @NonNull
  public final ConstraintLayout textMessageLayout;

  @NonNull
  public final SwitchMaterial textMessageSwitch;

  @NonNull
  public final TextView textMessageText1;

  @NonNull
  public final TextView textMessageText2;

  /**
   * The constructor is private, so bind is its only caller and passes each view after its null
   * check; the constructor only stores them.
   */
  private FragmentTwoFactorAuthBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout activeTextMessageLayout,
      @NonNull ConstraintLayout authenticateAppLayout, @NonNull TextView authenticateAppText1,
      @NonNull SwitchMaterial authenticationAppSwitch, @NonNull TextView authenticationAppText2,
      @NonNull ConstraintLayout changePhoneNumberLayout, @NonNull TextView changePhoneNumberText,
      @NonNull ImageView imageView1, @NonNull View lineSeparator1,
      @NonNull TextView selectSecurityMethodText, @NonNull TextView subtitleText1,
      @NonNull ConstraintLayout textMessageLayout, @NonNull SwitchMaterial textMessageSwitch,
      @NonNull TextView textMessageText1, @NonNull TextView textMessageText2) {
    this.rootView = rootView;
    this.activeTextMessageLayout = activeTextMessageLayout;
    this.authenticateAppLayout = authenticateAppLayout;
    this.authenticateAppText1 = authenticateAppText1;
    this.authenticationAppSwitch = authenticationAppSwitch;
    this.authenticationAppText2 = authenticationAppText2;
    this.changePhoneNumberLayout = changePhoneNumberLayout;
    this.changePhoneNumberText = changePhoneNumberText;
    this.imageView1 = imageView1;
    this.lineSeparator1 = lineSeparator1;
    this.selectSecurityMethodText = selectSecurityMethodText;
    this.subtitleText1 = subtitleText1;
    this.textMessageLayout = textMessageLayout;
    this.textMessageSwitch = textMessageSwitch;
    this.textMessageText1 = textMessageText1;
    this.textMessageText2 = textMessageText2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is inflated without a parent, gets no parent
   * layout params and is left detached.
   */
  @NonNull
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then calls parent.addView
   * itself. As a result, the binding's root is always the inflated ScrollView rather than parent.
   * If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_two_factor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing child raises its exception with the root already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. Lookups run in the listed order, and the labeled block's
   * only normal exit is the return, so falling past the block means a lookup failed.
   */
  @NonNull
  public static FragmentTwoFactorAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: if imageView1 is absent, the first seven lookups succeed and the eighth leaves id
    // at R.id.imageView1 and breaks out. The last seven lookups never run, and the message names
    // that id.
    missingId: {
      id = R.id.active_text_message_layout;
      ConstraintLayout activeTextMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeTextMessageLayout == null) {
        break missingId;
      }

      id = R.id.authenticate_app_layout;
      ConstraintLayout authenticateAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticateAppLayout == null) {
        break missingId;
      }

      // The id spellings mix cases, for example authenticate_app_Text1 and
      // authentication_app_Text2, and the fields keep the same stems. Each constant must match the
      // layout's spelling exactly.
      id = R.id.authenticate_app_Text1;
      TextView authenticateAppText1 = ViewBindings.findChildViewById(rootView, id);
      if (authenticateAppText1 == null) {
        break missingId;
      }

      id = R.id.authentication_app_switch;
      SwitchMaterial authenticationAppSwitch = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppSwitch == null) {
        break missingId;
      }

      id = R.id.authentication_app_Text2;
      TextView authenticationAppText2 = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppText2 == null) {
        break missingId;
      }

      id = R.id.change_phone_number_layout;
      ConstraintLayout changePhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.change_phone_number_text;
      TextView changePhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.line_separator1;
      View lineSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator1 == null) {
        break missingId;
      }

      id = R.id.select_security_method_text;
      TextView selectSecurityMethodText = ViewBindings.findChildViewById(rootView, id);
      if (selectSecurityMethodText == null) {
        break missingId;
      }

      id = R.id.subtitle_text1;
      TextView subtitleText1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText1 == null) {
        break missingId;
      }

      id = R.id.text_message_layout;
      ConstraintLayout textMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (textMessageLayout == null) {
        break missingId;
      }

      id = R.id.text_message_switch;
      SwitchMaterial textMessageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textMessageSwitch == null) {
        break missingId;
      }

      id = R.id.text_message_Text1;
      TextView textMessageText1 = ViewBindings.findChildViewById(rootView, id);
      if (textMessageText1 == null) {
        break missingId;
      }

      id = R.id.text_message_Text2;
      TextView textMessageText2 = ViewBindings.findChildViewById(rootView, id);
      if (textMessageText2 == null) {
        break missingId;
      }

      // Reached only when all 15 lookups returned non-null.
      return new FragmentTwoFactorAuthBinding((ScrollView) rootView, activeTextMessageLayout,
          authenticateAppLayout, authenticateAppText1, authenticationAppSwitch,
          authenticationAppText2, changePhoneNumberLayout, changePhoneNumberText, imageView1,
          lineSeparator1, selectSecurityMethodText, subtitleText1, textMessageLayout,
          textMessageSwitch, textMessageText1, textMessageText2);
    }
    // Turns the failing int id into its resource name, so the exception message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
