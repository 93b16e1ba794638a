/*
 * Displays a list of strings in a RecyclerView, one name per row. setUsersName replaces the whole
 * list and redraws every row; the row count and each bound text come from that same list.
 */
package com.evribex.mailbox.ui.usps_screens.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;

import java.util.ArrayList;

public class UsersFullNameAdapter extends RecyclerView.Adapter<UsersFullNameAdapter.UsersViewHolder> {

    /**
     * Starts empty, so no rows show until setUsersName is called; the caller's list is stored, not
     * copied.
     */
    ArrayList<String> usersName = new ArrayList<>();

    public void setUsersName(ArrayList<String> usersName) {
        this.usersName = usersName;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UsersFullNameAdapter.UsersViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_user_full_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UsersViewHolder holder, int position) {
        // Indexes by the holder's adapter position rather than by the position argument.
        String fullName = usersName.get(holder.getAdapterPosition());
        holder.name.setText(fullName);
    }

    @Override
    public int getItemCount() {
        return usersName.size();
    }

    public static class UsersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_name)
        TextView name;

        public UsersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
