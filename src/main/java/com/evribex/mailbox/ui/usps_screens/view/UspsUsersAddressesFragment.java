/*
 * Lets the user enter current addresses for the people on the form, with one expandable row for
 * each person who needs one. It takes users, countries and states from the activity-scoped
 * UspsFormViewModel. Countries and states are observed and pushed into the adapter as they change,
 * while the user list is read once in refreshView. validateInput checks each attached row and
 * guides the user to the rows that fail.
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
import com.evribex.mailbox.ui.usps_screens.adapter.UspsUserAddressesAdapter;
import com.evribex.mailbox.ui.usps_screens.view_model.UspsFormViewModel;
import com.evribex.mailbox.view.custom.UspsAddressViewHolder;

import java.util.ArrayList;
import java.util.Objects;

public class UspsUsersAddressesFragment extends UspsFragment {
    Unbinder unbinder;
    @BindView(R.id.uspsAddressesRecyclerView)
    RecyclerView uspsAddressesRecyclerView;
    private UspsFormViewModel uspsFormViewModel;
    private UspsUserAddressesAdapter userAddressesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_usps_users_addresses, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The adapter must exist before initViewModel, whose observers push data into it, and the
        // view model before refreshView.
        initRecyclerView();
        initViewModel();

        refreshView();


        return rootView;
    }

    private void initRecyclerView() {
        userAddressesAdapter = new UspsUserAddressesAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        uspsAddressesRecyclerView.setHasFixedSize(true);
        uspsAddressesRecyclerView.setLayoutManager(linearLayoutManager);
        uspsAddressesRecyclerView.setAdapter(userAddressesAdapter);
    }

    private void initViewModel() {
        uspsFormViewModel = ViewModelProviders.of(requireActivity()).get(UspsFormViewModel.class);

        // The adapter receives countries and states whenever they change, independent of when
        // refreshView runs.
        uspsFormViewModel.getCountries().observe(getViewLifecycleOwner(), countries -> {
            userAddressesAdapter.setCountries(countries);
        });

        uspsFormViewModel.getStates().observe(getViewLifecycleOwner(), states -> {
            userAddressesAdapter.setStates(states);
        });
    }

    @Override
    public void refreshView() {
        uspsFormViewModel.setActivityTitle("Current Address");
        // A null list leaves the adapter untouched, keeping whatever rows it already has.
        ArrayList<UserModel> allUsers = uspsFormViewModel.getAllUsers().getValue();

        if (allUsers != null) {
            ArrayList<UserModel> usersThatNeedAddresses = new ArrayList<>();

            for (UserModel user : allUsers) {
                // Keeps owners plus users whose relation type id is 3 or 4; everyone else is left
                // out of the list.
                if (user.isOwner() || user.getUserRelationTypeId() == 3 || user.getUserRelationTypeId() == 4) {
                    usersThatNeedAddresses.add(user);
                }
            }

            userAddressesAdapter.setUsers(usersThatNeedAddresses);
        }
    }

    @Override
    public void saveData() {

    }

    @Override
    public boolean validateInput() {
        boolean valid = true;

        // getChildCount counts only the row views currently attached to the RecyclerView, not
        // every adapter item.
        for (int i = 0; i < uspsAddressesRecyclerView.getChildCount(); i++) {
            UspsAddressViewHolder holder = (UspsAddressViewHolder) uspsAddressesRecyclerView.getChildViewHolder(uspsAddressesRecyclerView.getChildAt(i));
            Objects.requireNonNull(holder);
            // Each failing row is expanded, and the loop keeps going so that all invalid attached
            // rows are flagged. The last scroll call wins, leaving the last failing row in view.
            if (!holder.validateInputs(1)) {
                holder.expand();
                uspsAddressesRecyclerView.scrollToPosition(holder.getLayoutPosition());
                valid = false;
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
