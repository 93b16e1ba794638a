/*
 * Shows folders as a single-choice list, one radio button per row. The selected position lives in
 * selectedIndex, starting at -1 for no choice. A tap on a row or its radio button first reports
 * the folder to the OnItemSelectedListener, then stores the new position and redraws the old and
 * new rows, so onBindViewHolder leaves at most one button checked.
 */
package com.evribex.mailbox.ui.folders_screens.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnItemSelectedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.FolderModel;

import java.util.ArrayList;

public class MoveToFolderAdapter extends RecyclerView.Adapter<MoveToFolderAdapter.FolderViewHolder> {

    ArrayList<FolderModel> folders;
    /**
     * -1 means nothing is selected; addFolders and setFolders do not reset it.
     */
    private int selectedIndex = -1;
    private OnItemSelectedListener<FolderModel> onItemSelectedListener;


    public MoveToFolderAdapter(ArrayList<FolderModel> folders, OnItemSelectedListener<FolderModel> onItemSelectedListener) {
        this.folders = folders;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void addFolders(ArrayList<FolderModel> newFolders) {
        this.folders.addAll(newFolders);
        notifyDataSetChanged();
    }

    public void setFolders(ArrayList<FolderModel> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MoveToFolderAdapter.FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoveToFolderAdapter.FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoveToFolderAdapter.FolderViewHolder holder, int position) {
        FolderModel folder = folders.get(holder.getAdapterPosition());
        holder.folderName.setText(folder.getFolderName());
        // Checked state comes from selectedIndex alone, so a recycled holder never keeps the
        // previous row's check.
        holder.radioButton.setChecked(selectedIndex == holder.getAdapterPosition());
        View.OnClickListener listener = (v) -> {
            onItemSelectedListener.onItemSelectedListener(folders.get(holder.getAdapterPosition()));
            // Refresh both the previously selected row and the newly selected one
            final int previousIndex = selectedIndex;
            selectedIndex = holder.getAdapterPosition();
            // Redrawing both rows lets onBindViewHolder uncheck the old one and check the new one.
            notifyItemChanged(previousIndex);
            notifyItemChanged(selectedIndex);

        };
        holder.itemView.setOnClickListener(listener);
        // The radio button is clickable and takes its own taps, so it gets the same listener as
        // the row.
        holder.radioButton.setOnClickListener(listener);

    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioButton)
        RadioButton radioButton;
        @BindView(R.id.folderName)
        TextView folderName;
        @BindView(R.id.divider)
        View divider;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Radio button and divider are made visible for every row of this list.
            radioButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

    }
}
