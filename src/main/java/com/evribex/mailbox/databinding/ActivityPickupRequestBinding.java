/*
 * Holds typed references to the views of the activity_pickup_request layout, so callers need no id
 * lookups of their own. Either inflate method builds the view tree from that layout and passes its
 * root to bind. bind looks up each of twenty required child views by id in a fixed order and
 * throws as soon as one is absent. If all are found, it passes them with the root to the private
 * constructor. Every field is final, so the references never change after construction, and the
 * root must be a ConstraintLayout because bind casts it to one.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

/**
 * Implements ViewBinding, whose one method is getRoot, so code that handles bindings in general
 * can reach this layout's root without knowing its fields.
 */
public final class ActivityPickupRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The addMail and mailAlready fields form two parallel sets with matching types: an edit text,
   * its TextInputLayout, a ConstraintLayout, a radio button and a warning icon image view; only
   * the addMail set also has a note TextView.
   */
  @NonNull
  public final AppCompatEditText addMailAddCommentEditText;

  @NonNull
  public final TextInputLayout addMailAddCommentEditTextLayout;

  @NonNull
  public final ConstraintLayout addMailConstraintLayout;

  @NonNull
  public final TextView addMailNoteTextView;

  @NonNull
  public final RadioButton addMailRadioBtn;

  @NonNull
  public final ImageView addMailWarningIconImageView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraintScrollview;

  @NonNull
  public final TextView datePickerTextView;

  @NonNull
  public final AppCompatEditText mailAlreadyAddCommentEditText;

  @NonNull
  public final TextInputLayout mailAlreadyAddCommentEditTextLayout;

  @NonNull
  public final ConstraintLayout mailAlreadyPickedConstraintLayout;

  @NonNull
  public final RadioButton mailAlreadyPickedRadioBtn;

  @NonNull
  public final ImageView mailAlreadyWarningIconImageView;

  /**
   * Looked up on its own, like every other view; bind does not check whether the two RadioButton
   * fields sit inside this group.
   */
  @NonNull
  public final RadioGroup pickupRequestRadioGrp;

  @NonNull
  public final TextView selectDateTextView;

  /**
   * Only the reference is held; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView selectTimeSlotRecyclerView;

  @NonNull
  public final TextView selectTimeTextView;

  /**
   * Declared as plain View, so callers get no subtype methods from it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private ActivityPickupRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText addMailAddCommentEditText,
      @NonNull TextInputLayout addMailAddCommentEditTextLayout,
      @NonNull ConstraintLayout addMailConstraintLayout, @NonNull TextView addMailNoteTextView,
      @NonNull RadioButton addMailRadioBtn, @NonNull ImageView addMailWarningIconImageView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout constraintScrollview,
      @NonNull TextView datePickerTextView,
      @NonNull AppCompatEditText mailAlreadyAddCommentEditText,
      @NonNull TextInputLayout mailAlreadyAddCommentEditTextLayout,
      @NonNull ConstraintLayout mailAlreadyPickedConstraintLayout,
      @NonNull RadioButton mailAlreadyPickedRadioBtn,
      @NonNull ImageView mailAlreadyWarningIconImageView,
      @NonNull RadioGroup pickupRequestRadioGrp, @NonNull TextView selectDateTextView,
      @NonNull RecyclerView selectTimeSlotRecyclerView, @NonNull TextView selectTimeTextView,
      @NonNull View separator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addMailAddCommentEditText = addMailAddCommentEditText;
    this.addMailAddCommentEditTextLayout = addMailAddCommentEditTextLayout;
    this.addMailConstraintLayout = addMailConstraintLayout;
    this.addMailNoteTextView = addMailNoteTextView;
    this.addMailRadioBtn = addMailRadioBtn;
    this.addMailWarningIconImageView = addMailWarningIconImageView;
    this.appbar = appbar;
    this.constraintScrollview = constraintScrollview;
    this.datePickerTextView = datePickerTextView;
    this.mailAlreadyAddCommentEditText = mailAlreadyAddCommentEditText;
    this.mailAlreadyAddCommentEditTextLayout = mailAlreadyAddCommentEditTextLayout;
    this.mailAlreadyPickedConstraintLayout = mailAlreadyPickedConstraintLayout;
    this.mailAlreadyPickedRadioBtn = mailAlreadyPickedRadioBtn;
    this.mailAlreadyWarningIconImageView = mailAlreadyWarningIconImageView;
    this.pickupRequestRadioGrp = pickupRequestRadioGrp;
    this.selectDateTextView = selectDateTextView;
    this.selectTimeSlotRecyclerView = selectTimeSlotRecyclerView;
    this.selectTimeTextView = selectTimeTextView;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; it returns the same view object that
   * bind received as its root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's LayoutParams from, so the
   * root's layout_ attributes take effect only once something adds it to a parent with its own
   * params.
   */
  @NonNull
  public static ActivityPickupRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent's type
    // without attaching; attaching with true would make inflate return the parent rather than the
    // new root.
    View root = inflater.inflate(R.layout.activity_pickup_request, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the view tree already exists; it inflates nothing and only looks up views
   * beneath rootView.
   */
  @NonNull
  public static ActivityPickupRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds that view's id, so
    // the code after the block knows which view was absent without a separate flag; success
    // returns from inside the block.
    missingId: {
      // When several views are absent, the earliest in this order is the one reported; for
      // example, if both appbar and toolbar are missing, the message names appbar.
      id = R.id.add_mail_add_comment_edit_text;
      // The generic lookup is cast to the variable's type, so a view with this id of another class
      // throws ClassCastException here instead of being reported as missing.
      AppCompatEditText addMailAddCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (addMailAddCommentEditText == null) {
        break missingId;
      }

      // This resource name ends in _Layout with a capital L, and a failure message prints it
      // exactly that way.
      id = R.id.add_mail_add_comment_edit_text_Layout;
      TextInputLayout addMailAddCommentEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMailAddCommentEditTextLayout == null) {
        break missingId;
      }

      id = R.id.add_mail_constraint_layout;
      ConstraintLayout addMailConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMailConstraintLayout == null) {
        break missingId;
      }

      id = R.id.add_mail_note_text_view;
      TextView addMailNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (addMailNoteTextView == null) {
        break missingId;
      }

      id = R.id.add_mail_radio_btn;
      RadioButton addMailRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMailRadioBtn == null) {
        break missingId;
      }

      id = R.id.add_mail_warning_icon_image_view;
      ImageView addMailWarningIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (addMailWarningIconImageView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.constraint_scrollview;
      ConstraintLayout constraintScrollview = ViewBindings.findChildViewById(rootView, id);
      if (constraintScrollview == null) {
        break missingId;
      }

      id = R.id.date_picker_text_view;
      TextView datePickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTextView == null) {
        break missingId;
      }

      id = R.id.mail_already_add_comment_edit_text;
      AppCompatEditText mailAlreadyAddCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (mailAlreadyAddCommentEditText == null) {
        break missingId;
      }

      id = R.id.mail_already_add_comment_edit_text_Layout;
      TextInputLayout mailAlreadyAddCommentEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailAlreadyAddCommentEditTextLayout == null) {
        break missingId;
      }

      id = R.id.mail_already_picked_constraint_layout;
      ConstraintLayout mailAlreadyPickedConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailAlreadyPickedConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mail_already_picked_radio_btn;
      RadioButton mailAlreadyPickedRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (mailAlreadyPickedRadioBtn == null) {
        break missingId;
      }

      id = R.id.mail_already_warning_icon_image_view;
      ImageView mailAlreadyWarningIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (mailAlreadyWarningIconImageView == null) {
        break missingId;
      }

      id = R.id.pickup_request_radio_grp;
      RadioGroup pickupRequestRadioGrp = ViewBindings.findChildViewById(rootView, id);
      if (pickupRequestRadioGrp == null) {
        break missingId;
      }

      id = R.id.select_date_text_view;
      TextView selectDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTextView == null) {
        break missingId;
      }

      id = R.id.select_time_slot_recycler_view;
      RecyclerView selectTimeSlotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeSlotRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_time_text_view;
      TextView selectTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeTextView == null) {
        break missingId;
      }

      // Any View subclass matches this variable, so this lookup can fail only if the id is absent.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the cast of rootView is the final check and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPickupRequestBinding((ConstraintLayout) rootView,
          addMailAddCommentEditText, addMailAddCommentEditTextLayout, addMailConstraintLayout,
          addMailNoteTextView, addMailRadioBtn, addMailWarningIconImageView, appbar,
          constraintScrollview, datePickerTextView, mailAlreadyAddCommentEditText,
          mailAlreadyAddCommentEditTextLayout, mailAlreadyPickedConstraintLayout,
          mailAlreadyPickedRadioBtn, mailAlreadyWarningIconImageView, pickupRequestRadioGrp,
          selectDateTextView, selectTimeSlotRecyclerView, selectTimeTextView, separator, toolbar);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // com.evribex.mailbox:id/toolbar, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever gets a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
