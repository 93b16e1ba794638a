package com.evribex.mailbox.Interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.evribex.mailbox.model.model.FilterModel;

/**
 * Actions on the rows of the filters list.
 */
public interface OnFiltersActionListener {
    void deleteFilters(FilterModel filterModel);

    void editFilters(FilterModel filterModel);

    /**
     * filterModel was dragged from oldPosition to newPosition; the list is already reordered.
     */
    void moveFilters(FilterModel filterModel, int oldPosition, int newPosition);

    /**
     * The drag handle of a row was touched, so a drag of that row should start.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
