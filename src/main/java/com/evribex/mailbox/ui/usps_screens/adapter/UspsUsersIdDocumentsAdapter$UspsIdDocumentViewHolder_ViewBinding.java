/*
 * Connects one UspsIdDocumentViewHolder to the views of its item layout, and later disconnects it.
 * The constructor finds each view in source by its resource id and stores it in the holder's
 * matching field, so the holder's fields can be used only after this runs. unbind reverses that by
 * setting every field back to null and dropping its reference to the holder. That makes the binder
 * single-use: once unbound it cannot bind again, and a second unbind throws.
 */
package com.evribex.mailbox.ui.usps_screens.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class UspsUsersIdDocumentsAdapter$UspsIdDocumentViewHolder_ViewBinding implements Unbinder {
  private UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder target;

  /**
   * Must run on the UI thread because it reads the view hierarchy. The two document sections are
   * bound in the same pattern, one with suffix 1 and one with suffix 2.
   */
  @UiThread
  public UspsUsersIdDocumentsAdapter$UspsIdDocumentViewHolder_ViewBinding(
      UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here instead of leaving a null field to fail later.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.expandArrow = Utils.findRequiredViewAsType(source, R.id.expandArrow, "field 'expandArrow'", ImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", ConstraintLayout.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layoutType, "field 'layoutType'", TextInputLayout.class);
    target.documentTypeLayout1 = Utils.findRequiredViewAsType(source, R.id.documentTypeLayout1, "field 'documentTypeLayout1'", TextInputLayout.class);
    target.documentTypeSpinner1 = Utils.findRequiredViewAsType(source, R.id.documentTypeSpinner1, "field 'documentTypeSpinner1'", Spinner.class);
    target.nameOnCard1 = Utils.findRequiredViewAsType(source, R.id.nameOnCard1, "field 'nameOnCard1'", TextInputEditText.class);
    target.nameOnCardLayout1 = Utils.findRequiredViewAsType(source, R.id.nameOnCardLayout1, "field 'nameOnCardLayout1'", TextInputLayout.class);
    target.idNumber1 = Utils.findRequiredViewAsType(source, R.id.idNumber1, "field 'idNumber1'", TextInputEditText.class);
    target.idNumberLayout1 = Utils.findRequiredViewAsType(source, R.id.idNumberLayout1, "field 'idNumberLayout1'", TextInputLayout.class);
    target.issuedBy1 = Utils.findRequiredViewAsType(source, R.id.issuedBy1, "field 'issuedBy1'", TextInputEditText.class);
    target.issuedByLayout1 = Utils.findRequiredViewAsType(source, R.id.issuedByLayout1, "field 'issuedByLayout1'", TextInputLayout.class);
    target.Id1Layout = Utils.findRequiredViewAsType(source, R.id.Id1Layout, "field 'Id1Layout'", ConstraintLayout.class);
    target.documentTypeLayout2 = Utils.findRequiredViewAsType(source, R.id.documentTypeLayout2, "field 'documentTypeLayout2'", TextInputLayout.class);
    target.documentTypeSpinner2 = Utils.findRequiredViewAsType(source, R.id.documentTypeSpinner2, "field 'documentTypeSpinner2'", Spinner.class);
    target.nameOnCard2 = Utils.findRequiredViewAsType(source, R.id.nameOnCard2, "field 'nameOnCard2'", TextInputEditText.class);
    target.nameOnCardLayout2 = Utils.findRequiredViewAsType(source, R.id.nameOnCardLayout2, "field 'nameOnCardLayout2'", TextInputLayout.class);
    target.idNumber2 = Utils.findRequiredViewAsType(source, R.id.idNumber2, "field 'idNumber2'", TextInputEditText.class);
    target.idNumberLayout2 = Utils.findRequiredViewAsType(source, R.id.idNumberLayout2, "field 'idNumberLayout2'", TextInputLayout.class);
    target.issuedBy2 = Utils.findRequiredViewAsType(source, R.id.issuedBy2, "field 'issuedBy2'", TextInputEditText.class);
    target.issuedByLayout2 = Utils.findRequiredViewAsType(source, R.id.issuedByLayout2, "field 'issuedByLayout2'", TextInputLayout.class);
    target.Id2Layout = Utils.findRequiredViewAsType(source, R.id.Id2Layout, "field 'Id2Layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before this.target is cleared, so its fields can still be
    // nulled after the binder lets go of it.
    UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder target = this.target;
    // A null target means unbind has already run, and a second call is treated as an error instead
    // of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views even if the holder itself lives on. This list matches
    // the constructor field for field, so a view added there must also be added here.
    target.userName = null;
    target.expandArrow = null;
    target.headerLayout = null;
    target.layoutType = null;
    target.documentTypeLayout1 = null;
    target.documentTypeSpinner1 = null;
    target.nameOnCard1 = null;
    target.nameOnCardLayout1 = null;
    target.idNumber1 = null;
    target.idNumberLayout1 = null;
    target.issuedBy1 = null;
    target.issuedByLayout1 = null;
    target.Id1Layout = null;
    target.documentTypeLayout2 = null;
    target.documentTypeSpinner2 = null;
    target.nameOnCard2 = null;
    target.nameOnCardLayout2 = null;
    target.idNumber2 = null;
    target.idNumberLayout2 = null;
    target.issuedBy2 = null;
    target.issuedByLayout2 = null;
    target.Id2Layout = null;
  }
}
