/*
 * Shows a paged, searchable list of users and sends row actions to UsersPresenter, which answers
 * through showUsers, showProgress and showToastMessage. onCreateView binds the views, starts the
 * debounced search listener, builds the list and then asks for page 1 with the current search
 * text. Further pages come from the endless scroll listener. Page 1 is requested again on every
 * search change and whenever AddUserActivity returns RESULT_OK. Adding and editing both open
 * AddUserActivity, deactivating a user and resetting a password each need a confirm dialog, and
 * tapping a row opens UserAliasesActivity.
 */
package com.evribex.mailbox.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.evribex.mailbox.Interfaces.OnItemSelectedListener;
import com.evribex.mailbox.Interfaces.OnRecipientActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.UsersPresenter;
import com.evribex.mailbox.view.UsersView;
import com.evribex.mailbox.view.activity.AddUserActivity;
import com.evribex.mailbox.view.activity.UserAliasesActivity;
import com.evribex.mailbox.view.adapter.UsersAdapter;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class UsersFragment extends Fragment implements UsersView, OnItemSelectedListener<UserModel> {

    /**
     * The add action and row edit both use this request code, so a successful add or edit triggers
     * the same page-1 reload in onActivityResult.
     */
    public static final int ADD_USER_REQUEST = 0;

    @BindView(R.id.users_recycler_view)
    RecyclerView usersRecyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.search_edit_text)
    EditText searchEditText;
    @BindView(R.id.text_view_no_user)
    TextView textViewNoUsers;
    EndlessRecyclerViewScrollListener endlessScrollListener;

    UsersAdapter usersAdapter;
    UsersPresenter usersPresenter;

    public UsersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_users, container, false);
        getActivity().setTitle(R.string.nav_users);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        // Pull-to-refresh is turned off; the layout is only used as a progress spinner through
        // showProgress.
        swipeContainer.setEnabled(false);
        //listen on search bar
        listenOnSearchBar();

        initRecyclerView();
        usersPresenter = new UsersPresenter(getContext(), this);
        // Pages are numbered from 1, and showUsers treats any page of 1 or less as a fresh list.
        usersPresenter.getUsers(searchEditText.getText().toString(), 1);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
        menu.findItem(R.id.action_add).setTitle(R.string.add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_add) {
            Intent intent = new Intent(getActivity(), AddUserActivity.class);
            startActivityForResult(intent, ADD_USER_REQUEST);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        usersRecyclerView.setHasFixedSize(true);
        usersRecyclerView.setLayoutManager(linearLayoutManager);
        //paging listener
        endlessScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The search text is read each time a page loads, so later pages use the same
                // filter as the first one.
                usersPresenter.getUsers(searchEditText.getText().toString(), page);
            }
        };
        usersRecyclerView.addOnScrollListener(endlessScrollListener);

        // logged in user
        UserModel loggedInUser = new Preferences(getContext()).getPreferenceObject("USER_OBJECT",
                UserModel.class);

        // Row buttons call back through this listener; deactivating a user and resetting a
        // password only run after the user taps OK in a dialog.
        OnRecipientActionListener<UserModel> onRecipientActionListener = new OnRecipientActionListener<UserModel>() {
            @Override
            public void onEdit(UserModel user) {
                Intent intent = new Intent(getActivity(), AddUserActivity.class);
                intent.putExtra("EXTRA_USER", (Serializable) user);
                startActivityForResult(intent, ADD_USER_REQUEST);
            }

            @Override
            public void onDelete(UserModel user) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                // The full name is passed twice because the warning string takes two format
                // arguments.
                alertBuilder.setTitle(R.string.please_confirm)
                        .setMessage(getString(R.string.deactivate_user_warning,
                                user.getFull_name(), user.getFull_name()))
                        .setPositiveButton(R.string.ok, (dialog, which) -> usersPresenter.deactivateUser(user))
                        .setNeutralButton(R.string.cancel, (dialog, which) -> dialog.cancel());
                alertBuilder.show();
            }

            @Override
            public void onRestore(UserModel user) {
                usersPresenter.restoreUser(user);
            }

            @Override
            public void onResetPassword(UserModel user) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                alertBuilder.setTitle(R.string.please_confirm)
                        .setMessage(getString(R.string.rest_user_password_warning, user.getFull_name()))
                        .setPositiveButton(R.string.ok, (dialog, which) -> usersPresenter.resetUserPassword(user))
                        .setNeutralButton(R.string.cancel, (dialog, which) -> dialog.cancel());
                alertBuilder.show();
            }
        };

        usersAdapter = new UsersAdapter(loggedInUser, this, onRecipientActionListener);
        usersRecyclerView.setAdapter(usersAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful add or edit reloads the list; any other result goes to the superclass.
        if (requestCode == ADD_USER_REQUEST && resultCode == Activity.RESULT_OK) {
            usersPresenter.getUsers(searchEditText.getText().toString(), 1);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The subscription returned by subscribe is not kept, so the lint check for ignored results is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void listenOnSearchBar() {
        //search bar
        RxTextView.textChanges(searchEditText)
                .debounce(500, TimeUnit.MILLISECONDS)// default Scheduler is Computation
                .subscribe(s -> {
                    // Debounced events arrive on the computation scheduler, so a detached fragment
                    // with no activity is skipped; otherwise the presenter call is posted to the
                    // UI thread.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() ->
                        {
                            usersPresenter.getUsers(s.toString(), 1);
                        });
                });
        // Returning true consumes every editor action, not only DONE; only DONE hides the keyboard
        // and clears focus.
        searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                searchEditText.clearFocus();
            }
            return true;
        });
    }

    @Override
    public void showUsers(ArrayList<UserModel> users, int page) {
        // For page 1, the list is replaced and the scroll listener is reset so paging starts over;
        // for page 3, the new users are appended. In both cases the empty text shows when the
        // adapter ends up with zero items.
        if (page <= 1) {
            endlessScrollListener.resetState();
            usersAdapter.setUsers(users);
        } else {
            usersAdapter.addUsers(users);
        }
        //show text if empty or not
        textViewNoUsers.setVisibility(usersAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemSelectedListener(UserModel user) {
        Intent intent = new Intent(getContext(), UserAliasesActivity.class);
        intent.putExtra("EXTRA_USER", (Serializable) user);
        startActivity(intent);
    }

    @Override
    public void showProgress(boolean show) {
        // swipeContainer is checked for null because the presenter can call this when the views
        // are not bound.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(show);
        }
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The keyboard is hidden through the token of the window's focused view; with no focused view,
     * nothing happens.
     */
    void hideKeyboard() {
        // Hide the keyboard only if some view has focus:
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            if (getActivity().getWindow().getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
