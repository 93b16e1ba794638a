/*
 * Gives typed access to the sixteen child views of the fragment_authentication_app layout: four
 * numbered titles, three numbered content texts, a note text, two separator views, a CardView next
 * button alongside a separate next text, and texts with the IDs copy_key, dot, qr_code_key and
 * view_qr_code. inflate builds the layout and passes its root to bind, which finds the children in
 * field order and either wraps them all with the root or throws naming the first one that is
 * absent.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentAuthenticationAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authAppContent1;

  @NonNull
  public final TextView authAppContent2;

  @NonNull
  public final TextView authAppContent3;

  /**
   * Typed as CardView, while nextBtn is a TextView with its own ID; they are separate views and
   * are bound independently.
   */
  @NonNull
  public final CardView authAppNextButton;

  @NonNull
  public final TextView authAppNoteContent;

  @NonNull
  public final TextView authAppTitle1;

  @NonNull
  public final TextView authAppTitle2;

  @NonNull
  public final TextView authAppTitle3;

  @NonNull
  public final TextView authAppTitle4;

  @NonNull
  public final TextView copyKey;

  @NonNull
  public final TextView dot;

  /**
   * The two separators are typed as plain View, so any view class under line_separator1 or
   * line_separator2 satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View lineSeparator1;

  @NonNull
  public final View lineSeparator2;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView qrCodeKey;

  @NonNull
  public final TextView viewQrCode;

  /**
   * Seventeen parameters in field order; many are TextView, so the call in bind must keep this
   * order exactly, as a swap would still compile and attach a field to the wrong view.
   */
  private FragmentAuthenticationAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authAppContent1, @NonNull TextView authAppContent2,
      @NonNull TextView authAppContent3, @NonNull CardView authAppNextButton,
      @NonNull TextView authAppNoteContent, @NonNull TextView authAppTitle1,
      @NonNull TextView authAppTitle2, @NonNull TextView authAppTitle3,
      @NonNull TextView authAppTitle4, @NonNull TextView copyKey, @NonNull TextView dot,
      @NonNull View lineSeparator1, @NonNull View lineSeparator2, @NonNull TextView nextBtn,
      @NonNull TextView qrCodeKey, @NonNull TextView viewQrCode) {
    this.rootView = rootView;
    this.authAppContent1 = authAppContent1;
    this.authAppContent2 = authAppContent2;
    this.authAppContent3 = authAppContent3;
    this.authAppNextButton = authAppNextButton;
    this.authAppNoteContent = authAppNoteContent;
    this.authAppTitle1 = authAppTitle1;
    this.authAppTitle2 = authAppTitle2;
    this.authAppTitle3 = authAppTitle3;
    this.authAppTitle4 = authAppTitle4;
    this.copyKey = copyKey;
    this.dot = dot;
    this.lineSeparator1 = lineSeparator1;
    this.lineSeparator2 = lineSeparator2;
    this.nextBtn = nextBtn;
    this.qrCodeKey = qrCodeKey;
    this.viewQrCode = viewQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root; attaching then happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_authentication_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.auth_app_content1;
      TextView authAppContent1 = ViewBindings.findChildViewById(rootView, id);
      if (authAppContent1 == null) {
        break missingId;
      }

      id = R.id.auth_app_content2;
      TextView authAppContent2 = ViewBindings.findChildViewById(rootView, id);
      if (authAppContent2 == null) {
        break missingId;
      }

      id = R.id.auth_app_content3;
      TextView authAppContent3 = ViewBindings.findChildViewById(rootView, id);
      if (authAppContent3 == null) {
        break missingId;
      }

      id = R.id.auth_app_next_button;
      // The declared CardView type is checked at this assignment; if the auth_app_next_button ID
      // sat on another view class, bind would throw ClassCastException rather than the
      // missing-view exception.
      CardView authAppNextButton = ViewBindings.findChildViewById(rootView, id);
      if (authAppNextButton == null) {
        break missingId;
      }

      id = R.id.auth_app_note_content;
      TextView authAppNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (authAppNoteContent == null) {
        break missingId;
      }

      id = R.id.auth_app_title1;
      TextView authAppTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (authAppTitle1 == null) {
        break missingId;
      }

      id = R.id.auth_app_title2;
      TextView authAppTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (authAppTitle2 == null) {
        break missingId;
      }

      id = R.id.auth_app_title3;
      TextView authAppTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (authAppTitle3 == null) {
        break missingId;
      }

      id = R.id.auth_app_title4;
      TextView authAppTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (authAppTitle4 == null) {
        break missingId;
      }

      id = R.id.copy_key;
      TextView copyKey = ViewBindings.findChildViewById(rootView, id);
      if (copyKey == null) {
        break missingId;
      }

      // Lookups continue in the alphabetical order of the IDs, which also decides which ID is
      // reported when more than one is absent.
      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.line_separator1;
      View lineSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator1 == null) {
        break missingId;
      }

      id = R.id.line_separator2;
      View lineSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator2 == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.qr_code_key;
      TextView qrCodeKey = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeKey == null) {
        break missingId;
      }

      id = R.id.view_qr_code;
      TextView viewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (viewQrCode == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups found a view; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAuthenticationAppBinding((ConstraintLayout) rootView, authAppContent1,
          authAppContent2, authAppContent3, authAppNextButton, authAppNoteContent, authAppTitle1,
          authAppTitle2, authAppTitle3, authAppTitle4, copyKey, dot, lineSeparator1, lineSeparator2,
          nextBtn, qrCodeKey, viewQrCode);
    }
    // Example: if auth_app_title2 and copy_key are both missing, the break happens at
    // auth_app_title2, so only that name reaches the message and copy_key is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
