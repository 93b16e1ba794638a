/*
 * Binds the fragment_pending_consolidation layout to typed fields: a list of consolidation items
 * inside a swipe-to-refresh container, plus an empty-state layout with an image and a message. The
 * inflate overloads build the view tree and hand its root to bind. bind resolves the five children
 * in a fixed order and throws on the first one missing. Only bind calls the private constructor,
 * after all lookups have passed, so every child field of an instance is non-null.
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
public final class FragmentPendingConsolidationBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot and cast from the view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView consolidationItemsRecyclerView;

    @NonNull
    public final ImageView noItemsImage;

    @NonNull
    public final ConstraintLayout noItemsLayout;

    @NonNull
    public final TextView noItemsMessage;

    /**
     * Looked up under swipe_container, not the swipeContainer ID that the outgoing and picked-up
     * layouts use. This layout must therefore declare that exact name.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    private FragmentPendingConsolidationBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView consolidationItemsRecyclerView, @NonNull ImageView noItemsImage,
            @NonNull ConstraintLayout noItemsLayout, @NonNull TextView noItemsMessage,
            @NonNull SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.consolidationItemsRecyclerView = consolidationItemsRecyclerView;
        this.noItemsImage = noItemsImage;
        this.noItemsLayout = noItemsLayout;
        this.noItemsMessage = noItemsMessage;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPendingConsolidationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPendingConsolidationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind always receives the layout's own root. Attaching
        // is left to the explicit addView when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pending_consolidation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPendingConsolidationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id naming the missing view, which skips the
        // constructor and falls through to the throw.
        missingId: {
            id = R.id.consolidation_items_recycler_view;
            RecyclerView consolidationItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (consolidationItemsRecyclerView == null) {
                break missingId;
            }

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

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            // The cast works only when the layout's root element is a ConstraintLayout. Any other
            // root throws ClassCastException here, after all five lookups have passed.
            return new FragmentPendingConsolidationBinding((ConstraintLayout) rootView,
                    consolidationItemsRecyclerView, noItemsImage, noItemsLayout, noItemsMessage,
                    swipeContainer);
        }
        // The failing ID is turned into its resource name for the message. For example, if the
        // recycler view is absent, the first check breaks and the exception names
        // consolidation_items_recycler_view without checking the rest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
