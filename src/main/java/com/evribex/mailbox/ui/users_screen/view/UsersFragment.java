/*
 * Shows the account's users in a list that either manages them or picks one to switch to, chosen
 * by the SWITCH_USERS_MODE argument. onCreateView binds the views, starts the debounced search
 * listener and sets up the matching adapter and endless-scroll listener. It then creates
 * UsersPresenterImp with the same mode and loads page one. The search bar, scroll listener and
 * activity results all call getUsers, and the presenter answers through the UsersView methods
 * here: showUsers replaces or appends rows, showProgress drives the swipe spinner, and
 * isSearchTextValid both checks the text and shows or hides the list. Management mode adds an add
 * menu item plus edit, deactivate and reset-password actions behind confirmation dialogs.
 */
package com.evribex.mailbox.ui.users_screen.view;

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
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.add_user_screen.view.AddUserActivity;
import com.evribex.mailbox.ui.user_aliases_screen.view.UserAliasesActivity;
import com.evribex.mailbox.ui.users_screen.adapter.SwitchUsersAdapter;
import com.evribex.mailbox.ui.users_screen.adapter.UsersAdapter;
import com.evribex.mailbox.ui.users_screen.presenter.UsersPresenter;
import com.evribex.mailbox.ui.users_screen.presenter.UsersPresenterImp;
import com.evribex.mailbox.utils.AccountStatusUtils;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UsersFragment extends Fragment implements UsersView, OnItemSelectedListener<UserModel> {

    /**
     * Request code used for both adding and editing a user. onActivityResult reloads page one when
     * either returns RESULT_OK.
     */
    public static final int ADD_USER_REQUEST = 0;
    @BindView(R.id.users_recycler_view)
    RecyclerView usersRecyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.text_view_no_user)
    TextView textViewNoUsers;
    @BindView(R.id.search_edit_text)
    EditText searchEditText;

    UsersPresenter usersPresenter;
    UsersAdapter usersAdapter;
    SwitchUsersAdapter switchUsersAdapter;
    EndlessRecyclerViewScrollListener endlessScrollListener;
    /**
     * Set in onCreateView before the presenter is built, and read by showUsers to choose the
     * adapter.
     */
    Boolean switchUserMode = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_users, container, false);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);

        // Pull-to-refresh is turned off, and the layout serves only as the progress spinner
        // through showProgress.
        swipeContainer.setEnabled(false);
        // Registered before usersPresenter exists. Its callback reads the field only after the 500
        // ms debounce, by which time onCreateView has assigned it.
        listenOnSearchBar();

        if (getArguments() != null && getArguments().getBoolean("SWITCH_USERS_MODE")) {
            switchUserMode = true;
            getActivity().setTitle(R.string.switch_user);
            textViewNoUsers.setText(R.string.no_users_to_switch);
            initSwitchUsersRecyclerView();
        } else {
            getActivity().setTitle(R.string.nav_users);
            textViewNoUsers.setText(R.string.no_users);
            initManageUsersRecyclerView();
        }

        // Initialize presenter
        usersPresenter = new UsersPresenterImp(getContext(), this, switchUserMode);
        // The first load uses whatever text the search field holds; the presenter validates it and
        // treats empty text as no filter.
        usersPresenter.getUsers(searchEditText.getText().toString(), 1);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The add action is offered only in management mode, tested the same way as in
        // onCreateView.
        if (getArguments() == null || !getArguments().getBoolean("SWITCH_USERS_MODE")) {
            inflater.inflate(R.menu.menu_add, menu);
            MenuItem addItem = menu.findItem(R.id.action_add);
            addItem.setTitle(R.string.add);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // When a payment issue is flagged, the user is sent to the payment prompt instead of
            // the add screen.
            if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
            else {
                Intent addUserIntent = new Intent(getActivity(), AddUserActivity.class);
                startActivityForResult(addUserIntent, ADD_USER_REQUEST);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initManageUsersRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        usersRecyclerView.setHasFixedSize(true);
        usersRecyclerView.setLayoutManager(linearLayoutManager);

        // onLoadMore passes the scroll listener's page number with the current search text.
        // showUsers calls resetState whenever page one arrives, so the paging starts over.
        endlessScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                usersPresenter.getUsers(searchEditText.getText().toString(), page);
            }
        };

        usersRecyclerView.addOnScrollListener(endlessScrollListener);

        // The logged-in user from preferences is handed to the adapter. The fragment itself is the
        // row-selection listener and opens the aliases screen.
        UserModel loginUser = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        usersAdapter = new UsersAdapter(loginUser, this, new OnRecipientActionListener<UserModel>() {
            @Override
            public void onEdit(UserModel user) {
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else {
                    Intent addUserIntent = new Intent(getActivity(), AddUserActivity.class);
                    // Editing reuses AddUserActivity with the user attached and the same request
                    // code, so a saved edit also reloads the list.
                    addUserIntent.putExtra("EXTRA_USER", user);
                    startActivityForResult(addUserIntent, ADD_USER_REQUEST);
                }
            }

            @Override
            public void onDelete(UserModel user) {
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else {
                    // Deactivation runs only after the OK button, and the presenter then reloads
                    // page one whatever the outcome.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.please_confirm)
                            .setMessage(getString(R.string.deactivate_user_warning, user.getFullName(), user.getFullName()))
                            .setPositiveButton(R.string.ok, (dialog, id) -> usersPresenter.deactivateUser(user))
                            .setNeutralButton(R.string.cancel, (dialog, id) -> dialog.cancel());
                    builder.show();
                }
            }

            @Override
            public void onResetPassword(UserModel user) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.please_confirm)
                        .setMessage(getString(R.string.rest_user_password_warning, user.getFullName()))
                        .setPositiveButton(R.string.ok, (dialog, id) -> usersPresenter.resetUserPassword(user))
                        .setNeutralButton(R.string.cancel, (dialog, id) -> dialog.cancel());
                builder.show();
            }
        });
        usersRecyclerView.setAdapter(usersAdapter);
    }

    private void initSwitchUsersRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        usersRecyclerView.setHasFixedSize(true);
        usersRecyclerView.setLayoutManager(linearLayoutManager);

        endlessScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                usersPresenter.getUsers(searchEditText.getText().toString(), page);
            }
        };

        usersRecyclerView.addOnScrollListener(endlessScrollListener);

        // Rows in switch mode only ask for confirmation and then call switchUser. On success the
        // presenter stores the new session and calls onBackPressed.
        UserModel loginUser = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        switchUsersAdapter = new SwitchUsersAdapter(loginUser, new OnItemSelectedListener<UserModel>() {
            @Override
            public void onItemSelectedListener(UserModel user) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.please_confirm)
                        .setMessage(getString(R.string.switch_user_confirmation,user.getFullName()))
                        .setPositiveButton(R.string.yes, (dialog, id) -> usersPresenter.switchUser(user))
                        .setNeutralButton(R.string.no, (dialog, id) -> dialog.cancel());
                builder.show();
            }
        });
        usersRecyclerView.setAdapter(switchUsersAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes or results fall through to the default handling.
        if (requestCode == ADD_USER_REQUEST && resultCode == Activity.RESULT_OK) {
            usersPresenter.getUsers(searchEditText.getText().toString(), 1);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void listenOnSearchBar() {
        // Each text change waits for 500 ms of quiet before reloading page one. debounce delivers
        // on a background scheduler, so the call is posted to the UI thread, and it is skipped
        // once the fragment has no activity.
        RxTextView.textChanges(searchEditText).debounce(500, TimeUnit.MILLISECONDS).subscribe(s -> {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                usersPresenter.getUsers(s.toString(), 1);
            });
        });

        // Done only hides the keyboard and drops focus, because the search itself comes from the
        // text-change stream. Returning true consumes every editor action.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                searchEditText.clearFocus();
            }
            return true;
        });
    }

    @Override
    public void showUsers(ArrayList<UserModel> userModels, int page) {
        if (switchUserMode) {
            if (page <= 1) {
                endlessScrollListener.resetState();
                switchUsersAdapter.setUsers(userModels);
            } else {
                switchUsersAdapter.addUsers(userModels);
            }
            textViewNoUsers.setVisibility(switchUsersAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            if (page <= 1) {
                endlessScrollListener.resetState();
                usersAdapter.setUsers(userModels);
            } else {
                usersAdapter.addUsers(userModels);
            }
            textViewNoUsers.setVisibility(usersAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemSelectedListener(UserModel user) { // to open user aliases screen
        Intent intent = new Intent(getContext(), UserAliasesActivity.class);
        intent.putExtra("EXTRA_USER", user);
        startActivity(intent);
    }

    @Override
    public void showProgress(boolean isProgress) {
        // The null check covers calls made while the bound view is null.
        if (swipeContainer != null)
            swipeContainer.setRefreshing(isProgress);
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_LONG).show();
    }

    void hideKeyboard() {
        // Hides the soft keyboard for whichever view in the activity window has focus, and does
        // nothing when no view is focused.
        InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null && getActivity().getWindow().getCurrentFocus() != null)
            input.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        getActivity().onBackPressed();
    }

    @Override
    public Boolean isSearchTextValid(String searchText) {
        Pattern pattern = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$");
        Matcher matcher = pattern.matcher(searchText);
        if (matcher.matches()) {
            usersRecyclerView.setVisibility(View.VISIBLE);
            textViewNoUsers.setVisibility(View.GONE);
            return true;
        } else {
            usersRecyclerView.setVisibility(View.GONE);
            textViewNoUsers.setVisibility(View.VISIBLE);
            return false;
        }
    }
}
