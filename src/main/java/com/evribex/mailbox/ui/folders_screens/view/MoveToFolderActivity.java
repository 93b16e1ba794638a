/*
 * Shows the user's folders in pages and lets the user either move the given mail items into the
 * chosen folder or just pick a folder. The intent's EXTRA_SELECT_FOLDER flag decides which of the
 * two happens. onCreate reads the user, the mode, the mail ids and FOLDER_ID, builds the toolbar
 * and list, then loads page 1 through the presenter. Tapping a folder stores it and enables the
 * menu action. That action either asks the presenter to move the items or returns the folder. Both
 * paths end by finishing with a result, and back or home finishes with RESULT_CANCELED.
 */
package com.evribex.mailbox.ui.folders_screens.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.folders_screens.adapter.MoveToFolderAdapter;
import com.evribex.mailbox.ui.folders_screens.presenter.MoveToFolderPresenter;
import com.evribex.mailbox.ui.folders_screens.presenter.MoveToFolderPresenterImp;
import com.evribex.mailbox.utils.FoldersUtils;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

/**
 * Allows to select folder for automation or moving mail items to a folder
 */
public class MoveToFolderActivity extends BaseActivityJava implements MoveToFolderView {

    @BindView(R.id.foldersRecyclerView)
    RecyclerView foldersRecyclerView;
    @BindView(R.id.noFolders)
    TextView noFolders;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    MoveToFolderPresenter moveToFolderPresenter;
    MoveToFolderAdapter moveToFolderAdapter;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    AlertDialog createFolderDialog;
    UserModel currentUser;
    /**
     * Set by the adapter's click callback. The move action starts disabled and is enabled in that
     * same callback, so the action runs only after a folder has been picked.
     */
    FolderModel selectedFolder;
    /**
     * Kept from onCreateOptionsMenu so the folder click callback can enable the move action.
     */
    private Menu optionsMenu;
    /**
     * Read from the intent only in move mode; in select mode it stays null and is passed to
     * createFolder as such.
     */
    private ArrayList<Integer> mailItemIds;
    private MaterialDialog progressDialog;
    private boolean selectFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_to_folder);
        ButterKnife.bind(this);
        currentUser = (UserModel) SharedPreferencesManager.instance.
                getPreferenceObject("USER_OBJECT", UserModel.class);
        // When true, the chosen folder is returned to the caller instead of moving any mail items.
        selectFolder = getIntent().getBooleanExtra("EXTRA_SELECT_FOLDER", false);
        if (!selectFolder) {
            mailItemIds = (ArrayList<Integer>) getIntent().getSerializableExtra("MAIL_IDS_KEY");
        }
        // Defaults to -1 when the caller sends no folder id; the value is handed unchanged to the
        // presenter.
        int folderId = getIntent().getIntExtra("FOLDER_ID",-1);
        initToolbar();
        initRecyclerView();
        // The scroll and refresh lambdas read moveToFolderPresenter when they fire, so creating it
        // after initRecyclerView is enough.
        moveToFolderPresenter = new MoveToFolderPresenterImp(this, this,folderId);
        moveToFolderPresenter.getFolders(currentUser.getUserCodeNum(), 1);
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(R.string.move_to_folder);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        foldersRecyclerView.setHasFixedSize(true);
        foldersRecyclerView.setLayoutManager(linearLayoutManager);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                moveToFolderPresenter.getFolders(currentUser.getUserCodeNum(), page);
            }
        };
        foldersRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        moveToFolderAdapter = new MoveToFolderAdapter(new ArrayList<>(), folder -> {
            selectedFolder = folder;
            optionsMenu.findItem(R.id.action_move_to_folder).setEnabled(true);
        });
        foldersRecyclerView.setAdapter(moveToFolderAdapter);
        // A pull-to-refresh always reloads from page 1, which makes showFolders replace the list
        // and reset paging.
        swipeContainer.setOnRefreshListener(() ->
                moveToFolderPresenter.getFolders(currentUser.getUserCodeNum(), 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_folders, menu);
        optionsMenu = menu;
        // The action is shown but disabled until a folder is tapped; in select mode it is
        // relabelled "select".
        optionsMenu.findItem(R.id.action_move_to_folder).setVisible(true);
        optionsMenu.findItem(R.id.action_move_to_folder).setEnabled(false);
        if (selectFolder) {
            optionsMenu.findItem(R.id.action_move_to_folder).setTitle(R.string.select);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_add_folder:
                // The new folder request carries the mail ids and the mode, so the presenter can
                // move the items or select the new folder right away; the case then falls through
                // to the superclass handler.
                createFolderDialog = FoldersUtils.INSTANCE.createFolderDialog(this,
                        folderName -> moveToFolderPresenter.
                                createFolder(currentUser.getUserCodeNum(), folderName, mailItemIds, selectFolder),
                        currentUser.getUserCodeNum());
                break;
            case R.id.action_move_to_folder:
                // In move mode the presenter moves the items and later calls onItemsMoved; in
                // select mode the folder is returned at once.
                if (!selectFolder)
                    moveToFolderPresenter.moveToFolder(selectedFolder, mailItemIds);
                else
                    selectFolderForAutomation(selectedFolder);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectFolderForAutomation(FolderModel selectedFolder) {
        // Returns the picked folder to the caller under EXTRA_FOLDER with RESULT_OK.
        Intent returningIntent = new Intent();
        returningIntent.putExtra("EXTRA_FOLDER", selectedFolder);
        setResult(RESULT_OK, returningIntent);
        finish();
    }

    @Override
    public void showToastMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean isLoading) {
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        if (isLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        swipeContainer.setRefreshing(refreshing);
    }

    @Override
    public void showFolders(ArrayList<FolderModel> folders, Integer page) {
        // Pages above 1 are appended. A non-empty page 1 replaces the list and resets the scroll
        // listener. An empty page 1 only shows noFolders and leaves any earlier rows in place: for
        // example, a refresh that returns 0 folders keeps the old rows visible.
        if (page > 1) {
            moveToFolderAdapter.addFolders(folders);
        } else {
            if (folders.size() > 0) {
                moveToFolderAdapter.setFolders(folders);
                endlessRecyclerViewScrollListener.resetState();
            } else
                noFolders.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemsMoved(ArrayList<Integer> mailIds) {
        // Hands the moved mail ids back to the caller under MAIL_IDS_KEY with RESULT_OK.
        Intent returningIntent = new Intent();
        returningIntent.putExtra("MAIL_IDS_KEY", mailIds);
        setResult(RESULT_OK, returningIntent);
        finish();
    }

    @Override
    public void hideKeyboard() {
        if (getWindow().getCurrentFocus() != null) {
            // Get the reference of the Input Manager
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void dismissCreateFolderDialog() {
        // Relies on the add-folder action having created createFolderDialog first.
        createFolderDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The home arrow also comes here, so leaving without a choice always reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }
}
