/*
 * Shows the current-address step, with one entry per user who may send forms, through
 * UspsUserAddressesAdapter. onCreateView binds the views, creates the adapter and fetches the
 * activity-scoped UspsFormViewModel before refreshView reads users, so that order must hold.
 * Country and state lists are observed and pushed into the adapter whenever they change, while the
 * user list is read only when refreshView runs. validateInput checks the rows now on screen,
 * expanding and scrolling to any that fail.
 */
package com.evribex.mailbox.view.fragment.usps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.model.UspsFormViewModel;
import com.evribex.mailbox.view.adapter.UspsUserAddressesAdapter;
import com.evribex.mailbox.view.custom.UspsAddressViewHolder;

import java.util.ArrayList;

public class UspsUsersAddressesFragment extends UspsFragment {

	@BindView(R.id.uspsAddressesRecyclerView)
	RecyclerView uspsAddressesRecyclerView;
	Unbinder unbinder;
	private UspsUserAddressesAdapter userAddressesAdapter;
	private UspsFormViewModel uspsFormViewModel;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_usps_users_addresses, container, false);
		unbinder = ButterKnife.bind(this, view);
		initRecyclerView();
		initViewModel();
		refreshView();
		return view;
	}

	private void initRecyclerView() {
		userAddressesAdapter = new UspsUserAddressesAdapter();
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		uspsAddressesRecyclerView.setHasFixedSize(true);
		uspsAddressesRecyclerView.setLayoutManager(manager);
		uspsAddressesRecyclerView.setAdapter(userAddressesAdapter);

	}

	private void initViewModel() {
		uspsFormViewModel = ViewModelProviders.of(requireActivity()).get(UspsFormViewModel.class);
		// Tied to the view lifecycle, so country and state updates stop once the view is
		// destroyed.
		uspsFormViewModel.getCountries().observe(getViewLifecycleOwner(), iso -> userAddressesAdapter.setCountries(iso));
		uspsFormViewModel.getStates().observe(getViewLifecycleOwner(), states -> userAddressesAdapter.setStates(states));
	}

	@Override
	public void refreshView() {
		uspsFormViewModel.setActivityTitle("Current Address");
		// A null users value leaves the adapter as it was instead of clearing it.
		ArrayList<UserModel> users = uspsFormViewModel.getAllUsers().getValue();
		if (users != null) {
			ArrayList<UserModel> formsUsers = new ArrayList<>();
			// Keeps owners and users with relation type id 3 or 4. For example, users owner, id 2
			// and id 4 leave the owner and the id 4 user.
			for (UserModel model : users)
			if (model.isOwner() || model.getUser_relation_type_id() == 3 || model.getUser_relation_type_id() == 4)
					formsUsers.add(model);
			userAddressesAdapter.setUsers(formsUsers);
		}
	}

	@Override
	public boolean validateInput() {
		boolean validate = true;
		// Walks only the child views now attached, so rows scrolled off screen are not checked. It
		// does not stop at the first failure, so every failing visible row gets expanded.
		for (int i = 0; i < uspsAddressesRecyclerView.getChildCount(); i++) {
			UspsAddressViewHolder viewHolder = (UspsAddressViewHolder) uspsAddressesRecyclerView.getChildViewHolder(uspsAddressesRecyclerView.getChildAt(i));
			if (!viewHolder.validateInputs(1)) {
				validate = false;
				viewHolder.expand();
				// With several failing rows, the list ends up scrolled to the last one visited.
				uspsAddressesRecyclerView.scrollToPosition(viewHolder.getAdapterPosition());
			}
		}
		return validate;
	}

	@Override
	public void saveData() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound RecyclerView field, so validateInput must not run after this point.
		unbinder.unbind();
	}

}
