/*
 * Shows a single-choice list of users, one row per UserModel, with a radio button marking at most
 * one selected row. A tap on a row or on its radio button records that row's adapter position as
 * the selection. It then rebinds the old and new rows so only the new one stays checked, and
 * reports the position to the OnItemClickListener. Callers read the choice back with
 * getSelectedUser, and further pages are appended with addUsers.
 */
package com.evribex.mailbox.ui.transfer_mail_screen.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnItemClickListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public class TransferToUsersAdapter extends RecyclerView.Adapter<TransferToUsersAdapter.UserViewHolder> {


    private ArrayList<UserModel> usersModels;
    /**
     * Index into usersModels of the checked row; NO_POSITION (-1) means nothing is chosen yet.
     */
    private int selectedItem = RecyclerView.NO_POSITION;
    private OnItemClickListener itemClickListener;


    public TransferToUsersAdapter(ArrayList<UserModel> usersModels, OnItemClickListener itemClickListener) {
        this.usersModels = usersModels;
        this.itemClickListener = itemClickListener;
    }

    public void addUsers(ArrayList<UserModel> usersModels) {
        // Appends to the same list object the constructor stored, so the caller's list grows too.
        this.usersModels.addAll(usersModels);

        notifyDataSetChanged();
    }

    public UserModel getSelectedUser() {
        // Returns null while no row has been picked.
        return selectedItem == -1 ? null : usersModels.get(selectedItem);
    }


    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.transfer_user_name,
                viewGroup, false);
        return new UserViewHolder(view);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull UserViewHolder folderViewHolder, int i) {
        UserModel users = usersModels.get(i);

        folderViewHolder.name.setText(users.getFullName());
        // The checked state comes from selectedItem, not from the recycled holder, so a reused
        // view does not keep another row's check mark.
        final boolean selected = i == selectedItem;
        folderViewHolder.setSelected(selected);


        // One listener serves both the row and its radio button, so either tap selects the row.
        View.OnClickListener onClickListener= (view) -> {
            if (selectedItem != -1) {
                folderViewHolder.setSelected(false);
                // Rebinding the old position runs onBindViewHolder later, by which time
                // selectedItem holds the new position, so the old row comes back unchecked.
                notifyItemChanged(selectedItem);

            }

            folderViewHolder.setSelected(true);
            // Uses the holder's current adapter position rather than the bound index i, which can
            // be stale after the list changes.
            selectedItem = folderViewHolder.getAdapterPosition();
            notifyItemChanged(selectedItem);

            // The activity uses this callback to enable its transfer action.
            itemClickListener.onItemClickListener(selectedItem);

        };

        folderViewHolder.itemView.setOnClickListener(onClickListener);
        folderViewHolder.radioButton.setOnClickListener(onClickListener);


    }


    @Override
    public int getItemCount() {
        return usersModels.size();
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_name)
        TextView name;
        @BindView(R.id.radioButton)
        RadioButton radioButton;
        @BindView(R.id.transfer_user_name_layout)
        ConstraintLayout layout;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }

        /**
         * Only the radio button shows the selection; the row layout itself is not restyled.
         */
        public void setSelected(boolean selected) {
            radioButton.setChecked(selected);
        }
    }

}
