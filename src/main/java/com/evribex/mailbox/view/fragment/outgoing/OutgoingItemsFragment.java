/*
 * Shows one page of outgoing shipments, either pending or past depending on the "ITEMS_SECTION"
 * argument, in a paged list with pull-to-refresh and an empty-state panel. The presenter receives
 * this fragment as its view and fetches pages through getShipment. Pages are delivered to
 * addShipmentItems, where page 1 replaces the list and later pages are appended. Row actions from
 * the adapter arrive through the OnShipmentActionListener methods and either open another screen
 * or go back to the presenter. The section string also sets the tab index reported to the parent
 * listener: 0 for "Pending Shipments" and 1 for any other value.
 */
package com.evribex.mailbox.view.fragment.outgoing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.OnItemsUpdatedListener;
import com.evribex.mailbox.Interfaces.OnShipmentActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;
import com.evribex.mailbox.presenter.OutgoingItemsPresenterImp;
import com.evribex.mailbox.view.OutgoingItemsView;
import com.evribex.mailbox.view.activity.ShipmentActivity;
import com.evribex.mailbox.view.activity.ShipmentDetailsActivity;
import com.evribex.mailbox.view.activity.ShipmentTrackingActivity;
import com.evribex.mailbox.view.adapter.OutgoingShipmentAdapter;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class OutgoingItemsFragment extends Fragment implements OutgoingItemsView, OnShipmentActionListener {
    /**
     * Request code for the edit screen; onActivityResult reloads the list only when a result
     * carries this code together with RESULT_OK.
     */
    public static final int SHIPMENT_ACTIVITY_REQUEST = 0;
    @BindView(R.id.shipmentList)
    RecyclerView shipmentRecyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.noItemsImage)
    ImageView noItemsImage;
    @BindView(R.id.noItemsMessage)
    TextView noItemsMessage;
    @BindView(R.id.noItemsLayout)
    ConstraintLayout noItemsLayout;
    private OutgoingItemsPresenterImp presenter;
    private OutgoingShipmentAdapter outgoingShipmentAdapter;
    private EndlessRecyclerViewScrollListener endlessScrollListener;
    /**
     * Compared against "Pending Shipments" in several places, so any other value, including "Past
     * Shipments", takes the non-pending branch each time.
     */
    private String sectionName;
    private OnItemsUpdatedListener onItemsUpdatedListener;
    /**
     * Last total passed in by the presenter; removeShipmentItems lowers it by one so the tab badge
     * can change without a reload.
     */
    private int totalCount = 0;

    public OutgoingItemsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // OutgoingMailFragment sets this key to "Pending Shipments" or "Past Shipments" before
            // adding the fragment to its pager.
            sectionName = getArguments().getString("ITEMS_SECTION");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_outgoing_items, container, false);
        ButterKnife.bind(this, view);
        // initRecyclerView runs before the presenter exists. Its scroll and refresh callbacks
        // reach the presenter only when they fire later, so the first refresh has to come after
        // the presenter is built below.
        initRecyclerView();
        int tabTitle = sectionName.equals("Pending Shipments")
                ? R.string.pending_shipment_no_items : R.string.completed_shipment_no_items;
        noItemsMessage.setText(tabTitle);
        presenter = new OutgoingItemsPresenterImp(getActivity(), this, sectionName);
        // Requests page 1 as soon as the view exists, so each tab loads its own data and reports
        // its count.
        refresh();
        return view;
    }


    private void initRecyclerView() {
        Preferences preferences = new Preferences(getContext());
        // The stored user object supplies the store's display_shipment_rates flag that is read
        // below.
        UserModel userModel = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        shipmentRecyclerView.setHasFixedSize(true);
        shipmentRecyclerView.setLayoutManager(linearLayoutManager);
        endlessScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.getShipment(page);
            }
        };
        shipmentRecyclerView.addOnScrollListener(endlessScrollListener);
        // Example: in the pending section with a display flag of 0 this is false, so the adapter
        // below receives true. Every other combination gives the adapter false.
        boolean shouldShowShipmentRates = userModel.getStore().getDisplay_shipment_rates() != 0
                || !sectionName.equals("Pending Shipments");

        outgoingShipmentAdapter = new OutgoingShipmentAdapter(sectionName, !shouldShowShipmentRates,
                OutgoingItemsFragment.this);
        shipmentRecyclerView.setAdapter(outgoingShipmentAdapter);
        swipeContainer.setOnRefreshListener(() -> refresh());
    }

    public void setOnItemsUpdatedListener(OnItemsUpdatedListener onItemsUpdatedListener) {
        this.onItemsUpdatedListener = onItemsUpdatedListener;
    }


    @Override
    public void refresh() {
        // Resets the endless scroll listener before asking for page 1 again, so paging starts over
        // with the fresh list.
        endlessScrollListener.resetState();
        presenter.getShipment(1);
    }

    @Override
    public void addShipmentItems(ArrayList<ShipmentItemsResponse.ShipmentItem> items, int page, int totalCount) {
        // A page-1 result comes from a refresh, so the old rows are dropped rather than having the
        // first page appended a second time.
        if (page == 1) {
            outgoingShipmentAdapter.clear();
        }

        outgoingShipmentAdapter.addShipmentItems(items);
        int tabIndex = sectionName.equals("Pending Shipments") ? 0 : 1;
        // This is the total passed by the presenter, not the number of rows loaded so far, so the
        // badge may be larger than the visible list.
        this.totalCount = totalCount;
        if (onItemsUpdatedListener != null)
            onItemsUpdatedListener.setTabCount(tabIndex, totalCount);
        // The empty panel follows the adapter's row count after the merge, not totalCount.
        if (outgoingShipmentAdapter.getItemCount() > 0)
            showNoItemLayout(false);
        else
            showNoItemLayout(true);
    }

    @Override
    public void removeShipmentItems(int position) {
        outgoingShipmentAdapter.removeShipmentItems(position);
        int tabIndex = sectionName.equals("Pending Shipments") ? 0 : 1;
        // Example: with a total of 5, removing one shipment reports 4 to the tab without fetching
        // again.
        --totalCount;
        if (onItemsUpdatedListener != null)
            onItemsUpdatedListener.setTabCount(tabIndex, totalCount);
        if (outgoingShipmentAdapter.getItemCount() > 0)
            showNoItemLayout(false);
        else
            showNoItemLayout(true);
    }

    @Override
    public void startShipmentActivity(ShipmentItemsResponse.ShipmentItem shipmentItem,
                                      ArrayList<ShipmentDestinationModel> shipmentDestinationModels) {
        boolean showDigitalCopies = false;
        // Example: with two operations whose mail items have 0 and 3 content pages, the flag
        // becomes true at the second one and the loop stops there.
        for (ShipmentItemsResponse.MailOperationShipments mailOperationShipments
                : shipmentItem.getMailOperationShipments()) {
            if (mailOperationShipments.getMailOperation().getMailItem().getContentPagesCount() > 0) {
                showDigitalCopies = true;
                break;
            }
        }
        Intent intent = new Intent(getContext(), ShipmentActivity.class);
        intent.putExtra("ADDRESSES_KEY", shipmentDestinationModels);
        intent.putExtra("SHIPMENT_DETAILS", shipmentItem);
        // Marks the screen as editing an existing shipment; the destination list and the item
        // travel in the same intent.
        intent.putExtra("EDIT_SHIPMENT", true);
        intent.putExtra("SHOW_SAVE_DIGITAL_COPIES_KEY", showDigitalCopies);
        // Started for a result so that a successful edit comes back through onActivityResult and
        // reloads the list.
        startActivityForResult(intent, SHIPMENT_ACTIVITY_REQUEST);
    }

    @Override
    public void showProgress(boolean show) {
        // Skips the call when the bound view field is null, as it is after the bindings are
        // cleared.
        if (swipeContainer != null)
            swipeContainer.setRefreshing(show);
    }

    @Override
    public void showToastMessage(int messageResId) {
        Toast.makeText(getActivity(), messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEditShipment(final ShipmentItemsResponse.ShipmentItem shipmentItem) {
        // Only asks the presenter for destinations; startShipmentActivity is the view method that
        // takes an item together with its destination list.
        presenter.getShipmentDestinations(shipmentItem);
    }

    @Override
    public void onCancelShipment(final ShipmentItemsResponse.ShipmentItem shipmentItem) {
        // Asks for confirmation first. Only the positive button calls the presenter, and the
        // negative button has no handler, so choosing it just closes the dialog.
        new MaterialDialog.Builder(getContext())
                .title(R.string.cancel_shipment_dialog)
                .negativeColor(getResources().getColor(R.color.selection_color))
                .positiveColor(getResources().getColor(R.color.selection_color))
                .positiveText(R.string.cancel_shipment_dialog_ok)
                .negativeText(R.string.cancel_shipment_dialog_cancel)
                .onPositive((dialog, which) -> {
                    presenter.cancelShipment(shipmentItem.getId());
                })
                .show();
    }

    @Override
    public void onSelectShipment(ShipmentItemsResponse.ShipmentItem shipmentItem) {
        Intent intent = new Intent(getContext(), ShipmentDetailsActivity.class);
        // Passes the section name, so the details screen gets the same pending or past label as
        // this tab.
        intent.putExtra("SHIPMENT_TYPE", sectionName);
        intent.putExtra("SHIPMENT_DETAILS", shipmentItem);
        startActivity(intent);
    }

    @Override
    public void onTrackShipment(ShipmentItemsResponse.ShipmentItem shipmentItem) {
        Intent intent = new Intent(getActivity(), ShipmentTrackingActivity.class);
        // Only the tracking number is sent, not the whole shipment item.
        intent.putExtra("SHIPMENT_TRACKING_NUMBER", shipmentItem.getTrackingNumber());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SHIPMENT_ACTIVITY_REQUEST && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    private void showNoItemLayout(boolean show) {
        if (show)
            noItemsLayout.setVisibility(View.VISIBLE);
        else
            noItemsLayout.setVisibility(View.GONE);
    }

}
