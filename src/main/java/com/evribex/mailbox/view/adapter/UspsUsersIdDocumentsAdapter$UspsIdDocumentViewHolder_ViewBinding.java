/*
 * Connects each view field of the adapter's per-user view holder to its widget inside an inflated
 * item view, and later disconnects them. The constructor looks up every required id under the
 * given source view, casts it to the expected widget type and stores it straight into the holder's
 * package-visible field. unbind then nulls those same fields. The holder is the only state kept,
 * so unbind works once per binding and only after construction.
 */
package com.evribex.mailbox.view.adapter;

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
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder target;

  /**
   * Must run on the UI thread; source is the item view root that the ids are searched under. Each
   * lookup throws if an id is absent or its view has another type, naming the field in the
   * message, so a layout lacking any of these widgets fails here rather than later with a null
   * field.
   */
  @UiThread
  public UspsUsersIdDocumentsAdapter$UspsIdDocumentViewHolder_ViewBinding(UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder target,
      View source) {
    this.target = target;

    // Header widgets: the user's name, the arrow that is turned on expand, and the clickable
    // header row.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.expandArrow = Utils.findRequiredViewAsType(source, R.id.expandArrow, "field 'expandArrow'", ImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", ConstraintLayout.class);
    // Fields ending in 1 belong to the first ID document section; the fields ending in 2, from
    // documentTypeSpinner2 on, mirror them for the second section.
    target.documentTypeSpinner1 = Utils.findRequiredViewAsType(source, R.id.documentTypeSpinner1, "field 'documentTypeSpinner1'", Spinner.class);
    target.idTypeOther1 = Utils.findRequiredViewAsType(source, R.id.idTypeOther1, "field 'idTypeOther1'", TextInputEditText.class);
    target.idTypeOtherLayout1 = Utils.findRequiredViewAsType(source, R.id.idTypeOtherLayout1, "field 'idTypeOtherLayout1'", TextInputLayout.class);
    target.nameOnCard1 = Utils.findRequiredViewAsType(source, R.id.nameOnCard1, "field 'nameOnCard1'", TextInputEditText.class);
    target.nameOnCardLayout1 = Utils.findRequiredViewAsType(source, R.id.nameOnCardLayout1, "field 'nameOnCardLayout1'", TextInputLayout.class);
    target.idNumber1 = Utils.findRequiredViewAsType(source, R.id.idNumber1, "field 'idNumber1'", TextInputEditText.class);
    target.idNumberLayout1 = Utils.findRequiredViewAsType(source, R.id.idNumberLayout1, "field 'idNumberLayout1'", TextInputLayout.class);
    target.issuedBy1 = Utils.findRequiredViewAsType(source, R.id.issuedBy1, "field 'issuedBy1'", TextInputEditText.class);
    target.issuedByLayout1 = Utils.findRequiredViewAsType(source, R.id.issuedByLayout1, "field 'issuedByLayout1'", TextInputLayout.class);
    // Container shown or hidden as a whole when the row is expanded or collapsed.
    target.Id1Layout = Utils.findRequiredViewAsType(source, R.id.Id1Layout, "field 'Id1Layout'", ConstraintLayout.class);
    target.documentTypeSpinner2 = Utils.findRequiredViewAsType(source, R.id.documentTypeSpinner2, "field 'documentTypeSpinner2'", Spinner.class);
    target.idTypeOther2 = Utils.findRequiredViewAsType(source, R.id.idTypeOther2, "field 'idTypeOther2'", TextInputEditText.class);
    target.idTypeOtherLayout2 = Utils.findRequiredViewAsType(source, R.id.idTypeOtherLayout2, "field 'idTypeOtherLayout2'", TextInputLayout.class);
    target.nameOnCard2 = Utils.findRequiredViewAsType(source, R.id.nameOnCard2, "field 'nameOnCard2'", TextInputEditText.class);
    target.nameOnCardLayout2 = Utils.findRequiredViewAsType(source, R.id.nameOnCardLayout2, "field 'nameOnCardLayout2'", TextInputLayout.class);
    target.idNumber2 = Utils.findRequiredViewAsType(source, R.id.idNumber2, "field 'idNumber2'", TextInputEditText.class);
    target.idNumberLayout2 = Utils.findRequiredViewAsType(source, R.id.idNumberLayout2, "field 'idNumberLayout2'", TextInputLayout.class);
    target.issuedBy2 = Utils.findRequiredViewAsType(source, R.id.issuedBy2, "field 'issuedBy2'", TextInputEditText.class);
    target.issuedByLayout2 = Utils.findRequiredViewAsType(source, R.id.issuedByLayout2, "field 'issuedByLayout2'", TextInputLayout.class);
    target.Id2Layout = Utils.findRequiredViewAsType(source, R.id.Id2Layout, "field 'Id2Layout'", ConstraintLayout.class);
  }

  /**
   * Releases the view references; overriding classes must call through, as the annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder target = this.target;
    // Reading the field into a local first lets the method both detect a repeat call and clear the
    // field before it touches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the holder keeps no reference to the views after
    // unbinding.
    target.userName = null;
    target.expandArrow = null;
    target.headerLayout = null;
    target.documentTypeSpinner1 = null;
    target.idTypeOther1 = null;
    target.idTypeOtherLayout1 = null;
    target.nameOnCard1 = null;
    target.nameOnCardLayout1 = null;
    target.idNumber1 = null;
    target.idNumberLayout1 = null;
    target.issuedBy1 = null;
    target.issuedByLayout1 = null;
    target.Id1Layout = null;
    target.documentTypeSpinner2 = null;
    target.idTypeOther2 = null;
    target.idTypeOtherLayout2 = null;
    target.nameOnCard2 = null;
    target.nameOnCardLayout2 = null;
    target.idNumber2 = null;
    target.idNumberLayout2 = null;
    target.issuedBy2 = null;
    target.issuedByLayout2 = null;
    target.Id2Layout = null;
  }
}
