/*
 * Shows a plain list of name strings in a RecyclerView, one TextView per row. setUsersName swaps
 * in the caller's list and redraws every row. Binding reads the string at the holder's adapter
 * position, and getItemCount follows the list size, so an empty list shows no rows.
 */
package com.evribex.mailbox.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;

import java.util.ArrayList;

public class UsersFullNameAdapter extends RecyclerView.Adapter<UsersFullNameAdapter.UsersViewHolder> {
    ArrayList<String> usersName;

    public UsersFullNameAdapter() {
        this.usersName = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself, not a copy. The list must not be null, because getItemCount
     * calls size on it.
     */
    public void setUsersName(ArrayList<String> usersName) {
        this.usersName = usersName;
        notifyDataSetChanged();
    }

    @Override
    public UsersViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UsersViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_full_name, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final UsersViewHolder holder, int position) {
        String name = this.usersName.get(holder.getAdapterPosition());
        holder.name.setText(name);
    }

    @Override
    public int getItemCount() {
        return usersName.size();
    }

    public static class UsersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_name)
        TextView name;

        public UsersViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
