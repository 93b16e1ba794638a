/*
 * Shows a list of users as rows with a name, a restricted-delivery checkbox, a relation dropdown
 * and a delete icon, and writes each edit straight into the UserModel objects of the list it
 * holds. The shared flag spouseSelected lets only one row offer "Spouse" (relation id 2): setUsers
 * recomputes it, the dropdown and delete handlers flip it, and setupSinner reads it. Each change
 * is followed by a full rebind, so other rows rebuild their options. setCurrentUsers must run
 * before any row binds, because binding compares every row against that user. Deletions are
 * reported to the listener with the whole updated list.
 */
package com.evribex.mailbox.ui.usps_screens.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnUspsUserDeleteListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.utils.Constants;

import java.util.ArrayList;
import java.util.Objects;

public class UserRelationshipAdapter extends RecyclerView.Adapter<UserRelationshipAdapter.UserRelationViewHolder> {

    /**
     * True while some user in the list has relation id 2; when it is true, setupSinner leaves
     * "Spouse" off every other row's options.
     */
    private boolean spouseSelected = false;
    /**
     * Only changes when setCurrentUsers gets a user with an account, so a null user or a null
     * account keeps the previous value.
     */
    private boolean businessAccount = false;
    private UserModel currentUsers;
    private OnUspsUserDeleteListener userDeleteListener;

    public UserRelationshipAdapter(OnUspsUserDeleteListener userDeleteListener) {
        this.userDeleteListener = userDeleteListener;
    }

    public void setCurrentUsers(UserModel currentUsers) {
        this.currentUsers = currentUsers;
        if (currentUsers != null && currentUsers.getAccount() != null) {
            // Populate proper dropdown options whether user is business or subscriber.
            this.businessAccount = currentUsers.getAccount().isBusiness();
        }
    }

    /**
     * Held by reference: setUsers stores the caller's list and getUsers returns it, so checkbox,
     * dropdown and delete edits show up in the caller's list.
     */
    private ArrayList<UserModel> users = new ArrayList<>();

    public ArrayList<UserModel> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<UserModel> newUsers) {
        // Reset first so a list without a spouse clears the flag; an empty list leaves it false,
        // and the loop stops at the first id 2. A null list throws a NullPointerException in the
        // loop.
        spouseSelected = false;
        for (UserModel u : newUsers) {
            if (u.getUserRelationTypeId() == 2) { //Spouse;
                spouseSelected = true;
                break;
            }
        }
        this.users = newUsers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UserRelationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserRelationViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_user_relation, parent, false));
    }

    public static class UserRelationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userName) TextView userName;
        @BindView(R.id.relationSpinner) Spinner relationSpinner;
        @BindView(R.id.checkBox) CheckBox checkBox;
        @BindView(R.id.deleteIcon) ImageView deleteIcon;
        public UserRelationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UserRelationViewHolder userRelationViewHolder, int position) {
        UserModel currentUser = users.get(userRelationViewHolder.getAdapterPosition());
        userRelationViewHolder.userName.setText(currentUser.getFullName());
        // The old listener is removed before setChecked; otherwise restoring state on a recycled
        // holder would write this row's value into whichever user the holder showed before.
        userRelationViewHolder.checkBox.setOnCheckedChangeListener(null);
        // Only a value of 1 checks the box; null and any other value leave it unchecked.
        if (currentUser.isRestrictedDeliveryMail() != null) {
            userRelationViewHolder.checkBox.setChecked(currentUser.isRestrictedDeliveryMail() == 1);
        } else {
            userRelationViewHolder.checkBox.setChecked(false);
        }
        // Owner rows, and the row whose user code equals currentUsers' code, get no dropdown;
        // Objects.equals also treats two null codes as equal.
        if (currentUser.isOwner() || Objects.equals(currentUser.getUserCodeNum(), currentUsers.getUserCodeNum())) {
            userRelationViewHolder.relationSpinner.setVisibility(View.GONE);
        } else {
            userRelationViewHolder.relationSpinner.setVisibility(View.VISIBLE);
            setupSinner(currentUser, userRelationViewHolder.relationSpinner);
        }
        userRelationViewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int pos = userRelationViewHolder.getAdapterPosition();
            // A negative position means the holder no longer maps to a list entry, so the change
            // is dropped.
            if (pos < 0) {
                return;
            }
            if (isChecked) {
                users.get(pos).setRestrictedDeliveryMail(1);
            } else {
                users.get(pos).setRestrictedDeliveryMail(0);
            }
        });
        userRelationViewHolder.relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int positionSpinner, long l) {
                int pos = userRelationViewHolder.getAdapterPosition();
                if (pos >= 0) {
                    // Turns the chosen option's text back into a relation id through
                    // Constants.userRelationIdMapper.
                    int position = Constants.userRelationIdMapper.get(parent.getItemAtPosition(positionSpinner).toString());
                    int oldPos = users.get(pos).getUserRelationTypeId();
                    // An unchanged id does nothing, so a report of the selection setupSinner
                    // already set does not rebind the list.
                    if (oldPos != position) {
                        users.get(pos).setUserRelationTypeId(position);
                        // Rebinding all rows makes the others drop "Spouse". For example,
                        // switching row 0 from another relation to id 2 sets the flag, and row 1
                        // then rebuilds with Child, Employee if businessAccount is set, and Other
                        // only.
                        if (position == 2) {
                            //Spouse selected
                            spouseSelected = true;
                            notifyDataSetChanged();
                        } else if (oldPos == 2) {
                            //Spouse unselected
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

        // Removes the entry at this row's current position, then hands the whole updated
        // list to the listener.
        userRelationViewHolder.deleteIcon.setOnClickListener(view -> {
            int pos = userRelationViewHolder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            // remove returns the deleted model, so deleting the spouse brings the Spouse option
            // back for every row.
            if (users.remove(pos).getUserRelationTypeId() == 2) {
                spouseSelected = false;
            }
            notifyDataSetChanged();
            // The listener receives the adapter's own list, not a copy.
            userDeleteListener.updateUsers(users);
        });
    }

    /**
     * @param currentUser    current user
     * @param relationSpinner spinner view
     */
    private void setupSinner(UserModel currentUser, Spinner relationSpinner) {
        // List of options to be displayed in dropdown
        ArrayList<String> spinnerOptions = new ArrayList<>();
        // Always add Child option
        spinnerOptions.add("Child under age 18");

        // Only if no spouse is selected or this user is the spouse, add spouse option
        if (!spouseSelected || currentUser.getUserRelationTypeId() == 2) {
            spinnerOptions.add("Spouse");
        }

        // Only add employee for business users
        if (businessAccount) {
            spinnerOptions.add("Employee");
        }

        // Always add Other option
        spinnerOptions.add("Other");

        // Dropdown rows are drawn by this subclass, which paints the currently selected option
        // light gray.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                relationSpinner.getContext(),
                R.layout.custom_spinner_dropdown_item,
                R.id.spinnerOption, spinnerOptions) {

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                if (position == relationSpinner.getSelectedItemPosition()) {
                    view.setBackgroundColor(Color.LTGRAY);
                }
                return view;
            }
        };

        relationSpinner.setAdapter(adapter);
        // Selects the option whose label Constants.userRelationValueMapper gives for this user's
        // relation id; indexOf yields -1 when that label is not among the options built above.
        relationSpinner.setSelection(spinnerOptions.indexOf(Constants.userRelationValueMapper.get(currentUser.getUserRelationTypeId())));
        // The row with currentUsers' code gets a disabled dropdown.
        relationSpinner.setEnabled(currentUser.getUserCodeNum() == currentUsers.getUserCodeNum() ? false : true);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
