/*
 * Connects drag-to-reorder gestures in a RecyclerView to FiltersAdapter. Rows may only be dragged
 * up or down, and swiping is off. While a drag runs, each step goes to the adapter's onItemMove.
 * The first source position and the last target position are kept in fields, so when the row is
 * released onItemDropped gets the whole move once before both fields reset. Row highlighting is
 * switched through FilterViewHolder's onItemSelected and onItemClear.
 */
package com.evribex.mailbox.view.custom;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evribex.mailbox.ui.filters_screen.adapter.FiltersAdapter;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private FiltersAdapter mAdapter;
    private int fromPosition = -1;
    private int toPosition = -1;

    public ItemTouchHelperCallback(FiltersAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press won't start a drag, so drags must be begun explicitly, for example through
        // ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {

        // Only the first step of a gesture records its start: dragging 2→3→4→5 keeps fromPosition
        // at 2 and ends with toPosition at 5.
        if (fromPosition == -1)
            fromPosition = source.getAdapterPosition();

        toPosition = target.getAdapterPosition();
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof FilterViewHolder) {
                FilterViewHolder myViewHolder = (FilterViewHolder) viewHolder;
                myViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // If the row was released without any move, both values are still -1 when passed here.
        mAdapter.onItemDropped(fromPosition, toPosition);
        toPosition = -1;
        fromPosition = -1;

        if (viewHolder instanceof FilterViewHolder) {
            FilterViewHolder myViewHolder = (FilterViewHolder) viewHolder;
            myViewHolder.onItemClear();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
