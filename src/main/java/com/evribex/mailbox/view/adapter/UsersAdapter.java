/*
 * Displays users in a RecyclerView with name, email, consentFormStatus result, admin and active
 * markers, and edit, delete, restore and reset-password icons on each row. The adapter holds the
 * list, the current user given at construction, and two listeners. OnRecipientActionListener
 * receives the icon actions, and OnItemSelectedListener receives showRecipients taps.
 * onBindViewHolder combines the row user's flags with the current user's to decide which actions
 * appear. Every click resolves the user from the holder's position at the moment of the click.
 */
package com.evribex.mailbox.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnItemSelectedListener;
import com.evribex.mailbox.Interfaces.OnRecipientActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.utils.FormatUtils;

import java.util.ArrayList;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.UsersViewHolder> {
    ArrayList<UserModel> userModels;
    OnItemSelectedListener<UserModel> onItemSelectedListener;
    OnRecipientActionListener<UserModel> onRecipientActionListener;
    UserModel currentUser;

    public UsersAdapter(UserModel currentUser, OnItemSelectedListener<UserModel> onItemSelectedListener, OnRecipientActionListener<UserModel> onRecipientActionListener) {
        this.currentUser = currentUser;
        this.userModels = new ArrayList<>();
        this.onItemSelectedListener = onItemSelectedListener;
        this.onRecipientActionListener = onRecipientActionListener;
    }

    /**
     * Keeps the caller's list object itself, not a copy. addUsers appends into that same object,
     * and both methods redraw every row.
     */
    public void setUsers(ArrayList<UserModel> userModels) {
        this.userModels = userModels;
        notifyDataSetChanged();
    }

    public void addUsers(ArrayList<UserModel> userModels) {
        this.userModels.addAll(userModels);
        notifyDataSetChanged();
    }

    @Override
    public UsersViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UsersViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final UsersViewHolder holder, int position) {
        UserModel user = this.userModels.get(holder.getAdapterPosition());
        holder.name.setText(user.getFull_name());
        holder.email.setText(user.getEmail());
        // consentFormStatus picks both the text and the icon: true gives usps_received with a
        // checkmark, and false gives usps_not_received with ic_close.
        holder.uspsReceived.setText(user.consentFormStatus() ? R.string.usps_received : R.string.usps_not_received);
        holder.userUspsReceivedIcon.setImageResource(user.consentFormStatus() ? R.drawable.checkmark : R.drawable.ic_close);
        // Admin rows show both the admin label and its icon, and other rows hide both, so a
        // recycled holder is reset either way.
        if (user.isAdmin()) {
            holder.userIsAdminIcon.setVisibility(View.VISIBLE);
            holder.administrator.setVisibility(View.VISIBLE);
        } else {
            holder.userIsAdminIcon.setVisibility(View.GONE);
            holder.administrator.setVisibility(View.GONE);
        }

        // Rows for an owner, or for the current user matched by user code, hide all four action
        // icons. Every other row shows edit and reset password plus exactly one of restore or
        // delete, chosen by the row user's restorable flag.
        if (user.isOwner() || currentUser.getUser_code_num() == user.getUser_code_num()) {
            holder.restoreUser.setVisibility(View.GONE);
            holder.deleteUser.setVisibility(View.GONE);
            holder.editUser.setVisibility(View.GONE);
            holder.resetPassword.setVisibility(View.GONE);
        } else {
            holder.editUser.setVisibility(View.VISIBLE);
            holder.resetPassword.setVisibility(View.VISIBLE);
            if (user.isRestorable()) {
                holder.restoreUser.setVisibility(View.VISIBLE);
                holder.deleteUser.setVisibility(View.GONE);
            } else {
                holder.restoreUser.setVisibility(View.GONE);
                holder.deleteUser.setVisibility(View.VISIBLE);
            }
            // Each click fetches the position when tapped and does nothing when it is NO_POSITION,
            // which is returned once the item has been removed or while the data is changing
            // before the next layout pass.
            holder.editUser.setOnClickListener(view -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) onRecipientActionListener.onEdit(userModels.get(pos)); });
            holder.deleteUser.setOnClickListener(view -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) onRecipientActionListener.onDelete(userModels.get(pos)); });
            holder.restoreUser.setOnClickListener(view -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) onRecipientActionListener.onRestore(userModels.get(pos)); });
            holder.resetPassword.setOnClickListener(view -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) onRecipientActionListener.onResetPassword(userModels.get(pos)); });
        }

        // A restorable user shows a deactivation-date line formatted with FormatUtils.formatDate;
        // for other users the line is hidden.
        if (user.isRestorable()) {
            holder.userDeactivationDate.setVisibility(View.VISIBLE);
            String date = "Deactivation date: " + FormatUtils.formatDate(holder.itemView.getContext(), user.getDeactivation_date());
            holder.userDeactivationDate.setText(date);
        } else {
            holder.userDeactivationDate.setVisibility(View.GONE);
        }
        // This step must come after the per-row choice: when the current user is restorable, it
        // hides restore and delete on every row and overrides the branch above. For example, if
        // the current user is restorable and the row user is neither restorable nor an owner, the
        // branch shows delete, and this step hides it again, leaving only edit and reset password.
        if (currentUser.isRestorable()) {
            holder.restoreUser.setVisibility(View.GONE);
            holder.deleteUser.setVisibility(View.GONE);
        }
        if (user.isActive()) {
            holder.active.setText(R.string.active);
        } else {
            holder.active.setText(R.string.inactive);
        }

        // The circle icon and the active or inactive text both follow isActive.
        holder.isActiveIcon.setImageResource(user.isActive() ? R.drawable.active_circle : R.drawable.inactive_circle);

        // The showRecipients link is wired on every row, including the owner's row and the current
        // user's own row.
        holder.showRecipients.setOnClickListener(view -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) onItemSelectedListener.onItemSelectedListener(userModels.get(pos)); });

    }

    @Override
    public int getItemCount() {
        return userModels.size();
    }

    public static class UsersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userFullName)
        TextView name;
        @BindView(R.id.userEmail)
        TextView email;
        @BindView(R.id.userUspsReceived)
        TextView uspsReceived;
        @BindView(R.id.userIsAdmin)
        TextView administrator;
        @BindView(R.id.userIsActive)
        TextView active;
        @BindView(R.id.deleteUser)
        ImageView deleteUser;
        @BindView(R.id.editUser)
        ImageView editUser;
        @BindView(R.id.restoreUser)
        ImageView restoreUser;
        @BindView(R.id.userDeactivationDate)
        TextView userDeactivationDate;
        @BindView(R.id.userUspsReceivedIcon)
        ImageView userUspsReceivedIcon;
        @BindView(R.id.resetPassword)
        ImageView resetPassword;
        @BindView(R.id.userIsAdminIcon)
        ImageView userIsAdminIcon;
        @BindView(R.id.showRecipients)
        TextView showRecipients;
        @BindView(R.id.imageView5)
        ImageView isActiveIcon;

        public UsersViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
