package com.evribex.mailbox.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager for lists whose data is replaced while a layout is pending. RecyclerView can
 * then throw "Inconsistency detected" (IndexOutOfBoundsException); that layout pass is skipped
 * instead, and the next one, after notifyDataSetChanged, shows the new data. Predictive item
 * animations, which rely on the old positions, are off for the same reason.
 */
public class FixedGridLayoutManager extends GridLayoutManager {

    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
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
