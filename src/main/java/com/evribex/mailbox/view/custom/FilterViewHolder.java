package com.evribex.mailbox.view.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evribex.mailbox.databinding.FilterItemBinding;

/**
 * Row of the filters list (filter_item): the filter's name with its drag handle, edit and delete
 * buttons. While the row is being dragged (ItemTouchHelperCallback) it is shaded grey.
 */
public class FilterViewHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public ImageView sortBtn;
    public ImageView editBtn;
    public ImageView deleteBtn;

    /**
     * The row's own background, put back when the drag ends.
     */
    private Drawable idleBackground;

    public FilterViewHolder(View itemView) {
        super(itemView);
        FilterItemBinding binding = FilterItemBinding.bind(itemView);
        name = binding.filterName;
        sortBtn = binding.filterSortBtn;
        editBtn = binding.filterEditBtn;
        deleteBtn = binding.filterDeleteBtn;
    }

    /**
     * Called when a drag of this row starts.
     */
    public void onItemSelected() {
        idleBackground = itemView.getBackground();
        // A new drawable, since setBackgroundColor would recolour the row's own colour drawable.
        itemView.setBackground(new ColorDrawable(Color.LTGRAY));
    }

    /**
     * Called when the row is dropped; the row gets its own background back.
     */
    public void onItemClear() {
        itemView.setBackground(idleBackground);
        idleBackground = null;
    }
}
