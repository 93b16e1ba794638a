/*
 * Binds the fragment_pending_consolidation_requests layout to typed fields: a consolidation item
 * list and an empty-state layout with an image and a message, with no refresh container. The
 * inflate overloads build the view tree and pass its root to bind. bind finds the four children in
 * order and throws, naming the first one it cannot find. Only bind calls the private constructor,
 * and only after every lookup has returned a view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

@SuppressWarnings("ALL")
public final class FragmentPendingConsolidationRequestsBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot. It is cast from the view handed to bind, so the
     * top element must be a ConstraintLayout.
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

    private FragmentPendingConsolidationRequestsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView consolidationItemsRecyclerView, @NonNull ImageView noItemsImage,
            @NonNull ConstraintLayout noItemsLayout, @NonNull TextView noItemsMessage) {
        this.rootView = rootView;
        this.consolidationItemsRecyclerView = consolidationItemsRecyclerView;
        this.noItemsImage = noItemsImage;
        this.noItemsLayout = noItemsLayout;
        this.noItemsMessage = noItemsMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPendingConsolidationRequestsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the result is detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPendingConsolidationRequestsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout's root.
        // The parent, if any, only contributes layout params until the explicit addView.
        View root = inflater.inflate(R.layout.fragment_pending_consolidation_requests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPendingConsolidationRequestsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as an early exit: a null lookup breaks out with id still set to the
        // view that was not found.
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

            // Reached only after all four children were found.
            return new FragmentPendingConsolidationRequestsBinding((ConstraintLayout) rootView,
                    consolidationItemsRecyclerView, noItemsImage, noItemsLayout, noItemsMessage);
        }
        // Only the first missing ID is reported. For example, if noItemsImage and noItemsMessage
        // are both absent, the message names noItemsImage, because the checks stop at the second
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
