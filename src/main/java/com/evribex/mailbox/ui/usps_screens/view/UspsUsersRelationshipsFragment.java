/*
 * Shows every user on the form with their relationship, plus an explanatory note. onCreateView
 * binds the views and builds the adapter with a delete listener. It then wires the activity-scoped
 * UspsFormViewModel: the user list feeds the adapter and the note feeds the TextView, both through
 * observers tied to the view's lifecycle. A delete writes the new list back to the ViewModel, and
 * that list returns to the adapter through the observer. validateInput always returns true, and
 * saveData stores nothing.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evribex.mailbox.Interfaces.OnUspsUserDeleteListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.usps_screens.adapter.UserRelationshipAdapter;
import com.evribex.mailbox.ui.usps_screens.view_model.UspsFormViewModel;

import java.util.ArrayList;

public class UspsUsersRelationshipsFragment extends UspsFragment{
    @BindView(R.id.usersRecyclerView)
    RecyclerView usersRecyclerView;
    @BindView(R.id.note)
    TextView note;
    Unbinder unbinder;

    private UserRelationshipAdapter userRelationshipAdapter;
    private UspsFormViewModel uspsFormViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_usps_users_relationships, container, false);
        unbinder = ButterKnife.bind(this, v);
        // initRecyclerView must run before initViewModel, because initViewModel passes the current
        // user to the adapter created here.
        initRecyclerView();
        initViewModel();
        refreshView();
        return v;
    }

    private void initRecyclerView() {
        userRelationshipAdapter = new UserRelationshipAdapter(new OnUspsUserDeleteListener() {
            @Override
            public void updateUsers(ArrayList<UserModel> users) {
                // Removing the last user closes the activity. The empty list is still written to
                // the ViewModel afterwards.
                if(users.isEmpty()){
                    getActivity().finish();
                }
                uspsFormViewModel.setUsers(users);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        usersRecyclerView.setHasFixedSize(true);
        usersRecyclerView.setLayoutManager(linearLayoutManager);
        usersRecyclerView.setAdapter(userRelationshipAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewModel() {
        uspsFormViewModel = ViewModelProviders.of(requireActivity()).get(UspsFormViewModel.class);
        // The current user is read once here, not observed, so a later change to it does not reach
        // the adapter.
        userRelationshipAdapter.setCurrentUsers(uspsFormViewModel.getCurrentUser().getValue());
        // Observers tied to the view lifecycle are dropped in onDestroyView, so a recreated view
        // does not stack duplicate observers.
        uspsFormViewModel.getAllUsers().observe(getViewLifecycleOwner(), users -> {
            if (users != null) {
                // Hands the adapter its own copy, so it never holds the same list instance that
                // the ViewModel's addUsers and addUser change in place.
                ArrayList<UserModel> list = new ArrayList<>(users);
                userRelationshipAdapter.setUsers(list);
            }
        });
        uspsFormViewModel.getUserRelationNote().observe(getViewLifecycleOwner(), s -> {
            // With no note set, the text falls back to a string resource filled with the current
            // user's store business name. If the user or store is missing, a fixed default name is
            // used instead.
            if (s == null) {
                UserModel userModel = uspsFormViewModel.getCurrentUser().getValue();
                String storeName = "PostScan Mail";
                if(userModel != null && userModel.getStore() != null)
                    storeName = userModel.getStore().getBusiness_name();
                note.setText(getString(R.string.user_relation_note, storeName));
            } else {
                // The overload that takes flags exists from API 24 on; older devices use the
                // single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    note.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    note.setText(Html.fromHtml(s));
                }
            }
        });
        uspsFormViewModel.setActivityTitle("Users");
    }

    @Override
    public void refreshView() {
        // The ViewModel stays null until onCreateView runs, so a call before that skips the title
        // update.
        if(uspsFormViewModel != null)
            uspsFormViewModel.setActivityTitle("Users");
    }

    @Override
    public boolean validateInput() {
        return true;
    }

    @Override
    public void saveData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
