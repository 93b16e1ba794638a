/*
 * Shows a list of folders in a RecyclerView, highlights the selected row and reports row clicks to
 * a listener. The folder list and the selected index are shared by the binding code and the click
 * handler. A click passes that row's folder to the listener, then redraws the old and new selected
 * rows so only the new one is highlighted. setFolders replaces the list, addFolders appends to it
 * in place, and clearSelected drops the highlight.
 */
package com.evribex.mailbox.ui.home_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnItemSelectedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.FolderModel;

import java.util.ArrayList;

public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.FolderViewHolder> {

    ArrayList<FolderModel> folders;
    private OnItemSelectedListener<FolderModel> onItemSelectedListener;
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int selectedIndex = -1;

    public FolderListAdapter(ArrayList<FolderModel> folders, OnItemSelectedListener<FolderModel> onItemSelectedListener) {
        this.folders = folders;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Appends to the held list in place, so any other holder of that same list object sees the new
     * folders too.
     */
    public void addFolders(ArrayList<FolderModel> folders) {
        this.folders.addAll(folders);
        notifyDataSetChanged();
    }

    /**
     * The selected index is left unchanged, so the same position stays highlighted after the list
     * is swapped.
     */
    public void setFolders(ArrayList<FolderModel> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    public void clearSelected() {
        // Redraw the previously selected row so its highlight is removed
        int previousIndex = selectedIndex;
        selectedIndex = -1;
        notifyItemChanged(previousIndex);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_select, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        FolderModel folder = folders.get(holder.getAdapterPosition());
        holder.folderName.setText(folder.getFolderName());

        if (selectedIndex == holder.getAdapterPosition()) {
            holder.folderName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.select_all));
            holder.folderName.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.selected_nav_item_bg));
        } else {
            holder.folderName.setTextColor(holder.itemView.getContext().getResources().getColor(android.R.color.black));
            holder.folderName.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.white));
        }

        holder.itemView.setOnClickListener(v -> {
            onItemSelectedListener.onItemSelectedListener(folders.get(holder.getAdapterPosition()));
            // The old row is redrawn first, then the index moves and the new row is redrawn. For
            // example, clicking row 3 while row 1 is selected rebinds row 1 in black on white and
            // row 3 highlighted.
            notifyItemChanged(selectedIndex);
            selectedIndex = holder.getAdapterPosition();
            notifyItemChanged(selectedIndex);
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.folderName)
        TextView folderName;

        public FolderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
