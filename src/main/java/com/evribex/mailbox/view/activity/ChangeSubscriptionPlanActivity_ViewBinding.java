/*
 * Connects ChangeSubscriptionPlanActivity's toolbar, plan list and refresh layout to their views
 * by id, and clears them again on unbind. The one-argument constructor searches the activity's
 * decor view. unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ChangeSubscriptionPlanActivity_ViewBinding implements Unbinder {
    private ChangeSubscriptionPlanActivity target;

    public ChangeSubscriptionPlanActivity_ViewBinding(ChangeSubscriptionPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeSubscriptionPlanActivity_ViewBinding(ChangeSubscriptionPlanActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.plansRecyclerView = Utils.findRequiredViewAsType(source, R.id.plansRecyclerView, "field 'plansRecyclerView'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChangeSubscriptionPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind fail.
        this.target = null;

        target.toolbar = null;
        target.plansRecyclerView = null;
        target.swipeContainer = null;
    }
}
