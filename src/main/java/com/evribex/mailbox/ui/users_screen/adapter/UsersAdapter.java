/*
 * Shows each user's name, email, consent status, admin badge, active state and deactivation date
 * in a RecyclerView row, with edit, delete, reset-password and show-recipients actions. Which
 * actions appear depends on the row's user, on the user passed to the constructor as currentUser,
 * and on whether either is restorable. Taps look up the user from the holder's adapter position at
 * click time and pass it to one of the two listeners given in the constructor. setUsers replaces
 * the list and addUsers appends to it, each refreshing every row.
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
import com.evribex.mailbox.Interfaces.OnRecipientActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.utils.DateTimeFormatUtils;

import java.util.ArrayList;
import java.util.Objects;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.UsersViewHolder> {

    ArrayList<UserModel> userModels;
    UserModel currentUser;
    OnItemSelectedListener<UserModel> onItemSelectedListener;
    OnRecipientActionListener<UserModel> onRecipientActionListener;

    public UsersAdapter(UserModel user, OnItemSelectedListener<UserModel> listener, OnRecipientActionListener<UserModel> actionListener) {
        currentUser = user;
        userModels = new ArrayList<>();
        onItemSelectedListener = listener;
        onRecipientActionListener = actionListener;
    }

    public void setUsers(ArrayList<UserModel> users) {
        // Stores the caller's list object, so addUsers later appends into that same object.
        userModels = users;
        notifyDataSetChanged();
    }

    public void addUsers(ArrayList<UserModel> users) {
        userModels.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public UsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent ,false);
        return new UsersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UsersViewHolder holder, int position) {

        UserModel user = userModels.get(holder.getAdapterPosition());
        holder.name.setText(user.getFullName());
        holder.email.setText(user.getEmail());
        // One consentFormStatusUser flag drives both the label and the icon, checkmark for
        // received and close otherwise, so the two always agree.
        holder.uspsReceived.setText(user.consentFormStatusUser() ? R.string.usps_received : R.string.usps_not_received);
        holder.userUspsReceivedIcon.setImageResource(user.consentFormStatusUser() ? R.drawable.checkmark : R.drawable.ic_close);

        // Both branches set visibility because holders are recycled; setting only VISIBLE would
        // leave an admin badge on a reused row of a non-admin user.
        if (user.isAdminUser()) {
            holder.userIsAdminIcon.setVisibility(View.VISIBLE);
            holder.administrator.setVisibility(View.VISIBLE);
        }
        else {
            holder.userIsAdminIcon.setVisibility(View.GONE);
            holder.administrator.setVisibility(View.GONE);
        }

        // Owners and the row whose user code number matches currentUser get no edit, delete or
        // reset controls. Objects.equals treats two null codes as equal, so a user without a code
        // matches a current user without one.
        if (user.isOwner() || Objects.equals(currentUser.getUserCodeNum(), user.getUserCodeNum())) {
            holder.deleteUser.setVisibility(View.GONE);
            holder.editUser.setVisibility(View.GONE);
            holder.resetPassword.setVisibility(View.GONE);
        } else {
            holder.editUser.setVisibility(View.VISIBLE);
            holder.resetPassword.setVisibility(View.VISIBLE);

            // Restorable users can still be edited and have their password reset, but not deleted.
            if (user.isRestorableUser()) {
                holder.deleteUser.setVisibility(View.GONE);
            } else {
                holder.deleteUser.setVisibility(View.VISIBLE);
            }

            // Listeners are attached only in this branch; in the other branch the buttons are
            // GONE, so a listener left from a recycled row cannot be tapped. Each reads the
            // position at tap time and ignores NO_POSITION, which a row reports while it is being
            // removed or before layout.
            holder.editUser.setOnClickListener(view -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) onRecipientActionListener.onEdit(userModels.get(pos));
            });
            holder.deleteUser.setOnClickListener(view -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) onRecipientActionListener.onDelete(userModels.get(pos));
            });
            holder.resetPassword.setOnClickListener(view -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) onRecipientActionListener.onResetPassword(userModels.get(pos));
            });
        }

        if (user.isRestorableUser()) {
            holder.userDeactivationDate.setVisibility(View.VISIBLE);
            // The label is fixed English text rather than a string resource, followed by the
            // formatted date.
            String date = "Deactivation date: " + DateTimeFormatUtils.INSTANCE.formatDate(user.getDeactivationDate());
            holder.userDeactivationDate.setText(date);
        } else {
            holder.userDeactivationDate.setVisibility(View.GONE);
        }

        // Must stay after the branch above: it overrides its result, so a restorable currentUser
        // hides delete on every row. E.g. for a non-owner, non-restorable row, delete is first set
        // VISIBLE and then GONE here.
        if (currentUser.isRestorableUser()) {
            holder.deleteUser.setVisibility(View.GONE);
        }

        if (user.isActive()){
            holder.active.setText(R.string.active);
        }  else {
            holder.active.setText(R.string.inactive);
        }

        // The same isActive flag that picks the label also picks the active or inactive circle.
        holder.isActiveIcon.setImageResource(user.isActive() ? R.drawable.active_circle : R.drawable.inactive_circle);


        // Attached on every row, unlike the action buttons, so owners and the currentUser row can
        // also open their recipients.
        holder.showRecipients.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) onItemSelectedListener.onItemSelectedListener(userModels.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return userModels.size();
    }

    public static class UsersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userFullName)
        TextView name;

        @BindView(R.id.userUspsReceivedIcon)
        ImageView userUspsReceivedIcon;

        @BindView(R.id.userUspsReceived)
        TextView uspsReceived;

        @BindView(R.id.userEmail)
        TextView email;

        @BindView(R.id.userIsAdmin)
        TextView administrator;

        @BindView(R.id.userIsAdminIcon)
        ImageView userIsAdminIcon;

        @BindView(R.id.userIsActive)
        TextView active;

        @BindView(R.id.userDeactivationDate)
        TextView userDeactivationDate;

        @BindView(R.id.deleteUser)
        ImageView deleteUser;

        @BindView(R.id.editUser)
        ImageView editUser;

        @BindView(R.id.resetPassword)
        ImageView resetPassword;

        @BindView(R.id.showRecipients)
        TextView showRecipients;

        @BindView(R.id.imageView5)
        ImageView isActiveIcon;

        public UsersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
