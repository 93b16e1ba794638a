/*
 * Binds the item_faq layout: a question and an answer text view, expand and collapse arrow images,
 * and a question ConstraintLayout, all under a ConstraintLayout root. The inflate overloads create
 * the view tree and pass it to bind. bind finds each child by id and throws a NullPointerException
 * naming the first id it cannot find. One field, faqLayout, is not looked up at all; it is the
 * root itself.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView collapseArrow;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final ConstraintLayout faqLayout;

  @NonNull
  public final TextView question;

  @NonNull
  public final ConstraintLayout questionLayout;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull ImageView collapseArrow, @NonNull ImageView expandArrow,
      @NonNull ConstraintLayout faqLayout, @NonNull TextView question,
      @NonNull ConstraintLayout questionLayout) {
    this.rootView = rootView;
    this.answer = answer;
    this.collapseArrow = collapseArrow;
    this.expandArrow = expandArrow;
    this.faqLayout = faqLayout;
    this.question = question;
    this.questionLayout = questionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate with attachToRoot false returns the item's own root, which bind needs; attaching to
    // the parent, if asked for, follows.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.collapseArrow;
      ImageView collapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (collapseArrow == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      // faqLayout is the root view itself, so it needs no id lookup or null check, and faqLayout
      // and getRoot() return the same object.
      ConstraintLayout faqLayout = (ConstraintLayout) rootView;

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      // questionLayout is a separate ConstraintLayout found by id, distinct from the root held in
      // faqLayout.
      ConstraintLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      return new ItemFaqBinding((ConstraintLayout) rootView, answer, collapseArrow, expandArrow,
          faqLayout, question, questionLayout);
    }
    // id still holds the id whose lookup failed, for example R.id.question if answer and both
    // arrows were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
