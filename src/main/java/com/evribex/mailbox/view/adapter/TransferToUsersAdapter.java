/*
 * Lists users by full name with a radio button each, and keeps a single selection as a position in
 * selectedItem. Clicking a row or its radio button checks that row, refreshes the old and new
 * rows, and reports the new position to the listener. getSelectedUser turns that position back
 * into a UserModel. addUsers appends to the list given at construction.
 */
package com.evribex.mailbox.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnItemClickListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public class TransferToUsersAdapter extends RecyclerView.Adapter<TransferToUsersAdapter.UserViewHolder> {

    private OnItemClickListener itemClickListener;
    // -1 means no user selected
    private int selectedItem = -1;
    /**
     * Held by reference, so addUsers also grows the caller's list. Because it only appends, a
     * stored selectedItem position still points at the same user.
     */
    private ArrayList<UserModel> usersModels;

    public TransferToUsersAdapter(ArrayList<UserModel> usersModels, OnItemClickListener onUserClick) {
        this.usersModels = usersModels;
        itemClickListener = onUserClick;
    }

    public void addUsers(ArrayList<UserModel> users) {
        this.usersModels.addAll(users);
        notifyDataSetChanged();
    }

    public UserModel getSelectedUser() {
        if (selectedItem == -1) return null;
        // selectedItem must be a valid index into usersModels at this point.
        return usersModels.get(selectedItem);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_user_name, parent, false));
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final UserModel user = usersModels.get(position);
        holder.name.setText(user.getFull_name());

        // Each bind sets the check state from selectedItem, so a recycled holder drops any check
        // left from another row.
        holder.setSelected(position == selectedItem);

        View.OnClickListener listener = v -> {
            if (selectedItem != -1) {
                // The old row is unchecked by notifyItemChanged, which rebinds it against the new
                // selectedItem. For example, with row 2 selected, tapping row 5 sets selectedItem
                // to 5 and rebinds rows 2 and 5, and row 2 then unchecks because 2 is not 5.
                holder.setSelected(false);
                notifyItemChanged(selectedItem);
            }
            holder.setSelected(true);
            // If the holder has no position at click time, this stores -1, the same value as no
            // selection.
            selectedItem = holder.getAdapterPosition();
            notifyItemChanged(selectedItem);

            itemClickListener.onItemClickListener(selectedItem);
        };


        holder.itemView.setOnClickListener(listener);
        // The radio button gets the same listener, so clicking the button itself also goes through
        // the single-selection logic.
        holder.radioButton.setOnClickListener(listener);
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

        public UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The radio button's check state is the only visual sign of selection.
         */
        public void setSelected(boolean selected) {
            radioButton.setChecked(selected);
        }
    }
}
