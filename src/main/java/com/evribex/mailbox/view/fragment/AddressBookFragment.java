/*
 * Shows the user's shipment destinations and lets them add, edit and delete them, and in pick mode
 * choose one for a shipment. setAddressBookMode must run before the view is created. Mode 0 loads
 * the list through the presenter. Mode 1 takes the list and current selection from the host
 * activity's intent and sends the chosen row back as the activity result. The presenter answers
 * through the AddressBookView callbacks, and add or edit work goes to
 * NewShipmentDestinationActivity, whose returned list replaces the shown one in onActivityResult.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evribex.mailbox.Interfaces.OnActionClickListener;
import com.evribex.mailbox.Interfaces.OnItemClickListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.presenter.AddressBookPresenter;
import com.evribex.mailbox.presenter.AddressBookPresenterImp;
import com.evribex.mailbox.view.AddressBookView;
import com.evribex.mailbox.view.activity.NewShipmentDestinationActivity;
import com.evribex.mailbox.view.adapter.ShipmentDestinationsAdapter;

import java.util.ArrayList;

public class AddressBookFragment extends Fragment implements AddressBookView, OnActionClickListener, OnItemClickListener {

    /**
     * Holds the bindings made in onCreateView; after unbind in onDestroyView the bound view fields
     * are null.
     */
    Unbinder unbinder;
    AddressBookPresenter presenter;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.addresses_recycler_view)
    RecyclerView addressesRecyclerView;
    @BindView(R.id.no_addresses_layout)
    LinearLayout noAddressesLayout;
    /**
     * The list the adapter shows; setAddresses replaces it whole, and a delete removes from it in
     * place.
     */
    ArrayList<ShipmentDestinationModel> addresses;
    // 0 = plain address book, 1 = picking an address for a shipment
    private int addressBookMode = 0;
    /**
     * Request codes for startActivityForResult, so onActivityResult can tell an add result from an
     * edit result.
     */
    public static final int ADD_SHIPMENT_DESTINATION = 0, EDIT_SHIPMENT_DESTINATION = 1;
    /**
     * Filled by the presenter callbacks and forwarded on every add or edit launch; until those
     * callbacks run they are null, and null extras are sent.
     */
    StatesResponse states;
    CountriesResponse countries;
    ShipmentDestinationsAdapter shipmentDestinationsAdapter;
    /**
     * selectedAddressesIndex is the row marked as chosen in pick mode and returned to the caller;
     * actionAddressesIndex is the row whose edit or delete button was tapped last, used to shift
     * the selection after a delete.
     */
    int selectedAddressesIndex = 0, actionAddressesIndex = 0;
    /**
     * The model of the last row acted on, kept so the delete callback can remove that same object
     * once the presenter reports success.
     */
    ShipmentDestinationModel shipmentDestination;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_book, container, false);
        // Binds the annotated view fields, which stay usable until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        presenter = new AddressBookPresenterImp(getActivity(), this);
        // The mode is read here, so it must be set before this runs; changing it later does not
        // redo this setup.
        if (addressBookMode == 1) {
            swipeContainer.setEnabled(false);
            // In pick mode the list comes from the launching activity rather than the server, and
            // pull-to-refresh is off; a missing extra falls back to an empty list so the adapter
            // never gets null.
            addresses = (ArrayList<ShipmentDestinationModel>) getActivity().getIntent().getSerializableExtra("ADDRESSES_KEY");
            if (addresses != null) {
                selectedAddressesIndex = getActivity().getIntent().getIntExtra("SELECTED_ADDRESSES_INDEX_KEY", 0);
            } else {
                addresses = new ArrayList<>();
            }

        } else {
            getActivity().setTitle(R.string.address_book);
            addresses = new ArrayList<>();
            // Mode 0 starts with an empty list and a running spinner; setAddresses later fills the
            // list and stops the spinner.
            swipeContainer.setRefreshing(true);
            presenter.getShipmentDestinations();
        }
        // Countries and states are fetched in both modes because the add and edit screens need
        // them; states are requested for the country named by the us string resource.
        presenter.getCountries();
        presenter.getStates(getString(R.string.us));
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        // Only the non-empty case switches views here; an empty list leaves both views as the
        // layout inflated them until setAddresses decides.
        if (!addresses.isEmpty()) {
            noAddressesLayout.setVisibility(View.GONE);
            addressesRecyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        addressesRecyclerView.setHasFixedSize(true);
        addressesRecyclerView.setLayoutManager(linearLayoutManager);
        // The fragment serves as both the action listener and the item listener; selection
        // highlighting is on only in pick mode.
        shipmentDestinationsAdapter = new ShipmentDestinationsAdapter(getActivity(), this, this, addresses, selectedAddressesIndex);
        shipmentDestinationsAdapter.enableSelection(addressBookMode == 1);
        addressesRecyclerView.setAdapter(shipmentDestinationsAdapter);
    }

    public void setAddressBookMode(int addressBookMode) {
        this.addressBookMode = addressBookMode;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The add item leads to onOptionsItemSelected, which opens the add screen in either mode.
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            startNewShipmentDestinationsActivity("ADD_ACTION");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter callbacks that arrive after this find null view fields, which setAddresses
        // checks for.
        unbinder.unbind();
    }

    @Override
    public void showToastMessage(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setCountries(CountriesResponse countries) {
        this.countries = countries;
    }

    @Override
    public void setStates(StatesResponse states) {
        this.states = states;
    }

    @Override
    public void setAddresses(ArrayList<ShipmentDestinationModel> addresses) {
        // The bound views are gone once the view has been destroyed.
        if (swipeContainer == null)
            return;
        swipeContainer.setRefreshing(false);
        // Refresh is switched off after the first result, so pull-to-refresh cannot start again on
        // this view.
        swipeContainer.setEnabled(false);
        this.addresses = addresses;
        // The adapter gets the new list together with the current selection, so the marked row
        // follows selectedAddressesIndex.
        shipmentDestinationsAdapter.addShipmentDestinations(this.addresses, selectedAddressesIndex);
        if (this.addresses.size() == 0) {
            addressesRecyclerView.setVisibility(View.GONE);
            noAddressesLayout.setVisibility(View.VISIBLE);
        } else {
            addressesRecyclerView.setVisibility(View.VISIBLE);
            noAddressesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateViewAfterDeleteShipmentDestination() {
        // remove(Object) finds the row by equals on the stored model, not by actionAddressesIndex.
        addresses.remove(shipmentDestination);
        // keep the selection pointing at the same address after removal
        selectedAddressesIndex = selectedAddressesIndex == actionAddressesIndex ? 0 : selectedAddressesIndex >= actionAddressesIndex ? selectedAddressesIndex - 1 : selectedAddressesIndex;
        // With selection 3 and deleted row 1 the index becomes 2; with selection 1 and deleted row
        // 3 it stays 1; deleting the selected row resets it to 0.
        setAddresses(addresses);
    }

    @Override
    public boolean onItemClickListener(int index) {
        // In pick mode, a tap records the row and finishes the host activity with a result.
        if (addressBookMode == 1) {
            selectedAddressesIndex = index;
            returnToShipmentActivity();
        }
        // Returns false in both modes.
        return false;
    }

    public void returnToShipmentActivity() {
        Intent returnIntent = new Intent();
        // The result carries the chosen index and the whole list, which may include edits made
        // here; the list goes under ADDRESSES, not the ADDRESSES_KEY read at start.
        returnIntent.putExtra("SELECTED_ADDRESSES_INDEX_KEY", selectedAddressesIndex);
        returnIntent.putExtra("ADDRESSES", addresses);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    @Override
    public void onActionClickListener(ShipmentDestinationModel model, int index, String action) {
        // Model and index are stored before dispatching, so the edit launch and the later delete
        // callback both use the tapped row.
        this.shipmentDestination = model;
        actionAddressesIndex = index;
        if (action.equals("EDIT_ACTION")) {
            startNewShipmentDestinationsActivity("EDIT_ACTION");
        } else if (action.equals("DELETE_ACTION")) {
            // The model's id goes to the server as a string; the list changes only when the
            // presenter calls updateViewAfterDeleteShipmentDestination.
            presenter.deleteShipmentDestination(String.valueOf(model.getId()));
        }
    }

    void startNewShipmentDestinationsActivity(String action) {
        Intent intent = new Intent(getActivity(), NewShipmentDestinationActivity.class);
        intent.putExtra("ACTION", action);
        intent.putExtra("STATES", states);
        intent.putExtra("COUNTRIES", countries);
        if (action.equals("EDIT_ACTION")) {
            intent.putExtra("SELECTED_ADDRESS", shipmentDestination);
            // The index is found by equals in the current list, so it is -1 if the model is no
            // longer there.
            intent.putExtra("SELECTED_INDEX", addresses.indexOf(shipmentDestination));
            startActivityForResult(intent, EDIT_SHIPMENT_DESTINATION);
        } else {
            startActivityForResult(intent, ADD_SHIPMENT_DESTINATION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In address book mode, a successful add or edit replaces the shown list with the full
        // list the add/edit screen returns.
        if (addressBookMode == 0) {
            if ((requestCode == EDIT_SHIPMENT_DESTINATION || requestCode == ADD_SHIPMENT_DESTINATION) && resultCode == Activity.RESULT_OK) {
                ArrayList<ShipmentDestinationModel> addresses = (ArrayList<ShipmentDestinationModel>) data.getSerializableExtra("NEW_SHIPMENT_DESTINATIONS");
                setAddresses(addresses);
            }
        } else {
            // In pick mode the result also decides what is selected or handed back.
            if ((requestCode == EDIT_SHIPMENT_DESTINATION || requestCode == ADD_SHIPMENT_DESTINATION) && resultCode == Activity.RESULT_OK) {
                ArrayList<ShipmentDestinationModel> addresses = (ArrayList<ShipmentDestinationModel>) data.getSerializableExtra("NEW_SHIPMENT_DESTINATIONS");
                if (requestCode == EDIT_SHIPMENT_DESTINATION) {
                    // The selection stays on the same row, since an edit keeps the row count.
                    setAddresses(addresses);
                } else if (requestCode == ADD_SHIPMENT_DESTINATION && addresses.size() == 1) {
                    // first address added while picking: hand it straight back
                    Intent returnIntent = new Intent();
                    // Unlike returnToShipmentActivity, this result carries no
                    // SELECTED_ADDRESSES_INDEX_KEY extra.
                    returnIntent.putExtra("ADDRESSES", addresses);
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();
                } else {
                    // An added address is taken to be last in the returned list and becomes the
                    // selection; with 4 returned addresses the index becomes 3.
                    selectedAddressesIndex = requestCode == ADD_SHIPMENT_DESTINATION ? addresses.size() - 1 : data.getIntExtra("SELECTED_INDEX", 0);
                    setAddresses(addresses);
                }
            }
        }
    }
}
