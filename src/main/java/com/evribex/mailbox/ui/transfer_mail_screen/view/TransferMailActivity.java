/*
 * Lets the user pick one recipient from a paged, scrolling user list, then collects a comment from
 * TransferMailCommentActivity. In transfer mode, the default, it hands the presenter the mail item
 * from the "item" extra, the chosen user's code and the comment. The presenter reports back
 * through the TransferMailView callbacks. When "EXTRA_SELECT_USER" is true, the screen instead
 * returns the chosen UserModel and the comment as its own result and transfers nothing. Page 1
 * loads in onCreate and later pages come from the endless scroll listener, while the toolbar
 * action stays disabled until the adapter holds a selection.
 */
package com.evribex.mailbox.ui.transfer_mail_screen.view;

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
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.transfer_mail_comment_screen.TransferMailCommentActivity;
import com.evribex.mailbox.ui.transfer_mail_screen.adapter.TransferToUsersAdapter;
import com.evribex.mailbox.ui.transfer_mail_screen.presenter.TransferMailPresenter;
import com.evribex.mailbox.ui.transfer_mail_screen.presenter.TransferMailPresenterImp;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class TransferMailActivity extends BaseActivityJava implements TransferMailView,
        OnItemClickListener {
    /**
     * Request code matched in onActivityResult for the comment screen.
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

    private TransferMailPresenter transferMailPresenter;
    private TransferToUsersAdapter transferToUsersAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Menu optionsMenu;
    private MaterialDialog progressDialog;
    private MailItemModel mailItem;
    /**
     * True when the caller only wants a user chosen; mailItem is then left null.
     */
    private boolean selectUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_mail);
        ButterKnife.bind(this);
        selectUser=getIntent().getBooleanExtra("EXTRA_SELECT_USER",false);
        if (!selectUser){

            mailItem = (MailItemModel) getIntent().getSerializableExtra("item");
        }
        initToolbar();

        // The spinner marks the first load; showUsers stops it and disables pull-to-refresh.
        swipeContainer.setRefreshing(true);
        transferNoUsers.setVisibility(View.GONE);
        transferMailPresenter = new TransferMailPresenterImp(this);

        // Null search term and page 1; the response creates the adapter, so transferToUsersAdapter
        // is null until that first response arrives.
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

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(final int page, int totalItemsCount,
                                   RecyclerView view) {

                // The scroll listener supplies the next page number; showUsers appends any page
                // other than 1.
                transferMailPresenter.getUsers(TransferMailActivity.this, null, page);

            }

        };
        // Adds the scroll listener to RecyclerView
        usersRecycleView.addOnScrollListener(scrollListener);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_actions, menu);
        optionsMenu = menu;
        // The action starts disabled and is enabled by onItemClickListener only once a user is
        // selected.
        optionsMenu.findItem(R.id.action_transfer_item).setVisible(true);
        optionsMenu.findItem(R.id.action_transfer_item).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        optionsMenu.findItem(R.id.action_transfer_item).setEnabled(false);
        if (selectUser){

            // In select mode the same action is relabelled but still opens the comment screen.
            optionsMenu.findItem(R.id.action_transfer_item).setTitle(R.string.select);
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

                // The action is enabled only when the adapter reports a selected user, so
                // selectedUser is set here.
                UserModel selectedUser = transferToUsersAdapter.getSelectedUser();
                Intent intent = new Intent(this,
                        TransferMailCommentActivity.class);
                // Passes the name for display and the mode flag; the comment comes back under
                // "TRANSFER_TO_COMMENT".
                intent.putExtra("TRANSFER_TO_USER", selectedUser.getFullName());
                intent.putExtra("EXTRA_SELECT_USER", selectUser);
                startActivityForResult(intent, TRANSFER_COMMENT_REQUEST);
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == TRANSFER_COMMENT_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Read from the adapter again, so the user checked when the action was tapped is
                // used.
                UserModel selectedUser = transferToUsersAdapter.getSelectedUser();
                String transferComment = data.getStringExtra("TRANSFER_TO_COMMENT");
                if (!selectUser){

                    // Transfer mode: the presenter sends the request and later calls
                    // onItemTransferred, close or refreshUsers.
                    transferMailPresenter.transferItem(this, mailItem.getId(), selectedUser.getUserCodeNum(), transferComment);
                }else {

                    // Select mode: returns the user and the comment to the caller and transfers
                    // nothing here.
                    Intent intent=new Intent();
                    intent.putExtra("EXTRA_USER",selectedUser);
                    intent.putExtra("EXTRA_COMMENT",transferComment);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUsers(ArrayList<UserModel> usersModels, int pageNumber) {
        swipeContainer.setRefreshing(false);
        swipeContainer.setEnabled(false);
        // Page 1 replaces the adapter, which drops any selection, so the action is disabled again.
        // optionsMenu may still be null if the menu has not been created yet.
        if (pageNumber == 1) {
            transferToUsersAdapter = new TransferToUsersAdapter(usersModels, this);
            usersRecycleView.setAdapter(transferToUsersAdapter);
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.action_transfer_item).setEnabled(false);
            }
        } else {
            // Later pages are appended to the existing adapter's list.
            transferToUsersAdapter.addUsers(usersModels);
        }

        //if zero
        if (transferToUsersAdapter.getItemCount() == 0) {
            // Shown when the list holds no users.
            transferNoUsers.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void refreshUsers() {
        swipeContainer.setRefreshing(true);
        // Reloads from page 1 with an empty search term, for example after the server reports the
        // chosen user inactive.
        transferMailPresenter.getUsers(this, "", 1);

    }

    @Override
    public void onItemTransferred() {
        // Returns the transferred mail id in a one-element list under "MAIL_IDS_KEY"; it reads
        // mailItem, which is set only in transfer mode.
        ArrayList<Integer> mailIds=new ArrayList<>();
        mailIds.add(mailItem.getId());

        Intent intent = new Intent();
        intent.putExtra("MAIL_IDS_KEY",mailIds);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
public void close(){
        // Leaves through back navigation, so no RESULT_OK is set.
        onBackPressed();
}

    @Override
    public void showToastMessage(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
    }


    //onItemClickListener
    @Override
    public boolean onItemClickListener(int position) {
        // Enables the toolbar action exactly when the adapter holds a selection; the adapter
        // ignores the returned value.
        if (transferToUsersAdapter.getSelectedUser() == null) {
            optionsMenu.findItem(R.id.action_transfer_item).setEnabled(false);
        } else {
            optionsMenu.findItem(R.id.action_transfer_item).setEnabled(true);
        }
        return true;
    }


    @Override
    public void showProgress(boolean showProgress) {
        // The dialog is built once and reused. The user cannot cancel it, so each
        // showProgress(true) needs a matching showProgress(false).
        if (progressDialog == null) {

            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (showProgress) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }
}
