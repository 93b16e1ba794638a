/*
 * Lists the user's mail filters in a paged list that can be reordered by dragging, and lets the
 * user add, edit, delete and reprioritize filters. onCreateView binds the views, sets up the
 * RecyclerView and adapter, reads the stored user and asks the presenter for page 1. The presenter
 * answers through the FiltersView methods showFilters, deleteFilters,
 * showDeleteFilterSuccessMessage, showProgress and showToastMessage. Adapter callbacks turn the
 * user's gestures into presenter calls. The add and edit screens return through onActivityResult,
 * which reloads from page 1.
 */
package com.evribex.mailbox.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.OnFiltersActionListener;
import com.evribex.mailbox.Interfaces.OnStartDragListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.FilterModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.FiltersPresenter;
import com.evribex.mailbox.presenter.FiltersPresenterImp;
import com.evribex.mailbox.view.FiltersView;
import com.evribex.mailbox.view.activity.AddFilterActivity;
import com.evribex.mailbox.view.adapter.FiltersAdapter;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;
import com.evribex.mailbox.view.custom.ItemTouchHelperCallback;

import java.util.ArrayList;

public class FiltersFragment extends Fragment implements FiltersView, OnStartDragListener {

    @BindView(R.id.filters_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.filtersSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private FiltersAdapter filtersAdapter;
    private FiltersPresenter filtersPresenter;
    /**
     * Created in onCreateOptionsMenu, so a drag started through onStartDrag needs the options menu
     * to have been built first.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * The add and edit screens share this request code, so one result check covers both.
     */
    private final int ADD_EDIT_FILTER = 1;

    private UserModel currentUser;


    public FiltersFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filters, container, false);
        ButterKnife.bind(this, view);

        getActivity().setTitle(R.string.nav_filters);

        // Have menu
        setHasOptionsMenu(true);

        // init recycler view
        initRecyclerView();

        // This is read after initRecyclerView, which is safe because the scroll and adapter
        // callbacks read currentUser and filtersPresenter only when they run, not when they are
        // created.
        currentUser = (UserModel) new Preferences(getContext()).getPreferenceObject("USER_OBJECT", UserModel.class);

        filtersPresenter = new FiltersPresenterImp(this);
        // Shows the loading indicator before the first request goes out.
        showProgress(true);
        filtersPresenter.getFilters(getContext(), currentUser.getUser_code_num(), 1);

        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Requests later pages as the user scrolls; those results arrive in showFilters with a
        // page above 1 and are appended to the list.
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                filtersPresenter.getFilters(getContext(), currentUser.getUser_code_num(), page);
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);

        filtersAdapter = new FiltersAdapter(new OnFiltersActionListener() {
            @Override
            public void deleteFilters(FilterModel filter) {
                // Asks for confirmation and names the filter's alias; only the positive button
                // sends the delete.
                new MaterialDialog.Builder(getContext())
                        .title(R.string.delete_filter_title_message)
                        .content(getString(R.string.delete_filter_confirmation_message) + filter.getAlias() + getString(R.string.question_mark))
                        .negativeColor(getResources().getColor(R.color.selection_color))
                        .positiveColor(getResources().getColor(R.color.error_color))
                        .positiveText(R.string.delete)
                        .negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> {
                            // The presenter takes a list of ids, so the single filter id is
                            // wrapped in a one-element list.
                            ArrayList<Integer> filtersIdList = new ArrayList<>();
                            filtersIdList.add(filter.getId());

                            filtersPresenter.deleteFilters(getContext(), currentUser.getUser_code_num(), filtersIdList);
                        })
                        .show();
            }

            @Override
            public void editFilters(FilterModel filter) {
                // The edit flag plus the filter itself are passed to AddFilterActivity under these
                // two keys.
                Intent editFilterIntent = new Intent(getContext(), AddFilterActivity.class);
                editFilterIntent.putExtra("EXTRA_EDIT_FILTER", true);
                editFilterIntent.putExtra("EXTRA_FILTER", filter);
                startActivityForResult(editFilterIntent, ADD_EDIT_FILTER);
            }

            @Override
            public void moveFilters(FilterModel filter, int oldPosition, int newPosition) {
                // The neighbours are read around newPosition, so this relies on the adapter list
                // already holding the moved filter at that index.
                ArrayList<FilterModel> filters = filtersAdapter.getFilters();

                // Worked cases: dropped at the top above a filter of priority 5 gives 4, and above
                // a filter of 2 gives max(2, 1) = 2. Moved up below a filter of 4 gives 5. Moved
                // down below a filter of 4 gives 4.
                int filterPriority;
                if (newPosition == 0) { // Moved as first filter
                    // Give it priority 1 lower than the filter now below it, but at least 2;
                    // we don't allow someone to give it priority of 1 (default)
                    filterPriority = Math.max(2, filters.get(newPosition + 1).getFilterPriority() - 1);

                } else if (oldPosition > newPosition) { // Moved up
                    // Give it priority 1 higher than the filter now above it
                    filterPriority = filters.get(newPosition - 1).getFilterPriority() + 1;
                } else { // Moved down
                    // Give it same priority as the filter now above it
                    filterPriority = filters.get(newPosition - 1).getFilterPriority();
                }
                // Only the moved filter's new priority is sent; the other filters keep their
                // priorities.
                filtersPresenter.editFilterPriority(getContext(), currentUser.getUser_code_num(), filter.getId(), filterPriority);
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder holder) {
                // Forwards to the fragment's own onStartDrag, which hands the holder to the
                // ItemTouchHelper.
                FiltersFragment.this.onStartDrag(holder);
            }

        });

        mRecyclerView.setAdapter(filtersAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_filter, menu);
        menu.findItem(R.id.action_add_filter).setVisible(true);

        // The touch helper is built here, so dragging and swiping on the list work only after the
        // menu has been created.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(filtersAdapter);
        // Implement the drag and swipe
        itemTouchHelper = new ItemTouchHelper(callback);
        // Attach the drag and swipe to recyclerView
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_filter) {
            Intent addFilterIntent = new Intent(getContext(), AddFilterActivity.class);
            // Opens the filter screen without the edit extras.
            startActivityForResult(addFilterIntent, ADD_EDIT_FILTER);
        }
        // Falls through to the default handling even after starting the add screen.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFilters(ArrayList<FilterModel> filters, int page) {
        // Turns off pull-to-refresh once a page arrives, leaving the layout as a progress
        // indicator driven by showProgress.
        mSwipeContainer.setEnabled(false);
        // Page 1 replaces the list, which is how a reload after add or edit drops old entries;
        // later pages are appended.
        if (page == 1)
            filtersAdapter.setFilters(filters);
        else
            filtersAdapter.addFilters(filters);
    }

    @Override
    public void deleteFilters(ArrayList<Integer> filtersId) {
        // Called with the deleted ids; the adapter removes those rows.
        filtersAdapter.onItemsRemove(filtersId);
    }

    @Override
    public void showDeleteFilterSuccessMessage(int filterId) {
        // The alias is looked up in the adapter by id to fill in the success message.
        Toast.makeText(getContext(), getString(R.string.delete_filter_success_message, filtersAdapter.getAliasFromId(filterId)), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit leaves the list unchanged.
        if (requestCode == ADD_EDIT_FILTER && resultCode == Activity.RESULT_OK) {
            showProgress(true);
            filtersPresenter.getFilters(getContext(), currentUser.getUser_code_num(), 1);
        }
    }

    @Override
    public void showToastMessage(int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        // Loading is shown with the swipe layout's refresh spinner instead of a dialog.
        mSwipeContainer.setRefreshing(show);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

}
