/*
 * Shows one user's aliases in a `RecyclerView` list, one row per alias with its full name and edit
 * and delete icons. The presenter's results reach it through `setUsersAliases` for a first page or
 * `addUsersAliases` for later pages, and each of these redraws the whole list. Clicks on a row are
 * passed to an `OnRecipientActionListener`, and the fragment decides what to do with them. The
 * owning `UserModel` and each alias's restorable flag decide whether the delete icon is shown.
 */
package com.evribex.mailbox.ui.user_aliases_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnRecipientActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserAliasesModel;
import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public class UserAliasesAdapter extends RecyclerView.Adapter<UserAliasesAdapter.UsersViewHolder> {

    public static class UsersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userAlias)
        TextView userAlias;
        @BindView(R.id.deleteAlias)
        ImageView deleteAlias;
        @BindView(R.id.editAlias)
        ImageView editAlias;

        public UsersViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    ArrayList<UserAliasesModel> userAliasesModels = new ArrayList<>();
    OnRecipientActionListener<UserAliasesModel> onRecipientActionListener;
    UserModel user;

    public UserAliasesAdapter(UserModel user, OnRecipientActionListener<UserAliasesModel> onRecipientActionListener) {
        this.user = user;
        this.onRecipientActionListener = onRecipientActionListener;
    }

    public void setUsersAliases(ArrayList<UserAliasesModel> userModels) {

        // Keeps the caller's list object itself rather than a copy, so a later `addUsersAliases`
        // appends to that same list.
        this.userAliasesModels = userModels;
        notifyDataSetChanged();
    }

    public void addUsersAliases(ArrayList<UserAliasesModel> userModels) {

        this.userAliasesModels.addAll(userModels);
        notifyDataSetChanged();
    }

    @Override
    public UsersViewHolder onCreateViewHolder( ViewGroup parent,
                                              int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_alias, parent, false);
        UsersViewHolder vh = new UsersViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(UsersViewHolder holder, int position) {

        // The holder's current adapter position is used instead of the `position` argument to
        // index the list.
        UserAliasesModel userAliasesModel = userAliasesModels.get(holder.getAdapterPosition());

        holder.userAlias.setText(userAliasesModel.getFullName());

        // Delete is hidden when the owning user is restorable, or otherwise when the alias itself
        // is restorable. It is visible only when both are false. For example, user not restorable
        // and alias restorable gives GONE.
        if (user.isRestorableUser()) {
            holder.deleteAlias.setVisibility(View.GONE);
        } else {
            if (userAliasesModel.isRestorable()) {
                holder.deleteAlias.setVisibility(View.GONE);
            } else {
                holder.deleteAlias.setVisibility(View.VISIBLE);
            }
        }

        // The position is read again when the click happens, so a recycled holder reports the
        // alias now shown in its row, not the one it was first bound to.
        holder.editAlias.setOnClickListener(view -> {
            onRecipientActionListener.onEdit(userAliasesModels.get(holder.getAdapterPosition()));
        });

        holder.deleteAlias.setOnClickListener(view -> {
            onRecipientActionListener.onDelete(userAliasesModels.get(holder.getAdapterPosition()));
        });

    }

    @Override
    public int getItemCount() {
        return userAliasesModels.size();
    }
}
