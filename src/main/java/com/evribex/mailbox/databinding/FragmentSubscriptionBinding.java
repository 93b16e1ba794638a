/*
 * Wraps an inflated layout whose root is a ScrollView and keeps typed references to its 31
 * required child views, so later code reaches them without another lookup. The two inflate methods
 * turn R.layout.fragment_subscription into a view tree and pass its root to bind. bind looks up
 * every child by id and throws an exception naming the first one that is absent. Otherwise it
 * hands all of them to the private constructor, which stores them in final fields. getRoot returns
 * that same root, so every field and the root belong to one view tree.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts its argument to ScrollView before storing
   * it, so a layout with a different root class fails with a ClassCastException, and only after
   * every child lookup has already succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and is assigned once in the constructor from bind's lookups, so
   * each holds a view that bind found non-null under the root.
   */
  @NonNull
  public final TextView LastChangeDate;

  @NonNull
  public final TextView LastChangeDateTitle;

  @NonNull
  public final TextView LastTransactionDate;

  @NonNull
  public final TextView LastTransactionDateTitle;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final TextView cardholderName;

  @NonNull
  public final TextView cardholderNameTitle;

  @NonNull
  public final TextView changeCreditCard;

  @NonNull
  public final TextView changeMyCurrentPlan;

  /**
   * This is the only field typed as Button; its lookup in bind checks that class.
   */
  @NonNull
  public final Button closeAccountButton;

  @NonNull
  public final TextView creditCardInformation;

  /**
   * This field, currentPlanLayout and proposedPlanLayout are typed as ConstraintLayout rather than
   * View, so their lookups in bind also check the view's class.
   */
  @NonNull
  public final ConstraintLayout creditCardLayout;

  @NonNull
  public final TextView currentPlan;

  @NonNull
  public final ConstraintLayout currentPlanLayout;

  @NonNull
  public final TextView currentPlanName;

  /**
   * The divider fields are typed only as View, so bind checks just that some view with each id
   * exists, whatever its class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView keepMyCurrentPlan;

  @NonNull
  public final TextView proposedPlan;

  @NonNull
  public final TextView proposedPlanDate;

  @NonNull
  public final ConstraintLayout proposedPlanLayout;

  @NonNull
  public final TextView proposedPlanName;

  @NonNull
  public final TextView showAdditionalFees;

  @NonNull
  public final TextView showAdditionalFeesForProposed;

  @NonNull
  public final TextView subscriptionNote1;

  @NonNull
  public final TextView subscriptionNote2;

  /**
   * The constructor is private, so instances come only from bind, which passes each view after its
   * null check; the constructor only stores the references.
   */
  private FragmentSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull TextView LastChangeDate, @NonNull TextView LastChangeDateTitle,
      @NonNull TextView LastTransactionDate, @NonNull TextView LastTransactionDateTitle,
      @NonNull TextView cardNumber, @NonNull TextView cardNumberTitle,
      @NonNull TextView cardholderName, @NonNull TextView cardholderNameTitle,
      @NonNull TextView changeCreditCard, @NonNull TextView changeMyCurrentPlan,
      @NonNull Button closeAccountButton, @NonNull TextView creditCardInformation,
      @NonNull ConstraintLayout creditCardLayout, @NonNull TextView currentPlan,
      @NonNull ConstraintLayout currentPlanLayout, @NonNull TextView currentPlanName,
      @NonNull View divider1, @NonNull View divider11, @NonNull View divider12,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull TextView keepMyCurrentPlan, @NonNull TextView proposedPlan,
      @NonNull TextView proposedPlanDate, @NonNull ConstraintLayout proposedPlanLayout,
      @NonNull TextView proposedPlanName, @NonNull TextView showAdditionalFees,
      @NonNull TextView showAdditionalFeesForProposed, @NonNull TextView subscriptionNote1,
      @NonNull TextView subscriptionNote2) {
    this.rootView = rootView;
    this.LastChangeDate = LastChangeDate;
    this.LastChangeDateTitle = LastChangeDateTitle;
    this.LastTransactionDate = LastTransactionDate;
    this.LastTransactionDateTitle = LastTransactionDateTitle;
    this.cardNumber = cardNumber;
    this.cardNumberTitle = cardNumberTitle;
    this.cardholderName = cardholderName;
    this.cardholderNameTitle = cardholderNameTitle;
    this.changeCreditCard = changeCreditCard;
    this.changeMyCurrentPlan = changeMyCurrentPlan;
    this.closeAccountButton = closeAccountButton;
    this.creditCardInformation = creditCardInformation;
    this.creditCardLayout = creditCardLayout;
    this.currentPlan = currentPlan;
    this.currentPlanLayout = currentPlanLayout;
    this.currentPlanName = currentPlanName;
    this.divider1 = divider1;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.keepMyCurrentPlan = keepMyCurrentPlan;
    this.proposedPlan = proposedPlan;
    this.proposedPlanDate = proposedPlanDate;
    this.proposedPlanLayout = proposedPlanLayout;
    this.proposedPlanName = proposedPlanName;
    this.showAdditionalFees = showAdditionalFees;
    this.showAdditionalFeesForProposed = showAdditionalFeesForProposed;
    this.subscriptionNote1 = subscriptionNote1;
    this.subscriptionNote2 = subscriptionNote2;
  }

  /**
   * Returns the ScrollView stored at construction; every call gives the same object.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no parent layout
   * params and is left detached.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then calls parent.addView itself when attachToParent
   * is true. Because of this, the binding's root is the inflated ScrollView rather than parent,
   * while passing parent still lets the root take layout params from it. If attachToParent is
   * true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from any already inflated tree, both for inflate and for callers holding a
   * view from elsewhere. The labeled block's only normal exit is the return, so reaching the lines
   * after it means a lookup failed and id still holds that lookup's id.
   */
  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Worked case: suppose the first four lookups succeed and cardNumber is absent. The fifth
    // lookup sets id to R.id.cardNumber and breaks out, the remaining 26 lookups never run, and
    // the exception names cardNumber's resource.
    missingId: {
      id = R.id.LastChangeDate;
      TextView LastChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (LastChangeDate == null) {
        break missingId;
      }

      id = R.id.LastChangeDateTitle;
      TextView LastChangeDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (LastChangeDateTitle == null) {
        break missingId;
      }

      id = R.id.LastTransactionDate;
      TextView LastTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (LastTransactionDate == null) {
        break missingId;
      }

      id = R.id.LastTransactionDateTitle;
      TextView LastTransactionDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (LastTransactionDateTitle == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberTitle;
      TextView cardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTitle == null) {
        break missingId;
      }

      id = R.id.cardholderName;
      TextView cardholderName = ViewBindings.findChildViewById(rootView, id);
      if (cardholderName == null) {
        break missingId;
      }

      id = R.id.cardholderNameTitle;
      TextView cardholderNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardholderNameTitle == null) {
        break missingId;
      }

      id = R.id.changeCreditCard;
      TextView changeCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (changeCreditCard == null) {
        break missingId;
      }

      id = R.id.changeMyCurrentPlan;
      TextView changeMyCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (changeMyCurrentPlan == null) {
        break missingId;
      }

      id = R.id.closeAccountButton;
      // Assigning the generic lookup result to a Button variable inserts a cast. A view with this
      // id that is not a Button therefore fails here with a ClassCastException instead of the
      // missing-view exception.
      Button closeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountButton == null) {
        break missingId;
      }

      id = R.id.creditCardInformation;
      TextView creditCardInformation = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInformation == null) {
        break missingId;
      }

      id = R.id.creditCardLayout;
      ConstraintLayout creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.currentPlan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.currentPlanLayout;
      ConstraintLayout currentPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanLayout == null) {
        break missingId;
      }

      id = R.id.currentPlanName;
      TextView currentPlanName = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanName == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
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

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.keepMyCurrentPlan;
      TextView keepMyCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (keepMyCurrentPlan == null) {
        break missingId;
      }

      id = R.id.proposedPlan;
      TextView proposedPlan = ViewBindings.findChildViewById(rootView, id);
      if (proposedPlan == null) {
        break missingId;
      }

      id = R.id.proposedPlanDate;
      TextView proposedPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (proposedPlanDate == null) {
        break missingId;
      }

      id = R.id.proposedPlanLayout;
      ConstraintLayout proposedPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (proposedPlanLayout == null) {
        break missingId;
      }

      id = R.id.proposedPlanName;
      TextView proposedPlanName = ViewBindings.findChildViewById(rootView, id);
      if (proposedPlanName == null) {
        break missingId;
      }

      id = R.id.showAdditionalFees;
      TextView showAdditionalFees = ViewBindings.findChildViewById(rootView, id);
      if (showAdditionalFees == null) {
        break missingId;
      }

      id = R.id.showAdditionalFeesForProposed;
      TextView showAdditionalFeesForProposed = ViewBindings.findChildViewById(rootView, id);
      if (showAdditionalFeesForProposed == null) {
        break missingId;
      }

      id = R.id.subscriptionNote1;
      TextView subscriptionNote1 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNote1 == null) {
        break missingId;
      }

      id = R.id.subscriptionNote2;
      TextView subscriptionNote2 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNote2 == null) {
        break missingId;
      }

      // Reached only after all 31 lookups returned non-null. The cast of rootView to ScrollView is
      // the only check made on the root itself.
      return new FragmentSubscriptionBinding((ScrollView) rootView, LastChangeDate,
          LastChangeDateTitle, LastTransactionDate, LastTransactionDateTitle, cardNumber,
          cardNumberTitle, cardholderName, cardholderNameTitle, changeCreditCard,
          changeMyCurrentPlan, closeAccountButton, creditCardInformation, creditCardLayout,
          currentPlan, currentPlanLayout, currentPlanName, divider1, divider11, divider12, divider2,
          divider3, divider4, keepMyCurrentPlan, proposedPlan, proposedPlanDate, proposedPlanLayout,
          proposedPlanName, showAdditionalFees, showAdditionalFeesForProposed, subscriptionNote1,
          subscriptionNote2);
    }
    // Converts the failing int id into its resource name, in the package:id/entry form, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a complete binding or an
    // exception, never a partly filled result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
