package com.evribex.mailbox.Interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    /**
     * Starts dragging the row of viewHolder.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
