/*
 * Shows the user's filters in a draggable, paged list with a toggle for the auto-scan rule, and
 * acts as the FiltersView that FiltersPresenterImp drives. onCreateView binds the views, builds
 * the list, reads the stored user and asks for page 1 and the auto-scan state. The user code from
 * that stored user goes with every later request. Row actions reach the presenter through the
 * adapter's listener: delete after a dialog, edit via AddFilterActivity, and a drop as a computed
 * priority. Adding or editing reloads page 1 when the child activity returns OK.
 */
package com.evribex.mailbox.ui.filters_screen.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evribex.mailbox.Interfaces.OnFiltersActionListener;
import com.evribex.mailbox.Interfaces.OnStartDragListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.FilterModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.add_filter_screen.view.AddFilterActivity;
import com.evribex.mailbox.ui.filters_screen.adapter.FiltersAdapter;
import com.evribex.mailbox.ui.filters_screen.presenter.FiltersPresenter;
import com.evribex.mailbox.ui.filters_screen.presenter.FiltersPresenterImp;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;
import com.evribex.mailbox.view.custom.ItemTouchHelperCallback;

import java.util.ArrayList;

public class FiltersFragment extends Fragment implements FiltersView, OnStartDragListener {

    @BindView(R.id.filters_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.filtersSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.autoScanSwitch)
    SwitchMaterial autoScanSwitch;
    @BindView(R.id.title)
    TextView title;

    private UserModel currentUser;
    private FiltersAdapter filtersAdapter;
    private FiltersPresenter filtersPresenter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * One request code serves both add and edit, so both results trigger the same reload.
     */
    private final int ADD_EDIT_FILTER = 1;


