/*
 * Binds the fragment_outgoing_items layout to typed fields: a shipment list inside a
 * swipe-to-refresh container, plus an empty-state layout holding an image and a message. Callers
 * either use one of the inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind resolves each required child in a fixed order and throws on the
 * first one it cannot find. The constructor is private and only bind calls it, after every lookup
 * has succeeded, so each child field of a built instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

@SuppressWarnings("ALL")
public final class FragmentOutgoingItemsBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. bind casts the view it receives to ConstraintLayout,
     * so the layout's top element must be one or the cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView noItemsImage;

    @NonNull
    public final ConstraintLayout noItemsLayout;

    @NonNull
    public final TextView noItemsMessage;

    @NonNull
    public final RecyclerView shipmentList;

    /**
     * Pull-to-refresh wrapper around the list content, found under the swipeContainer ID.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    private FragmentOutgoingItemsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView noItemsImage, @NonNull ConstraintLayout noItemsLayout,
            @NonNull TextView noItemsMessage, @NonNull RecyclerView shipmentList,
            @NonNull SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.noItemsImage = noItemsImage;
        this.noItemsLayout = noItemsLayout;
        this.noItemsMessage = noItemsMessage;
        this.shipmentList = shipmentList;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOutgoingItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOutgoingItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout params, and
        // attaching is done by the explicit addView below, so bind receives the layout's own root
        // in both cases.
        View root = inflater.inflate(R.layout.fragment_outgoing_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOutgoingItemsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a lookup that returns null breaks out with id still holding the failed
        // ID, and the code after the block turns that ID into the error message.
        missingId: {
            id = R.id.noItemsImage;
            ImageView noItemsImage = ViewBindings.findChildViewById(rootView, id);
            if (noItemsImage == null) {
                break missingId;
            }

            id = R.id.noItemsLayout;
            ConstraintLayout noItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noItemsLayout == null) {
                break missingId;
            }

            id = R.id.noItemsMessage;
            TextView noItemsMessage = ViewBindings.findChildViewById(rootView, id);
            if (noItemsMessage == null) {
                break missingId;
            }

            id = R.id.shipmentList;
            RecyclerView shipmentList = ViewBindings.findChildViewById(rootView, id);
            if (shipmentList == null) {
                break missingId;
            }

            id = R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new FragmentOutgoingItemsBinding((ConstraintLayout) rootView, noItemsImage,
                    noItemsLayout, noItemsMessage, shipmentList, swipeContainer);
        }
        // The check order decides what gets reported. If both noItemsLayout and swipeContainer are
        // absent, the sequence stops at noItemsLayout, and only that name appears in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
