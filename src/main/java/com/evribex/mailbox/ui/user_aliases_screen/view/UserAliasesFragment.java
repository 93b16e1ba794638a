/*
 * Fragment that lists the aliases of the user passed in its arguments and acts as the
 * `UserAliasesView` for `UserAliasesPresenterImp`. On creation it binds its views, builds the list
 * with endless scrolling and asks the presenter for page 1. Later pages are requested from the
 * scroll listener. Results come back through `showUsers`, which replaces or appends rows and
 * toggles the empty-state views. Adding and editing open `AddUserAliasActivity`, and a successful
 * result triggers a reload from page 1. Deleting asks for confirmation and then calls the
 * presenter. Every action first checks `AccountStatusUtils` for a payment issue and shows that
 * prompt instead.
 */
package com.evribex.mailbox.ui.user_aliases_screen.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnRecipientActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserAliasesModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.add_user_alias_screen.view.AddUserAliasActivity;
import com.evribex.mailbox.ui.user_aliases_screen.adapter.UserAliasesAdapter;
import com.evribex.mailbox.ui.user_aliases_screen.presenter.UserAliasesPresenter;
import com.evribex.mailbox.ui.user_aliases_screen.presenter.UserAliasesPresenterImp;
import com.evribex.mailbox.utils.AccountStatusUtils;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class UserAliasesFragment extends Fragment implements UserAliasesView {

    private UserAliasesAdapter usersAdapter;
    private EndlessRecyclerViewScrollListener endlessScrollListener;
    private UserAliasesPresenter aliasesPresenter;

    @BindView(R.id.users_recycler_view)
    RecyclerView recipientsRecyclerView;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.text_view_no_recipients)
    TextView textViewNoRecipients;

    @BindView(R.id.noRecipientImageView)
    ImageView noRecipientImageView;

    private UserModel selectedUser;
    /**
     * The same request code is used by both add and edit, so either one returning `RESULT_OK`
     * reloads the list.
     */
    public static final int ADD_ALIAS_REQUEST = 0;

    public UserAliasesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_aliases, container, false);
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.nav_recipients);

        // The arguments must carry a `UserModel` under `EXTRA_USER`. Otherwise `selectedUser`
        // stays null and the `getUserAliases` call below throws `NullPointerException`.
        if (getArguments() != null) {
            if (getArguments().getSerializable("EXTRA_USER") != null)
                selectedUser = (UserModel) getArguments().getSerializable("EXTRA_USER");
        }

        // Runs before the presenter exists. This is safe only because the scroll and adapter
        // callbacks read `aliasesPresenter` when they fire, not when they are created.
        initRecyclerView();

        aliasesPresenter = new UserAliasesPresenterImp(getContext(), this);

        aliasesPresenter.getUserAliases(selectedUser.getUserCodeNum(), 1);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
        menu.findItem(R.id.action_add).setTitle(R.string.add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_add) {
            // With a payment issue the add screen is not opened. The payment prompt is shown and
            // control falls through to `super`'s result.
            if (!AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                Intent intent = new Intent(getContext(), AddUserAliasActivity.class);
                intent.putExtra("EXTRA_USER", selectedUser);
                startActivityForResult(intent, ADD_ALIAS_REQUEST);
                return true;
            } else {
                AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recipientsRecyclerView.setHasFixedSize(true);
        recipientsRecyclerView.setLayoutManager(linearLayoutManager);
        // The listener passes on the page numbers it counts as the user scrolls, and each one
        // becomes a presenter request appended by `showUsers`.
        endlessScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                aliasesPresenter.getUserAliases(selectedUser.getUserCodeNum(), page);
            }
        };
        recipientsRecyclerView.addOnScrollListener(endlessScrollListener);
        usersAdapter = new UserAliasesAdapter(selectedUser, new OnRecipientActionListener<UserAliasesModel>() {
            @Override
            public void onDelete(UserAliasesModel userAliasesModel) {
                // Stops any refresh indicator before either the dialog or the payment prompt
                // appears.
                showProgress(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Nothing is deactivated until the user confirms with OK. Cancel only
                    // dismisses the dialog.
                    builder.setTitle(R.string.please_confirm).setMessage(getString(R.string.deactivate_user_alias_warning, userAliasesModel.getFullName())).setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                        aliasesPresenter.deactivateAlias(userAliasesModel);
                    }).setNeutralButton(R.string.cancel, (dialogInterface, i) -> {
                        dialogInterface.cancel();
                    });
                    builder.show();
                }
            }

            @Override
            public void onEdit(UserAliasesModel userAliasesModel) {
                showProgress(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    Intent intent = new Intent(getContext(), AddUserAliasActivity.class);
                    intent.putExtra("EXTRA_USER", selectedUser);
                    // Passing `EXTRA_ALIAS` opens the shared add screen with that alias. The add
                    // action sends only `EXTRA_USER`.
                    intent.putExtra("EXTRA_ALIAS", userAliasesModel);
                    startActivityForResult(intent, ADD_ALIAS_REQUEST);
                }
            }

            @Override
            public void onResetPassword(UserAliasesModel userAliasesModel) {

            }
        });
        recipientsRecyclerView.setAdapter(usersAdapter);
    }

    @Override
    public void showUsers(ArrayList<UserAliasesModel> userModels, int page) {
        // Pull-to-refresh is turned off once any result arrives. The indicator is still driven by
        // `showProgress`.
        swipeContainer.setEnabled(false);
        if (page <= 1) {
            // A first-page result resets the scroll listener's page counting, so scrolling after a
            // reload asks for page 2 again instead of continuing from the old count.
            endlessScrollListener.resetState();
            usersAdapter.setUsersAliases(userModels);
        } else {
            usersAdapter.addUsersAliases(userModels);
        }
        // The empty-state text and image depend on the adapter's total count after merging, not on
        // this page alone. An empty later page keeps the rows already shown.
        if (usersAdapter.getItemCount() == 0) {
            textViewNoRecipients.setVisibility(View.VISIBLE);
            noRecipientImageView.setVisibility(View.VISIBLE);
        } else {
            textViewNoRecipients.setVisibility(View.GONE);
            noRecipientImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or a result other than `RESULT_OK` such as cancelling,
        // leave the list unchanged.
        if (requestCode == ADD_ALIAS_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                aliasesPresenter.getUserAliases(selectedUser.getUserCodeNum(), 1);
            }
        }
    }

    @Override
    public void showToastMessage(int Id) {
        Toast.makeText(getContext(), Id, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean b) {
        // Calls that come while `swipeContainer` is not bound are ignored instead of throwing.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(b);
        }
    }
}