    public FiltersFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_filters, container, false);
        // Binding must come before initRecyclerView, which uses the bound recycler view.
        ButterKnife.bind(this, root);

        getActivity().setTitle(R.string.nav_filters);
        setHasOptionsMenu(true);
        initRecyclerView();

        // Read from preferences once, and every request below uses its user code.
        currentUser = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);

        filtersPresenter = new FiltersPresenterImp(this);
        // The spinner goes on before the first load because getFilters only turns it off.
        showProgress(true);
        filtersPresenter.getFilters(getContext(), currentUser.getUserCodeNum(), 1);
        filtersPresenter.initializeAutoScanFilter(getContext(), currentUser.getUserCodeNum());

        return root;
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Later pages are requested without turning on the spinner, and showFilters
                // appends them because page is not 1.
                filtersPresenter.getFilters(getContext(), currentUser.getUserCodeNum(), page);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        // The adapter is created before any load in onCreateView, so showFilters has an adapter to
        // fill.
        filtersAdapter = new FiltersAdapter(new OnFiltersActionListener() {
            @Override
            public void deleteFilters(FilterModel filterModel) {
                new MaterialDialog.Builder(getContext())
                        .title(R.string.delete_filter_title_message)
                        .content(getString(R.string.delete_filter_confirmation_message) + filterModel.getAlias() + getString(R.string.question_mark))
                        .negativeColor(getResources().getColor(R.color.selection_color))
                        .positiveColor(getResources().getColor(R.color.error_color))
                        .positiveText(R.string.delete)
                        .negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> {
                            // Deletion goes through the list-based presenter call with a single
                            // id.
                            ArrayList<Integer> filterList = new ArrayList<>();
                            filterList.add(filterModel.getId());
                            filtersPresenter.deleteFilters(getContext(), currentUser.getUserCodeNum(), filterList);
                        }).show();
            }

            @Override
            public void editFilters(FilterModel filterModel) {
                Intent intent = new Intent(getContext(), AddFilterActivity.class);
                // The edit flag and the filter travel as extras; the add path in
                // onOptionsItemSelected sends neither.
                intent.putExtra("EXTRA_EDIT_FILTER", true);
                intent.putExtra("EXTRA_FILTER", filterModel);
                startActivityForResult(intent, ADD_EDIT_FILTER);
            }

            @Override
            public void moveFilters(FilterModel filterModel, int oldPosition, int newPosition) {
                // This is the adapter's live list, already reordered by onItemMove, so the
                // neighbours are read after the move.
                ArrayList<FilterModel> filterModels = filtersAdapter.getFilters();

                // Priority comes from a neighbour. At the top it is one less than the next row's
                // and never below 2 (next 5 gives 4, next 2 gives 2). Moved up, it is one more
                // than the row above (7 gives 8). Moved down, it equals the row above (7 gives 7).
                int newFilterPriority;
                if (newPosition == 0)
                    newFilterPriority = Math.max(2, filterModels.get(newPosition + 1).getFilterPriority() - 1);
                else if (oldPosition > newPosition)
                    newFilterPriority = filterModels.get(newPosition - 1).getFilterPriority() + 1;
                else
                    newFilterPriority = filterModels.get(newPosition - 1).getFilterPriority();

                // The presenter reloads page 1 afterwards, which restores the server's order.
                filtersPresenter.editFilterPriority(getContext(), currentUser.getUserCodeNum(), filterModel.getId(), newFilterPriority);
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                FiltersFragment.this.onStartDrag(viewHolder);
            }
        });
        mRecyclerView.setAdapter(filtersAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_filter, menu);
        menu.findItem(R.id.action_add_filter).setVisible(true);

        // The touch helper is attached here, not in onCreateView, so onStartDrag relies on the
        // options menu having been created.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(filtersAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //If add filter clicked, we call intent to add a new filter
        if (item.getItemId() == R.id.action_add_filter) {
            startActivityForResult(new Intent(getContext(), AddFilterActivity.class), ADD_EDIT_FILTER);
        }

        // The superclass result is returned even when the add item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFilters(ArrayList<FilterModel> filterModels, int page) {
        // Disables the pull gesture on every result, so the container afterwards only shows
        // progress set by showProgress.
        mSwipeContainer.setEnabled(false);
        // Page 1 replaces the list, as on first load and after add, edit or priority changes;
        // other pages append.
        if (page == 1) {
            filtersAdapter.setFilters(filterModels);
        } else {
            filtersAdapter.addFilters(filterModels);
        }

        // The title is hidden while the list is empty.
        if(filtersAdapter.getItemCount() == 0) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteFilters(ArrayList<Integer> filtersPosition) {
        // Receives filter ids from the presenter, and the adapter maps them to positions.
        filtersAdapter.onItemsRemove(filtersPosition);

        if(filtersAdapter.getItemCount() == 0) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeleteFilterSuccessMessage(int filterId) {
        Toast.makeText(getContext(), getString(R.string.delete_filter_success_message, filtersAdapter.getAliasFromId(filterId)),Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed child activity leaves the list as it is.
        if (requestCode == ADD_EDIT_FILTER && resultCode == Activity.RESULT_OK) {
            showProgress(true);
            //We refresh the filters after adding/editing one to keep the priority order
            filtersPresenter.getFilters(getContext(), currentUser.getUserCodeNum(), 1);
        }
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        mSwipeContainer.setRefreshing(show);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called from each row's handle through the adapter listener.
        itemTouchHelper.startDrag(viewHolder);
    }

    private void editAutoScanFilter(Boolean checked) {
        // Turning on asks for confirmation first, while turning off is sent straight away.
        if (checked) {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext());
            dialog.title(R.string.please_confirm);
            dialog.content(R.string.turn_on_auto_scan_warning);
            dialog.positiveText(R.string.ok)
                    .onPositive((dialog1, which1) -> {
                        filtersPresenter.editAutoScanFilter(getContext(), true, currentUser.getUserCodeNum());
                    });
            dialog.neutralText(R.string.cancel)
                    .onNeutral((dialog1, which) -> {
                        // Unchecking fires the change listener again with false, which sends a
                        // turn-off request.
                        autoScanSwitch.setChecked(false);
                        dialog1.cancel();
                    });
            dialog.canceledOnTouchOutside(false);
            dialog.show();
        } else {
            filtersPresenter.editAutoScanFilter(getContext(), false, currentUser.getUserCodeNum());
        }
    }

    @Override
    public void initAutoScanSwitch(Boolean activated) {
        autoScanSwitch.setVisibility(View.VISIBLE);
        // The state is set before the listener is attached, so showing the server's value sends no
        // request.
        autoScanSwitch.setChecked(activated);

        autoScanSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            editAutoScanFilter(checked);
        });
    }
}
