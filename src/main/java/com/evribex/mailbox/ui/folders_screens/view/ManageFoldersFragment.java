/*
 * Lists the user's folders in pages and lets the user create, rename, change the visibility of, or
 * delete them. onCreateView binds the views and builds the recycler view and its adapter. It then
 * creates the presenter and asks for page 1. Adapter callbacks and the add menu item turn into
 * presenter calls keyed by the stored user's code number. The presenter answers through the
 * ManageFoldersView methods. Those methods check the bound views for null because they may arrive
 * after onDestroyView has unbound them.
 */
package com.evribex.mailbox.ui.folders_screens.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.OnFolderActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.folders_screens.adapter.ManageFoldersAdapter;
import com.evribex.mailbox.ui.folders_screens.presenter.ManageFoldersPresenter;
import com.evribex.mailbox.ui.folders_screens.presenter.ManageFoldersPresenterImp;
import com.evribex.mailbox.utils.FoldersUtils;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

/**
 * ManageFoldersFragment displays list of folders and allows to perform operations on it(Edit,Delete,Create)
 */
public class ManageFoldersFragment extends Fragment implements ManageFoldersView {

    /**
     * These three views are set by ButterKnife in onCreateView and cleared again by unbind in
     * onDestroyView.
     */
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.foldersRecyclerView)
    RecyclerView foldersRecyclerView;
    @BindView(R.id.noFolder)
    TextView noFolder;

    /**
     * Created on first use in showLoadingDialog and then reused for every later show or dismiss.
     */
    MaterialDialog progressDialog;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    LinearLayoutManager linearLayoutManager;
    Unbinder unbinder;
    ManageFoldersAdapter foldersAdapter;
    ManageFoldersPresenter presenter;
    /**
     * Read from shared preferences in onCreateView; its code number is sent with every presenter
     * request.
     */
    UserModel user;
    /**
     * Assigned in onCreateOptionsMenu; it is enabled again by showFolders for page 1 and by the
     * adapter's cancelNewFolder callback.
     */
    MenuItem addAction;
    /**
     * Holds the dialog opened by the add action so that dismissCreateFolderDialog can close it
     * once the presenter finishes.
     */
    AlertDialog createFolderDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folders, container, false);
        unbinder = ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.manage_folders);
        setHasOptionsMenu(true);
        user = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        // Pull-to-refresh is turned off for this screen, but showRefreshing can still drive the
        // spinner.
        swipeContainer.setEnabled(false);
        // The adapter and scroll listener must exist before the first request, because showFolders
        // writes into both.
        initRecyclerView();
        presenter = new ManageFoldersPresenterImp(getActivity(), this);
        presenter.getFolders(user.getUserCodeNum(), 1);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
        addAction = menu.findItem(R.id.action_add);
        addAction.setTitle(R.string.add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Opens the name dialog; a confirmed name goes to presenter.createFolder for the
            // current user.
            createFolderDialog = FoldersUtils.INSTANCE.createFolderDialog(requireContext(),
                    folderName -> presenter.createFolder(user.getUserCodeNum(), folderName),
                    user.getUserCodeNum());
        }
        return super.onOptionsItemSelected(item);
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        foldersRecyclerView.setHasFixedSize(true);
        foldersRecyclerView.setLayoutManager(linearLayoutManager);

        // The listener counts pages as the user nears the end of the list and requests each next
        // page with that number.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.getFolders(user.getUserCodeNum(), page);
            }
        };
        foldersRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        foldersAdapter = new ManageFoldersAdapter(new ArrayList<>(), new OnFolderActionListener() {

            @Override
            public void cancelNewFolder() {
                addAction.setEnabled(true);
            }

            @Override
            public void editFolderName(FolderModel updatedFolder, String newName, int position) {
                // A rename sends a null visibility flag and the row position, so the presenter can
                // report back through onEditFolderDone for that row.
                presenter.editFolders(user.getUserCodeNum(), updatedFolder.getId(), null, newName, position);
            }

            @Override
            public void editFolderVisibility(FolderModel updatedFolder, boolean isOnFAB) {
                // A visibility change sends 1 or 0 and a null name, with -1 as the position
                // because no row position is passed on.
                presenter.editFolders(user.getUserCodeNum(), updatedFolder.getId(), isOnFAB ? 1 : 0, null, -1);
            }

            @Override
            public void deleteFolder(FolderModel folder) {
                // Deletion happens only on the positive button; the neutral button just closes the
                // dialog.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.delete_folder)
                        .content(getString(R.string.delete_folder_warning, folder.getFolderName()))
                        .negativeColor(getResources().getColor(R.color.selection_color))
                        .positiveColor(getResources().getColor(R.color.selection_color))
                        .positiveText(R.string.delete)
                        .neutralText(R.string.cancel)
                        .onPositive((dialog, which) -> presenter.deleteFolders(user.getUserCodeNum(), folder.getId()))
                        .show();
            }
        });
        foldersRecyclerView.setAdapter(foldersAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the null checks in the view callbacks
        // below rely on.
        unbinder.unbind();
    }

    @Override
    public void showFolders(ArrayList<FolderModel> folders, int page) {
        if (noFolder == null)
            return;
        // Pages above 1 are appended to the list. Page 1 replaces the list, re-enables the add
        // action and resets the scroll listener so paging starts again from the top.
        if (page > 1) {
            foldersAdapter.addFolders(folders);
        } else {
            addAction.setEnabled(true);
            foldersAdapter.setFolders(folders);
            endlessRecyclerViewScrollListener.resetState();
        }
        // The empty text shows only for an empty first page. For example, page 1 with 0 folders
        // shows it, while an empty page 3 hides it because earlier rows remain.
        if (page == 1 && folders.isEmpty()) {
            noFolder.setVisibility(View.VISIBLE);
        } else
            noFolder.setVisibility(View.GONE);
    }

    @Override
    public void removeFolder(int position) {
        if (noFolder == null)
            return;
        foldersAdapter.removeFolder(position);
        // The empty text follows the adapter's remaining count, so deleting the last folder shows
        // it.
        if (foldersAdapter.getItemCount() == 0) {
            noFolder.setVisibility(View.VISIBLE);
        } else
            noFolder.setVisibility(View.GONE);
    }

    @Override
    public void onEditFolderDone(int position, String newName) {
        if (foldersRecyclerView == null)
            return;
        // The view holder is found only while that row is laid out; an off-screen row skips
        // onSave, but the adapter's data is still renamed.
        ManageFoldersAdapter.FolderViewHolder viewHolder = (ManageFoldersAdapter.FolderViewHolder) foldersRecyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder != null)
            viewHolder.onSave();
        foldersAdapter.updateFolder(position, newName);

    }

    @Override
    public void showToastMessage(int msgResId) {
        Toast.makeText(getActivity(), msgResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingDialog(boolean isLoading) {
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .content("Processing")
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
        if (swipeContainer != null)
            swipeContainer.setRefreshing(refreshing);
    }

    @Override
    public void hideKeyboard() {
        // Only a focused view provides a window token to hide the keyboard from; with nothing
        // focused, this does nothing.
        if (getActivity().getWindow().getCurrentFocus() != null) {
            // Get the reference of the Input Manager
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void dismissCreateFolderDialog() {
        // Relies on the add action having created createFolderDialog first.
        createFolderDialog.dismiss();
    }
}
