/*
 * Lets the user pick a recipient from a paged list of users and then either transfers one mail
 * item or hands the chosen user back to the caller. The `EXTRA_SELECT_USER` flag picks the mode
 * once, in onCreate. The presenter is asked for page 1 at start and for later pages as the list
 * scrolls, and it answers through showUsers. The adapter holds the current selection, and item
 * clicks enable or disable the menu action. That action opens TransferMailCommentActivity for a
 * comment. Its result either triggers `transferItem`, which ends in onItemTransferred returning
 * the mail id, or finishes at once with the user and the comment.
 */
package com.evribex.mailbox.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.OnItemClickListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.presenter.TransferMailPresenter;
import com.evribex.mailbox.presenter.TransferMailPresenterImp;
import com.evribex.mailbox.view.TransferMailView;
import com.evribex.mailbox.view.adapter.TransferToUsersAdapter;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class TransferMailActivity extends BaseActivity implements TransferMailView, OnItemClickListener {
    /**
     * Request code that onActivityResult matches to recognise the comment screen's answer.
     */
    public static final int TRANSFER_COMMENT_REQUEST = 0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.usersRecycleView)
    RecyclerView usersRecycleView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.transferNoUsers)
    TextView transferNoUsers;

    /**
     * Stays null until onCreateOptionsMenu runs, which can happen after the first showUsers;
     * showUsers checks for null for that reason.
     */
    private Menu optionsMenu;
    private MaterialDialog progressDialog;
    private TransferMailPresenter transferMailPresenter;
    private TransferToUsersAdapter transferToUsersAdapter;
    /**
     * Set only in transfer mode; read by onActivityResult in that mode and by onItemTransferred.
     */
    private MailItemModel mailItem;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True when the screen should return the chosen user instead of transferring a mail item
     * itself.
     */
    private boolean selectUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_mail);
        ButterKnife.bind(this);

        selectUser = getIntent().getBooleanExtra("EXTRA_SELECT_USER", false);
        if (!selectUser) {
            mailItem = (MailItemModel) getIntent().getSerializableExtra("item");
        }
        initToolbar();
        // The spinner stays on until the first showUsers answer, and the empty-list label stays
        // hidden until a loaded list turns out empty.
        swipeContainer.setRefreshing(true);
        transferNoUsers.setVisibility(View.GONE);
        transferMailPresenter = new TransferMailPresenterImp(this);
        // The first page is requested with a null filter; scrolling and refreshUsers pass ""
        // instead.
        transferMailPresenter.getUsers(this, null, 1);
        initRecyclerView();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(getString(R.string.transfer_to));
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        usersRecycleView.setHasFixedSize(true);
        usersRecycleView.setLayoutManager(linearLayoutManager);
        // The listener supplies the next page number, and each page's users come back through
        // showUsers and are appended there.
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                transferMailPresenter.getUsers(TransferMailActivity.this, "", page);
            }
        };
        usersRecycleView.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        this.optionsMenu = menu;
        // The action starts disabled and becomes usable only once onItemClickListener sees a
        // selected user; in selection mode it is retitled to "select".
        this.optionsMenu.findItem(R.id.action_transfer_item).setVisible(true);
        this.optionsMenu.findItem(R.id.action_transfer_item).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.optionsMenu.findItem(R.id.action_transfer_item).setEnabled(false);
        if (selectUser) {
            this.optionsMenu.findItem(R.id.action_transfer_item).setTitle(R.string.select);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_transfer_item:
                // The action is enabled only while the adapter reports a selected user, because
                // showUsers disables it on page 1 and onItemClickListener tracks the selection.
                UserModel selectedUser = transferToUsersAdapter.getSelectedUser();
                Intent i = new Intent(this, TransferMailCommentActivity.class);
                // Only the display name goes to the comment screen for its note; the user object
                // stays in the adapter and is read again when the comment comes back.
                i.putExtra("TRANSFER_TO_USER", selectedUser.getFull_name());
                i.putExtra("EXTRA_SELECT_USER", selectUser);
                startActivityForResult(i, TRANSFER_COMMENT_REQUEST);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled comment screen leaves this screen open with its selection unchanged, so the
        // user can choose again.
        if (requestCode == TRANSFER_COMMENT_REQUEST && resultCode == RESULT_OK) {
            UserModel selectedUser = transferToUsersAdapter.getSelectedUser();
            String comment = data.getStringExtra("TRANSFER_TO_COMMENT");
            if (!selectUser) {
                // Transfer mode sends the mail id, the user's code number and the comment; the
                // outcome comes back through view callbacks such as onItemTransferred.
                transferMailPresenter.transferItem(this, mailItem.getId(), selectedUser.getUser_code_num(), comment);
            } else {
                Intent returnIntent = new Intent();
                // The whole UserModel goes into the result, so it has to be a type that Intent
                // extras accept.
                returnIntent.putExtra("EXTRA_USER", selectedUser);
                returnIntent.putExtra("EXTRA_COMMENT", comment);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUsers(ArrayList<UserModel> users, int page) {
        swipeContainer.setRefreshing(false);
        // Swiping is turned off after the first answer, so only refreshUsers can start a reload.
        swipeContainer.setEnabled(false);
        // Page 1 replaces the adapter, which drops any selection, so the action is disabled again;
        // any other page appends to the existing adapter.
        if (page == 1) {
            transferToUsersAdapter = new TransferToUsersAdapter(users, this);
            usersRecycleView.setAdapter(transferToUsersAdapter);
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.action_transfer_item).setEnabled(false);
            }
        } else {
            transferToUsersAdapter.addUsers(users);
        }
        // Nothing in this class hides the label again once it is shown; onCreate is the only place
        // that sets it to GONE.
        if (transferToUsersAdapter.getItemCount() == 0) {
            transferNoUsers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshUsers() {
        swipeContainer.setRefreshing(true);
        // The reload starts again from page 1, so showUsers rebuilds the adapter rather than
        // appending.
        transferMailPresenter.getUsers(this, "", 1);
    }

    @Override
    public void onItemTransferred() {
        // The id is wrapped in a list under `MAIL_IDS_KEY`, so the caller reads a single transfer
        // in the same form as several.
        ArrayList<Integer> idsList = new ArrayList<>();
        idsList.add(mailItem.getId());
        Intent returnIntent = new Intent();
        returnIntent.putExtra("MAIL_IDS_KEY", idsList);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void close() {
        onBackPressed();
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onItemClickListener(int position) {
        // Runs after each tap and makes the action's enabled state match whether the adapter now
        // holds a selection.
        if (transferToUsersAdapter.getSelectedUser() == null) {
            optionsMenu.findItem(R.id.action_transfer_item).setEnabled(false);
        } else
            optionsMenu.findItem(R.id.action_transfer_item).setEnabled(true);
        return true;
    }

    @Override
    public void showProgress(boolean show) {
        // One dialog is built on first use and reused for every later show or dismiss; it cannot
        // be cancelled, so it stays up until showProgress(false).
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }
}
