/*
 * Holds typed references to the views of the add-filter screen's layout, so callers can reach each
 * widget without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_add_filter and passes its root to bind. bind finds each required descendant by
 * ID and calls the private constructor only when every lookup has succeeded. The constructor
 * stores the root and the views in final fields, so an instance keeps pointing at the same view
 * objects for its whole life. If a required view is absent, bind stops at the first missing ID in
 * its lookup order and throws a NullPointerException that names that ID.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

/**
 * Implements ViewBinding, whose one required method is getRoot. Instances come only from bind,
 * directly or through inflate, because the constructor is private.
 */
public final class ActivityAddFilterBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. It is the container that bind searches,
     * not one of the looked-up children, and it is reachable from outside only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout activeLayout;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * The divider fields are typed as plain View, so a view of any class with these IDs passes the
     * lookup. Callers need a cast to use anything narrower than the View methods through them.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider7;

    @NonNull
    public final TextView effectedItems;

    @NonNull
    public final ConstraintLayout effectedItemsLayout;

    /**
     * The view with this ID must be an androidx SwitchCompat or a subclass. SwitchCompat does not
     * extend the platform Switch, so a platform Switch with the same ID would fail the cast in
     * bind.
     */
    @NonNull
    public final SwitchCompat filterActiveSwitch;

    @NonNull
    public final RadioButton filterApplyToAll;

    @NonNull
    public final RadioButton filterApplyToNew;

    @NonNull
    public final RadioGroup filterApplyToRadioGroup;

    @NonNull
    public final ConstraintLayout filterDetailsLayout;

    @NonNull
    public final CheckBox filterEnvelopeCheckBox;

    @NonNull
    public final CheckBox filterMagazineCheckBox;

    /**
     * Typed as the project's own AutoCapitalizeEditText. The layout must declare that class, or a
     * subclass, under this ID for the assignment in bind to succeed.
     */
    @NonNull
    public final AutoCapitalizeEditText filterNameInput;

    @NonNull
    public final TextInputLayout filterNameInputLayout;

    @NonNull
    public final ConstraintLayout filterOperationLayout;

    @NonNull
    public final RadioButton filterOperationRadioButton;

    @NonNull
    public final RadioGroup filterOperationRadioGroup;

    @NonNull
    public final CheckBox filterPackageCheckBox;

    @NonNull
    public final CheckBox filterPostcardCheckBox;

    @NonNull
    public final ConstraintLayout filterSenderLayout;

    /**
     * This input and filterSenderNameInputLayout below are found by separate lookups. bind checks
     * only that each exists with the right type, not how they are nested.
     */
    @NonNull
    public final TextInputEditText filterSenderNameInput;

    @NonNull
    public final TextInputLayout filterSenderNameInputLayout;

    /**
     * Typed as ImageView, so the cast in bind accepts ImageView and its subclasses. For example,
     * an ImageButton under this ID would pass, because ImageButton extends ImageView.
     */
    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final TextView mailActionsTextView;

    @NonNull
    public final ConstraintLayout mailTypeLayout;

    /**
     * ImageButton is narrower than ImageView. A plain ImageView declared under this ID would make
     * bind throw ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final ImageButton markImportantButton;

    @NonNull
    public final TextView moveFolderName;

    @NonNull
    public final RadioButton moveRadioButton;

    @NonNull
    public final ConstraintLayout moveSelectedFolderLayout;

    @NonNull
    public final RadioButton recycleRadioButton;

    @NonNull
    public final RadioButton scanRadioButton;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textViewApplyFilterTo;

    @NonNull
    public final TextView textViewMailItemType;

    @NonNull
    public final TextView textViewSender;

    /**
     * This is the AppCompat Toolbar from androidx.appcompat.widget, not android.widget.Toolbar. A
     * platform Toolbar with this ID would not satisfy the cast.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RadioButton transferRadioButton;

    @NonNull
    public final ConstraintLayout transferSelectedUserLayout;

    @NonNull
    public final TextView transferUserName;

    /**
     * The parameters follow the same order as the field declarations and the argument list in
     * bind. Many neighbours share a type: divider through divider7 are all View, and several
     * RadioButton and ConstraintLayout parameters sit side by side. Swapping two of them would
     * still compile and would silently point fields at the wrong widgets.
     */
    private ActivityAddFilterBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout activeLayout,
                                     @NonNull AppBarLayout appbar,
                                     @NonNull View divider,
                                     @NonNull View divider3,
                                     @NonNull View divider4,
                                     @NonNull View divider5,
                                     @NonNull View divider6,
                                     @NonNull View divider7,
                                     @NonNull TextView effectedItems,
                                     @NonNull ConstraintLayout effectedItemsLayout,
                                     @NonNull SwitchCompat filterActiveSwitch,
                                     @NonNull RadioButton filterApplyToAll,
                                     @NonNull RadioButton filterApplyToNew,
                                     @NonNull RadioGroup filterApplyToRadioGroup,
                                     @NonNull ConstraintLayout filterDetailsLayout,
                                     @NonNull CheckBox filterEnvelopeCheckBox,
                                     @NonNull CheckBox filterMagazineCheckBox,
                                     @NonNull AutoCapitalizeEditText filterNameInput,
                                     @NonNull TextInputLayout filterNameInputLayout,
                                     @NonNull ConstraintLayout filterOperationLayout,
                                     @NonNull RadioButton filterOperationRadioButton,
                                     @NonNull RadioGroup filterOperationRadioGroup,
                                     @NonNull CheckBox filterPackageCheckBox,
                                     @NonNull CheckBox filterPostcardCheckBox,
                                     @NonNull ConstraintLayout filterSenderLayout,
                                     @NonNull TextInputEditText filterSenderNameInput,
                                     @NonNull TextInputLayout filterSenderNameInputLayout,
                                     @NonNull ImageView imageView2,
                                     @NonNull ImageView imageView3,
                                     @NonNull ImageView imageView6,
                                     @NonNull TextView mailActionsTextView,
                                     @NonNull ConstraintLayout mailTypeLayout,
                                     @NonNull ImageButton markImportantButton,
                                     @NonNull TextView moveFolderName,
                                     @NonNull RadioButton moveRadioButton,
                                     @NonNull ConstraintLayout moveSelectedFolderLayout,
                                     @NonNull RadioButton recycleRadioButton,
                                     @NonNull RadioButton scanRadioButton,
                                     @NonNull TextView textView7,
                                     @NonNull TextView textViewApplyFilterTo,
                                     @NonNull TextView textViewMailItemType,
                                     @NonNull TextView textViewSender,
                                     @NonNull Toolbar toolbar,
                                     @NonNull RadioButton transferRadioButton,
                                     @NonNull ConstraintLayout transferSelectedUserLayout,
                                     @NonNull TextView transferUserName) {
        // Each line stores the reference it was given, so fields and the view tree share the same
        // objects. Changes made through a field show up on screen directly.
        this.rootView = rootView;
        this.activeLayout = activeLayout;
        this.appbar = appbar;
        this.divider = divider;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.effectedItems = effectedItems;
        this.effectedItemsLayout = effectedItemsLayout;
        this.filterActiveSwitch = filterActiveSwitch;
        this.filterApplyToAll = filterApplyToAll;
        this.filterApplyToNew = filterApplyToNew;
        this.filterApplyToRadioGroup = filterApplyToRadioGroup;
        this.filterDetailsLayout = filterDetailsLayout;
        this.filterEnvelopeCheckBox = filterEnvelopeCheckBox;
        this.filterMagazineCheckBox = filterMagazineCheckBox;
        this.filterNameInput = filterNameInput;
        this.filterNameInputLayout = filterNameInputLayout;
        this.filterOperationLayout = filterOperationLayout;
        this.filterOperationRadioButton = filterOperationRadioButton;
        this.filterOperationRadioGroup = filterOperationRadioGroup;
        this.filterPackageCheckBox = filterPackageCheckBox;
        this.filterPostcardCheckBox = filterPostcardCheckBox;
        this.filterSenderLayout = filterSenderLayout;
        this.filterSenderNameInput = filterSenderNameInput;
        this.filterSenderNameInputLayout = filterSenderNameInputLayout;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView6 = imageView6;
        this.mailActionsTextView = mailActionsTextView;
        this.mailTypeLayout = mailTypeLayout;
        this.markImportantButton = markImportantButton;
        this.moveFolderName = moveFolderName;
        this.moveRadioButton = moveRadioButton;
        this.moveSelectedFolderLayout = moveSelectedFolderLayout;
        this.recycleRadioButton = recycleRadioButton;
        this.scanRadioButton = scanRadioButton;
        this.textView7 = textView7;
        this.textViewApplyFilterTo = textViewApplyFilterTo;
        this.textViewMailItemType = textViewMailItemType;
        this.textViewSender = textViewSender;
        this.toolbar = toolbar;
        this.transferRadioButton = transferRadioButton;
        this.transferSelectedUserLayout = transferSelectedUserLayout;
        this.transferUserName = transferUserName;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout. Callers get the root's layout API
     * without a cast, and the object is the same one bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers that attach the root themselves, for example by passing
     * getRoot() to an activity's setContentView.
     */
    @NonNull
    public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // returned root stays detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true, a null
     * parent makes the addView call below throw a NullPointerException.
     */
    @NonNull
    public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent is still used to create
        // suitable layout parameters for the root, and attaching, when asked for, is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_add_filter, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If bind then throws for a missing view, the root
            // has already been added to parent and stays there.
            parent.addView(root);
        }
        // Both inflate forms end here, so they share bind's lookups and its exception for a
        // missing view.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that contains every required descendant. The cast to
     * ConstraintLayout is applied only after all lookups pass, so a wrong root type with all
     * children present surfaces as a ClassCastException rather than a missing-ID message.
     */
    @NonNull
    public static ActivityAddFilterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed and can be used to build the error message.
        int id;
        // A labeled block rather than a loop: any break jumps straight past the successful return
        // to the error path. The label does not clash with the later local variable missingId,
        // because Java keeps labels and variables in separate namespaces.
        missingId: {
            // The assignment to id before each lookup is what makes the error precise. The ID
            // reported is always the last one assigned, which is the lookup that just failed.
            id = R.id.activeLayout;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // return type is inferred from the variable, so a view found under this ID but of an
            // incompatible class throws ClassCastException here instead of yielding null.
            ConstraintLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
            if (activeLayout == null) {
                // The lookups run in a fixed order, and the first failure ends bind. If both
                // appbar and toolbar were missing, only appbar would be named, since it is checked
                // first.
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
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

            id = R.id.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.divider6;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }

            id = R.id.divider7;
            View divider7 = ViewBindings.findChildViewById(rootView, id);
            if (divider7 == null) {
                break missingId;
            }

            id = R.id.effectedItems;
            TextView effectedItems = ViewBindings.findChildViewById(rootView, id);
            if (effectedItems == null) {
                break missingId;
            }

            id = R.id.effectedItemsLayout;
            ConstraintLayout effectedItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (effectedItemsLayout == null) {
                break missingId;
            }

            // Same pattern as every lookup: assign id, find, break on null. An incompatible widget
            // class under this ID fails with ClassCastException at this line, not through the
            // missing-ID path.
            id = R.id.filterActiveSwitch;
            SwitchCompat filterActiveSwitch = ViewBindings.findChildViewById(rootView, id);
            if (filterActiveSwitch == null) {
                break missingId;
            }

            id = R.id.filterApplyToAll;
            RadioButton filterApplyToAll = ViewBindings.findChildViewById(rootView, id);
            if (filterApplyToAll == null) {
                break missingId;
            }

            id = R.id.filterApplyToNew;
            RadioButton filterApplyToNew = ViewBindings.findChildViewById(rootView, id);
            if (filterApplyToNew == null) {
                break missingId;
            }

            id = R.id.filterApplyToRadioGroup;
            RadioGroup filterApplyToRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterApplyToRadioGroup == null) {
                break missingId;
            }

            id = R.id.filterDetailsLayout;
            ConstraintLayout filterDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterDetailsLayout == null) {
                break missingId;
            }

            id = R.id.filterEnvelopeCheckBox;
            CheckBox filterEnvelopeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (filterEnvelopeCheckBox == null) {
                break missingId;
            }

            id = R.id.filterMagazineCheckBox;
            CheckBox filterMagazineCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (filterMagazineCheckBox == null) {
                break missingId;
            }

            // A custom view class is resolved like the library ones. The layout file decides what
            // is instantiated, and this line only checks the resulting object against
            // AutoCapitalizeEditText.
            id = R.id.filterNameInput;
            AutoCapitalizeEditText filterNameInput = ViewBindings.findChildViewById(rootView, id);
            if (filterNameInput == null) {
                break missingId;
            }

            id = R.id.filterNameInputLayout;
            TextInputLayout filterNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterNameInputLayout == null) {
                break missingId;
            }

            id = R.id.filterOperationLayout;
            ConstraintLayout filterOperationLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterOperationLayout == null) {
                break missingId;
            }

            id = R.id.filterOperationRadioButton;
            RadioButton filterOperationRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (filterOperationRadioButton == null) {
                break missingId;
            }

            id = R.id.filterOperationRadioGroup;
            RadioGroup filterOperationRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterOperationRadioGroup == null) {
                break missingId;
            }

            id = R.id.filterPackageCheckBox;
            CheckBox filterPackageCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (filterPackageCheckBox == null) {
                break missingId;
            }

            id = R.id.filterPostcardCheckBox;
            CheckBox filterPostcardCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (filterPostcardCheckBox == null) {
                break missingId;
            }

            id = R.id.filterSenderLayout;
            ConstraintLayout filterSenderLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterSenderLayout == null) {
                break missingId;
            }

            id = R.id.filterSenderNameInput;
            TextInputEditText filterSenderNameInput = ViewBindings.findChildViewById(rootView, id);
            if (filterSenderNameInput == null) {
                break missingId;
            }

            id = R.id.filterSenderNameInputLayout;
            TextInputLayout filterSenderNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterSenderNameInputLayout == null) {
                break missingId;
            }

            // The lookups follow the field order, not the order of views on screen. Adding a view
            // means adding a field, a constructor parameter, an assignment and a lookup here, all
            // kept in the same position.
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.mailActionsTextView;
            TextView mailActionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (mailActionsTextView == null) {
                break missingId;
            }

            id = R.id.mailTypeLayout;
            ConstraintLayout mailTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mailTypeLayout == null) {
                break missingId;
            }

            id = R.id.markImportantButton;
            ImageButton markImportantButton = ViewBindings.findChildViewById(rootView, id);
            if (markImportantButton == null) {
                break missingId;
            }

            id = R.id.moveFolderName;
            TextView moveFolderName = ViewBindings.findChildViewById(rootView, id);
            if (moveFolderName == null) {
                break missingId;
            }

            id = R.id.moveRadioButton;
            RadioButton moveRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (moveRadioButton == null) {
                break missingId;
            }

            id = R.id.moveSelectedFolderLayout;
            ConstraintLayout moveSelectedFolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (moveSelectedFolderLayout == null) {
                break missingId;
            }

            id = R.id.recycleRadioButton;
            RadioButton recycleRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (recycleRadioButton == null) {
                break missingId;
            }

            id = R.id.scanRadioButton;
            RadioButton scanRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (scanRadioButton == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textViewApplyFilterTo;
            TextView textViewApplyFilterTo = ViewBindings.findChildViewById(rootView, id);
            if (textViewApplyFilterTo == null) {
                break missingId;
            }

            id = R.id.textViewMailItemType;
            TextView textViewMailItemType = ViewBindings.findChildViewById(rootView, id);
            if (textViewMailItemType == null) {
                break missingId;
            }

            id = R.id.textViewSender;
            TextView textViewSender = ViewBindings.findChildViewById(rootView, id);
            if (textViewSender == null) {
                break missingId;
            }

            // The inferred type is the AppCompat Toolbar imported at the top. Changing the import
            // would change which class the found view must be.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.transferRadioButton;
            RadioButton transferRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (transferRadioButton == null) {
                break missingId;
            }

            id = R.id.transferSelectedUserLayout;
            ConstraintLayout transferSelectedUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (transferSelectedUserLayout == null) {
                break missingId;
            }

            // Last lookup. Once it passes, every local is non-null and control falls through to
            // the return, so the code after the labeled block runs only after a break.
            id = R.id.transferUserName;
            TextView transferUserName = ViewBindings.findChildViewById(rootView, id);
            if (transferUserName == null) {
                break missingId;
            }

            // Builds the binding only after every lookup has succeeded. The arguments must line up
            // one for one with the constructor's parameter list. The cast of rootView runs last
            // and throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityAddFilterBinding((ConstraintLayout) rootView, activeLayout, appbar,
                    divider, divider3, divider4, divider5, divider6, divider7, effectedItems,
                    effectedItemsLayout, filterActiveSwitch, filterApplyToAll, filterApplyToNew,
                    filterApplyToRadioGroup, filterDetailsLayout, filterEnvelopeCheckBox,
                    filterMagazineCheckBox, filterNameInput, filterNameInputLayout,
                    filterOperationLayout, filterOperationRadioButton, filterOperationRadioGroup,
                    filterPackageCheckBox, filterPostcardCheckBox, filterSenderLayout,
                    filterSenderNameInput, filterSenderNameInputLayout, imageView2, imageView3,
                    imageView6, mailActionsTextView, mailTypeLayout, markImportantButton,
                    moveFolderName, moveRadioButton, moveSelectedFolderLayout, recycleRadioButton,
                    scanRadioButton, textView7, textViewApplyFilterTo, textViewMailItemType,
                    textViewSender, toolbar, transferRadioButton, transferSelectedUserLayout,
                    transferUserName);
        }
        // getResourceName gives the full "package:type/entry" form. For example, a missing toolbar
        // yields "com.evribex.mailbox:id/toolbar" in the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so neither bind nor inflate ever
        // hands back a partly filled binding. The message pairs a fixed prefix with the resolved
        // resource name of the first missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
