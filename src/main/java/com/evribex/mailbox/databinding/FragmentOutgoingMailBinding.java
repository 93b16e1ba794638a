/*
 * Binds the fragment_outgoing_mail layout, a tab strip and a view pager under a ConstraintLayout
 * root, to typed fields. Both inflate overloads pass their root to bind, which resolves the two
 * children and throws with the name of the first one it cannot find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;

@SuppressWarnings("ALL")
public final class FragmentOutgoingMailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout outgoingTabs;

    @NonNull
    public final ViewPager outgoingViewpager;

    private FragmentOutgoingMailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout outgoingTabs, @NonNull ViewPager outgoingViewpager) {
        this.rootView = rootView;
        this.outgoingTabs = outgoingTabs;
        this.outgoingViewpager = outgoingViewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOutgoingMailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOutgoingMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_outgoing_mail, parent, false);
        // Adding the root by hand after inflating with attachToRoot false means the returned root
        // is the layout's own, whether or not it was added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOutgoingMailBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor and leaves id set to the lookup that
        // returned null.
        missingId: {
            id = R.id.outgoing_tabs;
            TabLayout outgoingTabs = ViewBindings.findChildViewById(rootView, id);
            if (outgoingTabs == null) {
                break missingId;
            }

            id = R.id.outgoing_viewpager;
            ViewPager outgoingViewpager = ViewBindings.findChildViewById(rootView, id);
            if (outgoingViewpager == null) {
                break missingId;
            }

            return new FragmentOutgoingMailBinding((ConstraintLayout) rootView, outgoingTabs,
                    outgoingViewpager);
        }
        // If outgoing_tabs is absent, the view pager is never looked up, and the message names
        // outgoing_tabs even when both are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
