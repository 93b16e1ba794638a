/*
 * Wraps the activity_additional_fees layout so callers get typed, non-null references to its
 * toolbar, app bar, twenty TextViews and nine divider views. Either inflate overload builds the
 * view tree from that layout and passes its root to bind. bind looks up every required child by ID
 * and hands them all to the private constructor. Callers that already hold an inflated tree can
 * call bind directly. The object holds only final fields, so its references stay fixed for its
 * lifetime. If any one child is absent, bind throws rather than returning a partial binding.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * passed bind's null check and refers to a view inside the tree under getRoot().
 */
public final class ActivityAdditionalFeesBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot(). bind casts the view it receives to
     * ConstraintLayout, so a layout with a different root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * From here the TextViews come in pairs, each plain name followed by the same name ending in
     * Title. bind looks them up in this same order, and that order decides which missing ID is
     * reported first.
     */
    @NonNull
    public final TextView AdditionalReceived;

    @NonNull
    public final TextView AdditionalReceivedTitle;

    @NonNull
    public final TextView AdditionalRecipients;

    @NonNull
    public final TextView AdditionalRecipientsTitle;

    @NonNull
    public final TextView AdditionalUsers;

    @NonNull
    public final TextView AdditionalUsersTitle;

    @NonNull
    public final TextView LocalPickup;

    @NonNull
    public final TextView LocalPickupTitle;

    @NonNull
    public final TextView MailShredding;

    @NonNull
    public final TextView MailShreddingTitle;

    @NonNull
    public final TextView PackageForwarding;

    @NonNull
    public final TextView PackageForwardingTitle;

    @NonNull
    public final TextView PackageStorage;

    @NonNull
    public final TextView PackageStorageTitle;

    /**
     * Typed as AppBarLayout, so the view with this ID must be an AppBarLayout or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppBarLayout appbar;

    /**
     * The nine divider fields are declared as plain View, so bind accepts any view class under
     * these IDs without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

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
    public final View divider8;

    /**
     * The remaining six TextViews use lower camel case names but follow the same value-then-Title
     * pairing as the fields above.
     */
    @NonNull
    public final TextView mailForwarding;

    @NonNull
    public final TextView mailForwardingTitle;

    @NonNull
    public final TextView mailStorage;

    @NonNull
    public final TextView mailStorageTitle;

    @NonNull
    public final TextView openAndScan;

    @NonNull
    public final TextView openAndScanTitle;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use
     * the AppCompat class or a subclass for bind's assignment to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes already-checked views in the exact order bind passes them. Swapping two arguments of
     * the same type would still compile but bind the wrong views, so keep this list in step with
     * bind's return statement.
     */
    private ActivityAdditionalFeesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView AdditionalReceived, @NonNull TextView AdditionalReceivedTitle,
            @NonNull TextView AdditionalRecipients, @NonNull TextView AdditionalRecipientsTitle,
            @NonNull TextView AdditionalUsers, @NonNull TextView AdditionalUsersTitle,
            @NonNull TextView LocalPickup, @NonNull TextView LocalPickupTitle,
            @NonNull TextView MailShredding, @NonNull TextView MailShreddingTitle,
            @NonNull TextView PackageForwarding, @NonNull TextView PackageForwardingTitle,
            @NonNull TextView PackageStorage, @NonNull TextView PackageStorageTitle,
            @NonNull AppBarLayout appbar, @NonNull View divider, @NonNull View divider1,
            @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
            @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
            @NonNull View divider8, @NonNull TextView mailForwarding,
            @NonNull TextView mailForwardingTitle, @NonNull TextView mailStorage,
            @NonNull TextView mailStorageTitle, @NonNull TextView openAndScan,
            @NonNull TextView openAndScanTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.AdditionalReceived = AdditionalReceived;
        this.AdditionalReceivedTitle = AdditionalReceivedTitle;
        this.AdditionalRecipients = AdditionalRecipients;
        this.AdditionalRecipientsTitle = AdditionalRecipientsTitle;
        this.AdditionalUsers = AdditionalUsers;
        this.AdditionalUsersTitle = AdditionalUsersTitle;
        this.LocalPickup = LocalPickup;
        this.LocalPickupTitle = LocalPickupTitle;
        this.MailShredding = MailShredding;
        this.MailShreddingTitle = MailShreddingTitle;
        this.PackageForwarding = PackageForwarding;
        this.PackageForwardingTitle = PackageForwardingTitle;
        this.PackageStorage = PackageStorage;
        this.PackageStorageTitle = PackageStorageTitle;
        this.appbar = appbar;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.mailForwarding = mailForwarding;
        this.mailForwardingTitle = mailForwardingTitle;
        this.mailStorage = mailStorage;
        this.mailStorageTitle = mailStorageTitle;
        this.openAndScan = openAndScan;
        this.openAndScanTitle = openAndScanTitle;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same ConstraintLayout on every call, satisfying ViewBinding so generic code can
     * reach the top of the tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for when there is no parent: passing null and false inflates a detached
     * tree, which the caller must attach itself.
     */
    @NonNull
    public static ActivityAdditionalFeesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, since parent.addView is then
     * called on it.
     */
    @NonNull
    public static ActivityAdditionalFeesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given. The parent still supplies
        // layout parameters for the root, and inflate returns the new root instead of the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.activity_additional_fees, parent, false);
        // Attaching here, after inflation, gives the same end result as letting inflate attach,
        // while keeping root pointing at the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in field order and stops at the first one that
     * is absent. The shared id variable keeps that failing ID for the error message.
     */
    @NonNull
    public static ActivityAdditionalFeesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below, with id still set to the ID whose lookup returned null.
        missingId: {
            id = R.id.Additional_Received;
            // findChildViewById searches the root's children and their descendants, not rootView
            // itself. The result is cast to the declared type, so a view of another class under
            // this ID throws ClassCastException.
            TextView AdditionalReceived = ViewBindings.findChildViewById(rootView, id);
            if (AdditionalReceived == null) {
                break missingId;
            }

            id = R.id.Additional_Received_title;
            TextView AdditionalReceivedTitle = ViewBindings.findChildViewById(rootView, id);
            if (AdditionalReceivedTitle == null) {
                break missingId;
            }

            id = R.id.Additional_Recipients;
            TextView AdditionalRecipients = ViewBindings.findChildViewById(rootView, id);
            if (AdditionalRecipients == null) {
                break missingId;
            }

            id = R.id.Additional_Recipients_title;
            TextView AdditionalRecipientsTitle = ViewBindings.findChildViewById(rootView, id);
            if (AdditionalRecipientsTitle == null) {
                break missingId;
            }

            id = R.id.Additional_Users;
            TextView AdditionalUsers = ViewBindings.findChildViewById(rootView, id);
            if (AdditionalUsers == null) {
                break missingId;
            }

            id = R.id.Additional_Users_title;
            TextView AdditionalUsersTitle = ViewBindings.findChildViewById(rootView, id);
            if (AdditionalUsersTitle == null) {
                break missingId;
            }

            id = R.id.Local_Pickup;
            TextView LocalPickup = ViewBindings.findChildViewById(rootView, id);
            if (LocalPickup == null) {
                break missingId;
            }

            id = R.id.Local_Pickup_title;
            TextView LocalPickupTitle = ViewBindings.findChildViewById(rootView, id);
            if (LocalPickupTitle == null) {
                break missingId;
            }

            id = R.id.Mail_Shredding;
            TextView MailShredding = ViewBindings.findChildViewById(rootView, id);
            if (MailShredding == null) {
                break missingId;
            }

            id = R.id.Mail_Shredding_title;
            TextView MailShreddingTitle = ViewBindings.findChildViewById(rootView, id);
            if (MailShreddingTitle == null) {
                break missingId;
            }

            id = R.id.Package_Forwarding;
            TextView PackageForwarding = ViewBindings.findChildViewById(rootView, id);
            if (PackageForwarding == null) {
                break missingId;
            }

            id = R.id.Package_Forwarding_title;
            TextView PackageForwardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (PackageForwardingTitle == null) {
                break missingId;
            }

            id = R.id.Package_Storage;
            TextView PackageStorage = ViewBindings.findChildViewById(rootView, id);
            if (PackageStorage == null) {
                break missingId;
            }

            id = R.id.Package_Storage_title;
            TextView PackageStorageTitle = ViewBindings.findChildViewById(rootView, id);
            if (PackageStorageTitle == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // Every divider lookup must succeed too: a layout variant without one of these IDs
            // makes bind throw, even though the field is only a plain View.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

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

            id = R.id.divider8;
            View divider8 = ViewBindings.findChildViewById(rootView, id);
            if (divider8 == null) {
                break missingId;
            }

            id = R.id.mail_forwarding;
            TextView mailForwarding = ViewBindings.findChildViewById(rootView, id);
            if (mailForwarding == null) {
                break missingId;
            }

            id = R.id.mail_forwarding_title;
            TextView mailForwardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (mailForwardingTitle == null) {
                break missingId;
            }

            id = R.id.mail_Storage;
            TextView mailStorage = ViewBindings.findChildViewById(rootView, id);
            if (mailStorage == null) {
                break missingId;
            }

            id = R.id.mail_Storage_title;
            TextView mailStorageTitle = ViewBindings.findChildViewById(rootView, id);
            if (mailStorageTitle == null) {
                break missingId;
            }

            id = R.id.open_and_scan;
            TextView openAndScan = ViewBindings.findChildViewById(rootView, id);
            if (openAndScan == null) {
                break missingId;
            }

            id = R.id.open_and_scan_title;
            TextView openAndScanTitle = ViewBindings.findChildViewById(rootView, id);
            if (openAndScanTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all thirty-one lookups succeeded. The cast assumes the layout
            // root is a ConstraintLayout.
            return new ActivityAdditionalFeesBinding((ConstraintLayout) rootView, AdditionalReceived,
                    AdditionalReceivedTitle, AdditionalRecipients, AdditionalRecipientsTitle,
                    AdditionalUsers, AdditionalUsersTitle, LocalPickup, LocalPickupTitle,
                    MailShredding, MailShreddingTitle, PackageForwarding, PackageForwardingTitle,
                    PackageStorage, PackageStorageTitle, appbar, divider, divider1, divider2,
                    divider3, divider4, divider5, divider6, divider7, divider8, mailForwarding,
                    mailForwardingTitle, mailStorage, mailStorageTitle, openAndScan,
                    openAndScanTitle, toolbar);
        }
        // getResourceName gives the full package:type/entry name, so if only divider3 were missing
        // the message would end with id/divider3. An ID not in the resource table makes this call
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException whose message names the absent view, and it
        // propagates out of inflate as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
