/*
 * Holds typed references to the views of the item_usps_id_document layout so callers reach them
 * without their own lookups. Both inflate overloads end in bind, which searches the root for each
 * required child by resource id and hands the results to the private constructor, so an instance
 * exists only once all twenty-five child views were found. The children form two parallel sets
 * whose names end in 1 and 2. Each set has a container, a spinner, a document type layout, a label
 * and three AutoCapitalizeEditText fields with their TextInputLayouts. Single expandArrow,
 * headerLayout, layoutType, note and userName views sit beside them.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

/**
 * Every field is final and set once in the private constructor, and bind is the only caller of
 * that constructor, so a binding never changes which views it points to.
 */
public final class ItemUspsIdDocumentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the very view passed to bind cast to ConstraintLayout; it stays
   * private and is read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout Id1Layout;

  @NonNull
  public final ConstraintLayout Id2Layout;

  @NonNull
  public final TextInputLayout documentTypeLayout1;

  @NonNull
  public final TextInputLayout documentTypeLayout2;

  @NonNull
  public final Spinner documentTypeSpinner1;

  @NonNull
  public final Spinner documentTypeSpinner2;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The six AutoCapitalizeEditText fields use the project's own type, so the views under these ids
   * must be of that class, or the assignment from findChildViewById in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutoCapitalizeEditText idNumber1;

  @NonNull
  public final AutoCapitalizeEditText idNumber2;

  @NonNull
  public final TextInputLayout idNumberLayout1;

  @NonNull
  public final TextInputLayout idNumberLayout2;

  @NonNull
  public final AutoCapitalizeEditText issuedBy1;

  @NonNull
  public final AutoCapitalizeEditText issuedBy2;

  @NonNull
  public final TextInputLayout issuedByLayout1;

  @NonNull
  public final TextInputLayout issuedByLayout2;

  @NonNull
  public final TextInputLayout layoutType;

  @NonNull
  public final AutoCapitalizeEditText nameOnCard1;

  @NonNull
  public final AutoCapitalizeEditText nameOnCard2;

  @NonNull
  public final TextInputLayout nameOnCardLayout1;

  @NonNull
  public final TextInputLayout nameOnCardLayout2;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView userName;

  /**
   * Only stores what bind found, with no lookups or null checks of its own, which is why bind must
   * confirm each view before calling it.
   */
  private ItemUspsIdDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Id1Layout, @NonNull ConstraintLayout Id2Layout,
      @NonNull TextInputLayout documentTypeLayout1, @NonNull TextInputLayout documentTypeLayout2,
      @NonNull Spinner documentTypeSpinner1, @NonNull Spinner documentTypeSpinner2,
      @NonNull ImageView expandArrow, @NonNull ConstraintLayout headerLayout,
      @NonNull AutoCapitalizeEditText idNumber1, @NonNull AutoCapitalizeEditText idNumber2,
      @NonNull TextInputLayout idNumberLayout1, @NonNull TextInputLayout idNumberLayout2,
      @NonNull AutoCapitalizeEditText issuedBy1, @NonNull AutoCapitalizeEditText issuedBy2,
      @NonNull TextInputLayout issuedByLayout1, @NonNull TextInputLayout issuedByLayout2,
      @NonNull TextInputLayout layoutType, @NonNull AutoCapitalizeEditText nameOnCard1,
      @NonNull AutoCapitalizeEditText nameOnCard2, @NonNull TextInputLayout nameOnCardLayout1,
      @NonNull TextInputLayout nameOnCardLayout2, @NonNull TextView note, @NonNull TextView type1,
      @NonNull TextView type2, @NonNull TextView userName) {
    this.rootView = rootView;
    this.Id1Layout = Id1Layout;
    this.Id2Layout = Id2Layout;
    this.documentTypeLayout1 = documentTypeLayout1;
    this.documentTypeLayout2 = documentTypeLayout2;
    this.documentTypeSpinner1 = documentTypeSpinner1;
    this.documentTypeSpinner2 = documentTypeSpinner2;
    this.expandArrow = expandArrow;
    this.headerLayout = headerLayout;
    this.idNumber1 = idNumber1;
    this.idNumber2 = idNumber2;
    this.idNumberLayout1 = idNumberLayout1;
    this.idNumberLayout2 = idNumberLayout2;
    this.issuedBy1 = issuedBy1;
    this.issuedBy2 = issuedBy2;
    this.issuedByLayout1 = issuedByLayout1;
    this.issuedByLayout2 = issuedByLayout2;
    this.layoutType = layoutType;
    this.nameOnCard1 = nameOnCard1;
    this.nameOnCard2 = nameOnCard2;
    this.nameOnCardLayout1 = nameOnCardLayout1;
    this.nameOnCardLayout2 = nameOnCardLayout2;
    this.note = note;
    this.type1 = type1;
    this.type2 = type2;
    this.userName = userName;
  }

  /**
   * Returns the same root on every call; it has a parent only if inflate was told to attach it or
   * the caller added it elsewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static ItemUspsIdDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static ItemUspsIdDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own top view
    // rather than parent; bind needs that view to search and cast, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_usps_id_document, parent, false);
    if (attachToParent) {
      // Adding the view after inflation has the same effect as attachToRoot true but keeps root
      // pointing at the inflated layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field filled or throws; the view tree must contain all
   * twenty-five ids.
   */
  @NonNull
  public static ItemUspsIdDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the earliest is reported:
    // a tree lacking both expandArrow and note fails with expandArrow.
    missingId: {
      id = R.id.Id1Layout;
      // findChildViewById returns null when no child of rootView has the id, which is the only
      // path to the break; a view of a different class instead fails the assignment with
      // ClassCastException.
      ConstraintLayout Id1Layout = ViewBindings.findChildViewById(rootView, id);
      if (Id1Layout == null) {
        break missingId;
      }

      id = R.id.Id2Layout;
      ConstraintLayout Id2Layout = ViewBindings.findChildViewById(rootView, id);
      if (Id2Layout == null) {
        break missingId;
      }

      id = R.id.documentTypeLayout1;
      TextInputLayout documentTypeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeLayout1 == null) {
        break missingId;
      }

      id = R.id.documentTypeLayout2;
      TextInputLayout documentTypeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeLayout2 == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinner1;
      Spinner documentTypeSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner1 == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinner2;
      Spinner documentTypeSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner2 == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.idNumber1;
      AutoCapitalizeEditText idNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (idNumber1 == null) {
        break missingId;
      }

      id = R.id.idNumber2;
      AutoCapitalizeEditText idNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (idNumber2 == null) {
        break missingId;
      }

      id = R.id.idNumberLayout1;
      TextInputLayout idNumberLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLayout1 == null) {
        break missingId;
      }

      id = R.id.idNumberLayout2;
      TextInputLayout idNumberLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLayout2 == null) {
        break missingId;
      }

      id = R.id.issuedBy1;
      AutoCapitalizeEditText issuedBy1 = ViewBindings.findChildViewById(rootView, id);
      if (issuedBy1 == null) {
        break missingId;
      }

      id = R.id.issuedBy2;
      AutoCapitalizeEditText issuedBy2 = ViewBindings.findChildViewById(rootView, id);
      if (issuedBy2 == null) {
        break missingId;
      }

      id = R.id.issuedByLayout1;
      TextInputLayout issuedByLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (issuedByLayout1 == null) {
        break missingId;
      }

      id = R.id.issuedByLayout2;
      TextInputLayout issuedByLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (issuedByLayout2 == null) {
        break missingId;
      }

      id = R.id.layoutType;
      TextInputLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.nameOnCard1;
      AutoCapitalizeEditText nameOnCard1 = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCard1 == null) {
        break missingId;
      }

      id = R.id.nameOnCard2;
      AutoCapitalizeEditText nameOnCard2 = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCard2 == null) {
        break missingId;
      }

      id = R.id.nameOnCardLayout1;
      TextInputLayout nameOnCardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardLayout1 == null) {
        break missingId;
      }

      id = R.id.nameOnCardLayout2;
      TextInputLayout nameOnCardLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardLayout2 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemUspsIdDocumentBinding((ConstraintLayout) rootView, Id1Layout, Id2Layout,
          documentTypeLayout1, documentTypeLayout2, documentTypeSpinner1, documentTypeSpinner2,
          expandArrow, headerLayout, idNumber1, idNumber2, idNumberLayout1, idNumberLayout2,
          issuedBy1, issuedBy2, issuedByLayout1, issuedByLayout2, layoutType, nameOnCard1,
          nameOnCard2, nameOnCardLayout1, nameOnCardLayout2, note, type1, type2, userName);
    }
    // After a break, id still holds the value assigned just before the failed lookup, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
