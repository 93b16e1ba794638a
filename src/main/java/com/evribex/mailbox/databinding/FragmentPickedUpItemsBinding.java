/*
 * Binds the fragment_picked_up_items layout to typed fields: a list of picked-up items inside a
 * swipe-to-refresh container, plus an empty-state layout with an image and a message. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the five children in a
 * fixed order and throws on the first one absent. Only bind calls the private constructor, so a
 * returned instance has every child field set.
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
public final class FragmentPickedUpItemsBinding implements ViewBinding {
    /**
     * Top view of the layout, given back by getRoot. bind casts its argument to ConstraintLayout,
     * so any other root element fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView noItemsImage;

    @NonNull
    public final ConstraintLayout noItemsLayout;

    @NonNull
    public final TextView noItemsMessage;

    /**
     * List of picked-up items, looked up under pickedUpRecyclerView.
     */
    @NonNull
    public final RecyclerView pickedUpRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    private FragmentPickedUpItemsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView noItemsImage, @NonNull ConstraintLayout noItemsLayout,
            @NonNull TextView noItemsMessage, @NonNull RecyclerView pickedUpRecyclerView,
            @NonNull SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.noItemsImage = noItemsImage;
        this.noItemsLayout = noItemsLayout;
        this.noItemsMessage = noItemsMessage;
        this.pickedUpRecyclerView = pickedUpRecyclerView;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickedUpItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller owns placing the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPickedUpItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attachToRoot false. The addView below
        // attaches when asked, so bind gets the same root either way.
        View root = inflater.inflate(R.layout.fragment_picked_up_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPickedUpItemsBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this block with id holding that view's ID,
        // skipping construction and reaching the throw.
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

            id = R.id.pickedUpRecyclerView;
            RecyclerView pickedUpRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pickedUpRecyclerView == null) {
                break missingId;
            }

            id = R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            // Runs only when all five lookups succeeded.
            return new FragmentPickedUpItemsBinding((ConstraintLayout) rootView, noItemsImage,
                    noItemsLayout, noItemsMessage, pickedUpRecyclerView, swipeContainer);
        }
        // Check order picks the reported view. If pickedUpRecyclerView and swipeContainer are both
        // absent, the sequence stops at pickedUpRecyclerView, and only that name appears in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
