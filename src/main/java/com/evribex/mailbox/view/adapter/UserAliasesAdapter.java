/*
 * Shows a list of alias entries in a RecyclerView, one row per UserAliasesModel, with its full
 * name and edit, delete and restore icons. The adapter keeps the alias list and a UserModel given
 * at construction. onBindViewHolder uses that UserModel's restorable flag and each alias's own
 * flag to choose which of delete and restore is visible. Icon clicks look up the alias at the
 * holder's current position and pass it to the OnRecipientActionListener.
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

import com.evribex.mailbox.Interfaces.OnRecipientActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserAliasesModel;
import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public class UserAliasesAdapter extends RecyclerView.Adapter<UserAliasesAdapter.UsersViewHolder> {
    ArrayList<UserAliasesModel> userAliasesModels;
    OnRecipientActionListener<UserAliasesModel> onRecipientActionListener;
    UserModel user;

    public UserAliasesAdapter(UserModel user, OnRecipientActionListener<UserAliasesModel> onRecipientActionListener) {
        this.userAliasesModels = new ArrayList<>();
        this.user = user;
        this.onRecipientActionListener = onRecipientActionListener;
    }

    /**
     * Replaces the list with the caller's own list object, not a copy, and redraws every row;
     * later addUsersAliases calls append into that same object.
     */
    public void setUsersAliases(ArrayList<UserAliasesModel> userAliasesModels) {
        this.userAliasesModels = userAliasesModels;
        notifyDataSetChanged();
    }

    public void addUsersAliases(ArrayList<UserAliasesModel> userAliasesModels) {
        this.userAliasesModels.addAll(userAliasesModels);
        notifyDataSetChanged();
    }

    @Override
    public UsersViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UsersViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_alias, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final UsersViewHolder holder, int position) {
        UserAliasesModel user = this.userAliasesModels.get(holder.getAdapterPosition());
        holder.userAlias.setText(user.getFullName());
        // There are three cases. If the constructor's UserModel is restorable, both icons are
        // hidden. Otherwise a restorable alias shows only restore, and any other alias shows only
        // delete. The edit icon's visibility is never changed here.
        if (this.user.isRestorable()) {
            holder.restoreAlias.setVisibility(View.GONE);
            holder.deleteAlias.setVisibility(View.GONE);
        } else if (user.isRestorable()) {
            holder.restoreAlias.setVisibility(View.VISIBLE);
            holder.deleteAlias.setVisibility(View.GONE);
        } else {
            holder.restoreAlias.setVisibility(View.GONE);
            holder.deleteAlias.setVisibility(View.VISIBLE);
        }
        // The listeners read the position when tapped rather than capturing the bind-time
        // position, so a row that has moved since binding reports the alias now at its place.
        holder.editAlias.setOnClickListener(view -> onRecipientActionListener.onEdit(userAliasesModels.get(holder.getAdapterPosition())));
        holder.deleteAlias.setOnClickListener(view -> onRecipientActionListener.onDelete(userAliasesModels.get(holder.getAdapterPosition())));
        holder.restoreAlias.setOnClickListener(view -> onRecipientActionListener.onRestore(userAliasesModels.get(holder.getAdapterPosition())));

    }

    @Override
    public int getItemCount() {
        return userAliasesModels.size();
    }

    public static class UsersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userAlias)
        TextView userAlias;
        @BindView(R.id.deleteAlias)
        ImageView deleteAlias;
        @BindView(R.id.editAlias)
        ImageView editAlias;
        @BindView(R.id.restoreAlias)
        ImageView restoreAlias;

        public UsersViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
