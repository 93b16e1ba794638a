/*
 * Lists users in a RecyclerView so that each one's relation type and restricted-delivery flag can
 * be edited in place. Changes are written straight into the UserModel objects that getUsers
 * returns. setCurrentUsers must be called with a non-null user before any row is bound, because
 * binding compares each row's user code with it. The spouseSelected flag is recomputed in
 * setUsers, updated by spinner selections and read by setupSinner, so a change to or from relation
 * type id 2 rebinds every row.
 */
package com.evribex.mailbox.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.utils.Constants;

import java.util.ArrayList;

public class UserRelationshipAdapter extends RecyclerView.Adapter<UserRelationshipAdapter.UserRelationViewHolder> {

    private ArrayList<UserModel> users = new ArrayList<>();
    /**
     * True while some user in the list has relation type id 2.
     */
    private boolean spouseSelected = false;
    /**
     * Adds the "Employee" option to every spinner; it stays false unless setCurrentUsers sees a
     * non-null account.
     */
    private boolean businessAccount = false;
    private UserModel currentUsers;

    public UserRelationshipAdapter() {
    }

    public void setCurrentUsers(UserModel currentUser) {
        this.currentUsers = currentUser;
        if (currentUsers != null && currentUsers.getAccount() != null) {
            businessAccount = currentUsers.getAccount().isBusiness();
        }
    }

    public ArrayList<UserModel> getUsers() {
        return users;
    }

    /**
     * Scans for relation type id 2 before storing the list, so spouseSelected matches the new data
     * when the rows bind; an empty list leaves it false.
     */
    public void setUsers(ArrayList<UserModel> users) {
        spouseSelected = false;
        for (UserModel model : users) {
            if (model.getUser_relation_type_id() == 2) {
                spouseSelected = true;
                break;
            }
        }
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public UserRelationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UserRelationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_relation, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final UserRelationViewHolder holder, int position) {
        UserModel user = this.users.get(holder.getAdapterPosition());
        holder.userName.setText(user.getFull_name());
        holder.checkBox.setChecked(user.getIs_restricted_delivery_mail() == 1);
        // The owner's row and the current user's own row get no spinner, so their relation type
        // cannot be changed from this list.
        if (user.isOwner() || user.getUser_code_num() == currentUsers.getUser_code_num()) {
            holder.relationSpinner.setVisibility(View.GONE);
        } else {
            holder.relationSpinner.setVisibility(View.VISIBLE);
            setupSinner(user, holder.relationSpinner);
        }
        // The checkbox writes 1 or 0 into the model at the holder's current position, so getUsers
        // returns the edited values.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            int adapterPosition = holder.getAdapterPosition();
            if (b) {
                this.users.get(adapterPosition).setIs_restricted_delivery_mail(1);
            } else {
                this.users.get(adapterPosition).setIs_restricted_delivery_mail(0);
            }
        });
        holder.relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0) {
                    String title = parent.getItemAtPosition(position).toString();
                    // The selected label is mapped back to a type id through
                    // Constants.userRelationIdMapper, so every option label must be a key in that
                    // map.
                    int userRelationTypeId = Constants.userRelationIdMapper.get(title).intValue();
                    int oldRelationTypeId = users.get(adapterPosition).getUser_relation_type_id();
                    // Only a real change is stored. A selection event that reports the value
                    // already held, such as the spinner's report of its initial selection, neither
                    // edits the model nor triggers a rebind.
                    if (oldRelationTypeId != userRelationTypeId) {
                        users.get(adapterPosition).setUser_relation_type_id(userRelationTypeId);
                        // Moving to or away from type id 2 flips spouseSelected and rebinds all
                        // rows, so every other spinner rebuilds its options with "Spouse" added or
                        // removed.
                        if (userRelationTypeId == 2) {
                            spouseSelected = true;
                            notifyDataSetChanged();
                        } else if (oldRelationTypeId == 2) {
                            spouseSelected = false;
                            notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupSinner(UserModel user, Spinner relationSpinner) {
        ArrayList<String> options = new ArrayList<>();
        options.add("Child under age 18");
        // For example, on a business account where another row already holds type id 2, this row
        // gets Child under age 18, Employee and Other. The row holding type id 2 also gets Spouse,
        // so its current value stays selectable.
        if (!spouseSelected || user.getUser_relation_type_id() == 2) {
            options.add("Spouse");
        }
        if (businessAccount) {
            options.add("Employee");
        }
        options.add("Other");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(relationSpinner.getContext(), R.layout.custom_spinner_dropdown_item, R.id.spinnerOption, options) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                // Shades the entry at the spinner's current selection light gray in the open
                // dropdown.
                if (position == relationSpinner.getSelectedItemPosition()) {
                    v.setBackgroundColor(Color.LTGRAY);
                }

                return v;
            }
        };
        relationSpinner.setAdapter(adapter);
        // The stored type id is turned into its label through Constants.userRelationValueMapper
        // and selected by that label's index in this row's option list.
        relationSpinner.setSelection(options.indexOf(Constants.userRelationValueMapper.get(Integer.valueOf(user.getUser_relation_type_id()))));
        relationSpinner.setEnabled(user.getUser_code_num() != currentUsers.getUser_code_num());
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    public static class UserRelationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.relationSpinner)
        Spinner relationSpinner;
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        public UserRelationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
