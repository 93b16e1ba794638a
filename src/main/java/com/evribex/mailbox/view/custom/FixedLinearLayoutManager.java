package com.evribex.mailbox.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose data is replaced while a layout is pending. RecyclerView can
 * then throw "Inconsistency detected" (IndexOutOfBoundsException); that layout pass is skipped
 * instead, and the next one, after notifyDataSetChanged, shows the new data. Predictive item
 * animations, which rely on the old positions, are off for the same reason.
 */
public class FixedLinearLayoutManager extends LinearLayoutManager {

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Skipped on purpose, see the class comment.
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
