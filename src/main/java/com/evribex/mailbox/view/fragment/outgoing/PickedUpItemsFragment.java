/*
 * Lists picked-up mail items in a paged list with pull-to-refresh and an empty-state panel,
 * loading pages through the presenter and merging them in addPickedUpItems. Page 1 replaces the
 * rows, and each update sends the reported total to the parent as the count for tab 2. Tapping an
 * item opens an image viewer on that item's cover image.
 */
package com.evribex.mailbox.view.fragment.outgoing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnItemsUpdatedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.presenter.PickedUpItemsPresenterImp;
import com.evribex.mailbox.view.PickedUpItemsView;
import com.evribex.mailbox.view.activity.ImagesActivity;
import com.evribex.mailbox.view.adapter.PickedUpItemsAdapter;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class PickedUpItemsFragment extends Fragment implements PickedUpItemsView {


    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.pickedUpRecyclerView)
    RecyclerView pickedUpRecyclerView;
    @BindView(R.id.noItemsLayout)
    ConstraintLayout noItemsLayout;
    /**
     * Kept as a field so refresh can reset its paging before asking for page 1 again.
     */
    EndlessRecyclerViewScrollListener endlessScrollListener;
    private PickedUpItemsPresenterImp presenter;
    private PickedUpItemsAdapter pickedUpItemsAdapter;
    private OnItemsUpdatedListener onItemsUpdatedListener;

    public PickedUpItemsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_picked_up_items, container, false);
        ButterKnife.bind(this, view);
        // The scroll and refresh callbacks set up here reach the presenter only when they fire, so
        // the presenter created next must exist before refresh runs.
        initRecyclerView();
        presenter = new PickedUpItemsPresenterImp(getActivity(), this);
        refresh();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        pickedUpRecyclerView.setHasFixedSize(true);
        pickedUpRecyclerView.setLayoutManager(linearLayoutManager);
        endlessScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.getPickedUpItems(page);
            }
        };
        pickedUpRecyclerView.addOnScrollListener(endlessScrollListener);
        // Builds a one-element list from the cover image URL and selects position 0, so the viewer
        // opens on that single image.
        pickedUpItemsAdapter = new PickedUpItemsAdapter(getContext(), mailItemModel -> {
            Intent intent = new Intent(getContext(), ImagesActivity.class);
            ArrayList<String> imagesUrlsList = new ArrayList<>();
            imagesUrlsList.add(mailItemModel.getCoverImageUrl(getContext()));
            intent.putExtra("SELECTED_IMAGE_POSITION", 0);
            intent.putStringArrayListExtra("IMAGES_URLS", imagesUrlsList);
            startActivity(intent);
        });
        pickedUpRecyclerView.setAdapter(pickedUpItemsAdapter);
        swipeContainer.setOnRefreshListener(this::refresh);
    }


    public void setOnItemsUpdatedListener(OnItemsUpdatedListener onItemsUpdatedListener) {
        this.onItemsUpdatedListener = onItemsUpdatedListener;
    }

    public void refresh() {
        // Resets the endless scroll listener before requesting page 1, so paging starts over
        // together with the cleared list.
        endlessScrollListener.resetState();
        presenter.getPickedUpItems(1);
    }

    @Override
    public void addPickedUpItems(ArrayList<MailItemModel> pickedUpItems, int page, int itemsCount) {
        // A page-1 result comes from a refresh, so the existing rows are cleared before the new
        // ones are added.
        if (page == 1) {
            pickedUpItemsAdapter.clear();
        }
        pickedUpItemsAdapter.addItems(pickedUpItems);
        if (onItemsUpdatedListener != null)
            onItemsUpdatedListener.setTabCount(2, itemsCount);
        // The empty panel follows the adapter's row count after this page has been merged.
        if (pickedUpItemsAdapter.getItemCount() > 0)
            showNoItemLayout(false);
        else
            showNoItemLayout(true);
    }

    @Override
    public void showProgress(boolean show) {
        swipeContainer.setRefreshing(show);
    }

    @Override
    public void showToastMessage(int messageResId) {
        Toast.makeText(getActivity(), messageResId, Toast.LENGTH_LONG).show();
    }


    private void showNoItemLayout(boolean show) {
        if (show) {
            noItemsLayout.setVisibility(View.VISIBLE);
        } else {
            noItemsLayout.setVisibility(View.GONE);
        }
    }
}
