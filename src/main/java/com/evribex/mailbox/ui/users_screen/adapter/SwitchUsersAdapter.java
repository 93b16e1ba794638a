/*
 * Lists users in a RecyclerView by full name and reports a tapped row's user to the listener given
 * in the constructor. The list starts empty; setUsers replaces it with the caller's list and
 * addUsers appends to whatever list is held, each followed by a full refresh. Each row holder
 * binds its views through ButterKnife when it is created.
 */
package com.evribex.mailbox.ui.users_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnItemSelectedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public class SwitchUsersAdapter extends RecyclerView.Adapter<SwitchUsersAdapter.SwitchUsersViewHolder> {

    ArrayList<UserModel> usersModels;
    UserModel currentUser;
    OnItemSelectedListener<UserModel> onSwitchUserListener;

    public SwitchUsersAdapter(UserModel user, OnItemSelectedListener<UserModel> listener) {
        currentUser = user;
        usersModels = new ArrayList<>();
        onSwitchUserListener = listener;
    }

    public void setUsers(ArrayList<UserModel> users) {
        // Keeps the passed list object itself, so a later addUsers appends into the caller's list
        // too.
        usersModels = users;
        // notifyDataSetChanged rebinds every visible row, with no detail on which items changed.
        notifyDataSetChanged();
    }

    public void addUsers(ArrayList<UserModel> users) {
        usersModels.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public SwitchUsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch_user, parent ,false);
        return new SwitchUsersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SwitchUsersViewHolder holder, int position) {

        // The position comes from RecyclerView and indexes the list held at bind time.
        UserModel user = usersModels.get(position);

        holder.userFullName.setText(user.getFullName());

        holder.itemView.setOnClickListener(view -> {
            // Uses the user this row shows, so a tap before a refreshed list is laid out cannot
            // read a position the new list no longer has.
            onSwitchUserListener.onItemSelectedListener(user);
        });
    }

    @Override
    public int getItemCount() {
        return usersModels.size();
    }

    public class SwitchUsersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_fullName)
        TextView userFullName;

        @BindView(R.id.switch_user_btn)
        ImageView switchUser;

        public SwitchUsersViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means both fields are set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this,itemView);
        }
    }
}
