/*
 * Shows the form's users who need ID documents and checks their entries. onCreateView binds the
 * views, builds the adapter, gets the activity-scoped UspsFormViewModel and then calls
 * refreshView, which filters the ViewModel's user list into the adapter. validateInput asks each
 * attached row holder to check itself. onDestroyView releases the bindings made in onCreateView.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.usps_screens.adapter.UspsUsersIdDocumentsAdapter;
import com.evribex.mailbox.ui.usps_screens.view_model.UspsFormViewModel;

import java.util.ArrayList;

public class UspsUsersIdDocumentsFragment extends UspsFragment {
    @BindView(R.id.idDocumentsRecyclerView)
    RecyclerView idDocumentsRecyclerView;
    Unbinder unbinder;

    private UspsFormViewModel uspsFormViewModel;
    private UspsUsersIdDocumentsAdapter usersIdDocumentsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_usps_users_id_documents, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The order matters: refreshView uses both the adapter and the ViewModel, so both init
        // calls must run first or it throws a NullPointerException.
        initRecyclerView();
        initViewModel();
        refreshView();
        return v;
    }

    private void initRecyclerView() {
        usersIdDocumentsAdapter = new UspsUsersIdDocumentsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        idDocumentsRecyclerView.setHasFixedSize(true);
        idDocumentsRecyclerView.setLayoutManager(linearLayoutManager);
        idDocumentsRecyclerView.setAdapter(usersIdDocumentsAdapter);
    }

    @Override
    public void saveData() {

    }

    private void initViewModel() {
        // Scoped to the activity, so every fragment that asks this way gets the same instance and
        // sees the same user list.
        uspsFormViewModel = ViewModelProviders.of(requireActivity()).get(UspsFormViewModel.class);
    }

    @Override
    public void refreshView() {
        uspsFormViewModel.setActivityTitle("Attached ID Documents");

        // The value is read once rather than observed, so later list changes show only when
        // refreshView runs again. A null list leaves the adapter untouched.
        ArrayList<UserModel> users = uspsFormViewModel.getAllUsers().getValue();
        if (users != null) {
            ArrayList<UserModel> usersAssigned = new ArrayList<>();
            for (UserModel user : users) {
                // Keeps owners of any relation type and non-owners whose relation type id is 3 or
                // 4. For example, non-owners with ids 1, 3 and 4 give a list of two.
                if (user.isOwner() || (user.getUserRelationTypeId() == 3 || user.getUserRelationTypeId() == 4)) {
                    usersAssigned.add(user);
                }
            }
            usersIdDocumentsAdapter.setUsers(usersAssigned);
        }
    }

    @Override
    public boolean validateInput() {
        int count = idDocumentsRecyclerView.getChildCount();
        boolean valid = true;
        // Only rows currently attached to the RecyclerView are checked, and every invalid one is
        // expanded. Walking backwards makes the last scroll call target the invalid row with the
        // lowest index, so that row ends up on screen.
        for (int i = count - 1; i >= 0; i--) {
            UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder holder = (UspsUsersIdDocumentsAdapter.UspsIdDocumentViewHolder) idDocumentsRecyclerView.getChildViewHolder(idDocumentsRecyclerView.getChildAt(i));
            if (!holder.validateInputs()) {
                valid = false;
                holder.expand();
                idDocumentsRecyclerView.scrollToPosition(holder.getAdapterPosition());
            }
        }

        return valid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
