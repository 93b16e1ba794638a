/*
 * Backs the filters RecyclerView: it holds the filter models, binds each row's alias and buttons,
 * and forwards drag, delete and edit actions to an OnFiltersActionListener. A drag is handled in
 * two steps: onItemMove reorders the list as the row passes others, and onItemDropped reports the
 * final filter and positions. Removal and alias lookup take filter ids.
 */
package com.evribex.mailbox.ui.filters_screen.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evribex.mailbox.Interfaces.ItemTouchHelperAdapter;
import com.evribex.mailbox.Interfaces.OnFiltersActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.FilterModel;
import com.evribex.mailbox.view.custom.FilterViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class FiltersAdapter extends RecyclerView.Adapter<FilterViewHolder> implements ItemTouchHelperAdapter {


    private OnFiltersActionListener onFiltersActionListener;
    /**
     * setFilters replaces this list with the caller's own list rather than copying it.
     */
    private ArrayList<FilterModel> filterModels = new ArrayList<>();

    public FiltersAdapter(OnFiltersActionListener onFiltersActionListener) {
        this.onFiltersActionListener = onFiltersActionListener;
    }

    /**
     * Returns the field itself, so callers see the order left by drags.
     */
    public ArrayList<FilterModel> getFilters() {
        return filterModels;
    }

    public void setFilters(ArrayList<FilterModel> filterModels) {
        this.filterModels = filterModels;
        notifyDataSetChanged();
    }

    public void addFilters(ArrayList<FilterModel> newFiltersModels) {
        filterModels.addAll(newFiltersModels);
        notifyDataSetChanged();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new FilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        final FilterModel filterModel = filterModels.get(position);
        holder.name.setText(filterModel.getAlias());

        // Pressing the handle starts a drag at once, and returning true consumes every touch on
        // it.
        holder.sortBtn.setOnTouchListener((View v, MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                onFiltersActionListener.onStartDrag(holder);
            return true;
        });

        holder.deleteBtn.setOnClickListener(view -> {
            onFiltersActionListener.deleteFilters(filterModel);
        });

        holder.editBtn.setOnClickListener(view -> {
            onFiltersActionListener.editFilters(filterModel);
        });
    }

    @Override
    public int getItemCount() {
        return filterModels.size();
    }

    /**
     * Moves one item by swapping neighbours step by step: from 0 to 2, it swaps 0 and 1, then 1
     * and 2, so the item lands at 2 and the two rows below it shift up.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(filterModels, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(filterModels, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDropped(int fromPosition, int toPosition) {
        // After onItemMove, toPosition holds the dragged filter, and a position outside the list
        // sends nothing.
        if (toPosition >= 0 && toPosition < filterModels.size()) {
            onFiltersActionListener.moveFilters(filterModels.get(toPosition), fromPosition, toPosition);
        }
    }

    /**
     * The ids become positions in ascending order and are then reversed, so for [1, 3] index 3 is
     * removed first and index 1 still points at its item. The int loop variable selects remove by
     * index, not by object.
     */
    public void onItemsRemove(ArrayList<Integer> filtersId) {
        ArrayList<Integer> positions = getPositionFromId(filtersId);
        Collections.reverse(positions);
        for (int position : positions) {
            filterModels.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, filterModels.size());
        }
    }

    public ArrayList<Integer> getPositionFromId(ArrayList<Integer> filtersId) {
        ArrayList<Integer> filtersPosition = new ArrayList<>();
        for (int i = 0; i < filterModels.size(); i++) {
            if (filtersId.contains(filterModels.get(i).getId())) {
                filtersPosition.add(i);
            }
        }
        return filtersPosition;
    }

    public String getAliasFromId(int id) {
        for (FilterModel filterModel : filterModels) {
            if (filterModel.getId() == id)
                return filterModel.getAlias();
        }
        // An unknown id yields an empty alias.
        return "";
    }
}
