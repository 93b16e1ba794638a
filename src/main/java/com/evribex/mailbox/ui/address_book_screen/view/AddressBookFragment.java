/*
 * Shows the saved shipment destinations in two modes, chosen by setAddressBookMode before the view
 * is created. Browsing mode loads the addresses through the presenter. Selection mode takes the
 * list from the launching intent and hands the chosen row back. Presenter callbacks land in the
 * AddressBookView methods, which cache countries and states, fill the adapter and enable the add
 * item. Add and edit open NewShipmentDestinationActivity with the cached data, and
 * onActivityResult replaces the list with the one it returns. A delete goes through the presenter
 * and, on success, removes the row that onActionClickListener remembered.
 */
package com.evribex.mailbox.ui.address_book_screen.view;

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
import com.evribex.mailbox.ui.address_book_screen.presenter.AddressBookPresenter;
import com.evribex.mailbox.ui.address_book_screen.presenter.AddressBookPresenterImp;
import com.evribex.mailbox.ui.shipment_screens.adapter.ShipmentDestinationsAdapter;
import com.evribex.mailbox.ui.shipment_screens.view.NewShipmentDestinationActivity;

import java.util.ArrayList;

public class AddressBookFragment extends Fragment implements AddressBookView,
        OnActionClickListener,
        OnItemClickListener {

    /**
     * These are request codes for startActivityForResult; onActivityResult uses them to tell an
     * add result from an edit result.
     */
    public final static int ADD_SHIPMENT_DESTINATION = 0;
    public final static int EDIT_SHIPMENT_DESTINATION = 1;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.addresses_recycler_view)
    RecyclerView addressesRecyclerView;
    @BindView(R.id.no_addresses_layout)
    LinearLayout noAddressesLayout;

    Unbinder unbinder;
    private MenuItem actionAdd;

    AddressBookPresenter presenter;
    ShipmentDestinationsAdapter shipmentDestinationsAdapter;

    // address book mode (0 = view mode, 1 = selection mode)
    private int addressBookMode = 0;

    /**
     * This list goes to the adapter when it is created and is replaced whenever setAddresses
     * receives a new list.
     */
    ArrayList<ShipmentDestinationModel> addresses;

    // index of selected address
    int selectedAddressesIndex = 0;

    // index of the address being edited or deleted
    int actionAddressesIndex = 0;

    /**
     * These are cached from the presenter callbacks only so they can be passed to the add or edit
     * screen; each stays null until its request succeeds.
     */
    StatesResponse states;
    CountriesResponse countries;

    /**
     * This is the destination last picked for edit or delete;
     * updateViewAfterDeleteShipmentDestination removes this object from the list.
     */
    ShipmentDestinationModel shipmentDestination;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_address_book, container, false);
        // ButterKnife fills the bound view fields here, and every view access below depends on
        // this running first.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // The hosting activity serves as the context for every request.
        presenter = new AddressBookPresenterImp(getActivity(), this);

        // In selection mode the addresses come from the launching intent.
        if (addressBookMode == 1)
        {
            // Disable pull to refresh
            swipeContainer.setEnabled(false);

            // get Addresses and selected address from intent
            addresses = (ArrayList<ShipmentDestinationModel>) getActivity().getIntent().getSerializableExtra("ADDRESSES_KEY");

            // Without a list in the intent the screen starts empty and the selected index stays 0.
            if(addresses != null) {
                selectedAddressesIndex = getActivity().getIntent().getIntExtra("SELECTED_ADDRESSES_INDEX_KEY", 0);
            } else {
                // init Addresses ArrayList
                addresses = new ArrayList<>();
            }

        }
        else
        {
            getActivity().setTitle(R.string.address_book);

            // init Addresses ArrayList
            addresses = new ArrayList<>();
            // The spinner stays on until setAddresses clears it when the list arrives.
            swipeContainer.setRefreshing(true);
            // get shipment destinations
            presenter.getShipmentDestinations();

        }

        // get the countries
        presenter.getCountries();

        // get the states of USA
        presenter.getStates(getString(R.string.us));

        // init the RecyclerView
        initRecyclerView();





        return view;
    }

    /**
     * Builds the adapter from the current list and selected index. It must run before any
     * setAddresses call, since that call feeds this adapter. The empty-state layout is hidden here
     * only when the list already has rows, as in selection mode with intent data.
     */
    private void initRecyclerView(){
        if (!addresses.isEmpty())
        {
            noAddressesLayout.setVisibility(View.GONE);
            addressesRecyclerView.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        addressesRecyclerView.setHasFixedSize(true);
        addressesRecyclerView.setLayoutManager(layoutManager);
        shipmentDestinationsAdapter = new ShipmentDestinationsAdapter(getActivity(),this, this, addresses,selectedAddressesIndex);
        // Row selection is turned on only in selection mode.
        shipmentDestinationsAdapter.enableSelection(addressBookMode == 1 );
        addressesRecyclerView.setAdapter(shipmentDestinationsAdapter);
    }

    public void setAddressBookMode(int addressBookMode){
        this.addressBookMode = addressBookMode;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // inflate the menu
        inflater.inflate(R.menu.menu_add, menu);
        // The item is kept so that enableAddAction can switch it on once the countries load.
        actionAdd = menu.findItem(R.id.action_add);

        // make it disabled until the countries are loaded.
        actionAdd.setEnabled(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add)
        {
            // Opens the editor in add mode; its result arrives in onActivityResult with the add
            // request code.
            startNewShipmentDestinationsActivity("ADD_ACTION");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which setAddresses checks for when a callback arrives
        // late.
        unbinder.unbind();
    }

    @Override
    public void showToastMessage(int messageResId) {
        Toast.makeText(getActivity(), messageResId, Toast.LENGTH_LONG).show();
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
        // Loading ends here, and pull-to-refresh is switched off once the first result arrives.
        swipeContainer.setRefreshing(false);
        swipeContainer.setEnabled(false);
        this.addresses = addresses;
        // The adapter gets the current selection along with the list so it can mark the selected
        // row.
        shipmentDestinationsAdapter.addShipmentDestinations(addresses, selectedAddressesIndex);
        if (this.addresses.size() == 0)
        {
            addressesRecyclerView.setVisibility(View.GONE);
            noAddressesLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            addressesRecyclerView.setVisibility(View.VISIBLE);
            noAddressesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateViewAfterDeleteShipmentDestination() {
        addresses.remove(shipmentDestination);

        // Keeps the selection on the same address. Deleting the selected row resets it to 0, and
        // deleting an earlier row shifts it down by one. For example, with row 3 selected,
        // deleting row 1 gives 2, while deleting row 3 from a selection of 1 leaves 1.
        if (selectedAddressesIndex == actionAddressesIndex)
            selectedAddressesIndex = 0;
        else if (selectedAddressesIndex >= actionAddressesIndex)
            selectedAddressesIndex--;

        // Reuses setAddresses to refresh the adapter and switch between the list and the
        // empty-state layout.
        setAddresses(addresses);
    }

    @Override
    public void enableAddAction() {
        // Relies on onCreateOptionsMenu having already assigned actionAdd.
        actionAdd.setEnabled(true);
    }

    @Override
    public boolean onItemClickListener(int adapterIndex) {
        // Tapping a row ends the screen at once and returns the full list and the chosen index to
        // the caller.
        selectedAddressesIndex = adapterIndex;
        returnToShipmentActivity();
        return false;
    }

    public void returnToShipmentActivity(){
        Intent addressDataIntent = new Intent();
        addressDataIntent.putExtra("SELECTED_ADDRESSES_INDEX_KEY", selectedAddressesIndex);
        addressDataIntent.putExtra("ADDRESSES", addresses);
        // The launching activity reads RESULT_OK together with this intent, and finish() closes
        // the screen.
        getActivity().setResult(Activity.RESULT_OK,addressDataIntent);
        getActivity().finish();
    }

    @Override
    public void onActionClickListener(ShipmentDestinationModel shipmentDestination, int actionAddressesIndex, String actionName) {
        // Both values are stored first because the edit launch and the delete success callback
        // read them later.
        this.shipmentDestination = shipmentDestination;
        this.actionAddressesIndex = actionAddressesIndex;

        if (actionName.equals("EDIT_ACTION"))
        {
            startNewShipmentDestinationsActivity("EDIT_ACTION");
        }
        else if (actionName.equals("DELETE_ACTION"))
        {
            // The id is sent as a string, and the row is removed only after the presenter reports
            // success.
            presenter.deleteShipmentDestination(String.valueOf(shipmentDestination.getId()));

        }
    }

    void startNewShipmentDestinationsActivity(String action) {
        Intent newShipmentDestinationIntent = new Intent(getActivity(), NewShipmentDestinationActivity.class);
        newShipmentDestinationIntent.putExtra("ACTION", action);
        // states and countries hold whatever the callbacks have stored so far and may be null; the
        // add item stays disabled until the countries load.
        newShipmentDestinationIntent.putExtra("STATES", states);
        newShipmentDestinationIntent.putExtra("COUNTRIES", countries);
        if (action.equals("EDIT_ACTION"))
        {
            newShipmentDestinationIntent.putExtra("SELECTED_ADDRESS", shipmentDestination);
            // indexOf finds the row by equality in the current list and gives -1 if it is absent.
            newShipmentDestinationIntent.putExtra("SELECTED_INDEX", addresses.indexOf(shipmentDestination));
            startActivityForResult(newShipmentDestinationIntent,EDIT_SHIPMENT_DESTINATION);

        }
        else
            startActivityForResult(newShipmentDestinationIntent,ADD_SHIPMENT_DESTINATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(addressBookMode == 0){
            // In browsing mode, any successful add or edit replaces the whole list with the one
            // returned.
            if ((requestCode == EDIT_SHIPMENT_DESTINATION || requestCode == ADD_SHIPMENT_DESTINATION) && resultCode == Activity.RESULT_OK) {
                // set the addresses.
                setAddresses((ArrayList<ShipmentDestinationModel>) data.getSerializableExtra("NEW_SHIPMENT_DESTINATIONS"));
            }
        }
        else
        {
            if ((requestCode == EDIT_SHIPMENT_DESTINATION || requestCode == ADD_SHIPMENT_DESTINATION) && resultCode == Activity.RESULT_OK) {
                //get the addresses.
                ArrayList<ShipmentDestinationModel> newAddresses = (ArrayList<ShipmentDestinationModel>) data.getSerializableExtra("NEW_SHIPMENT_DESTINATIONS");
                if (requestCode == EDIT_SHIPMENT_DESTINATION) {
                    // The selection stays on the same row, since an edit keeps the row count.
                    setAddresses(newAddresses);
                }
                else if (requestCode == ADD_SHIPMENT_DESTINATION)
                {
                    // When an add leaves exactly one address, that address goes straight back to
                    // the caller without a selected index, and the screen closes.
                    if (newAddresses.size() == 1)
                    {
                        Intent addressDataIntent = new Intent();
                        addressDataIntent.putExtra("ADDRESSES", newAddresses);
                        getActivity().setResult(Activity.RESULT_OK,addressDataIntent);
                        getActivity().finish();
                    }
                    else
                    {
                        // Inside the add branch this always takes the size-minus-one arm and
                        // selects the last row of the returned list; for example, 4 addresses
                        // select index 3.
                        selectedAddressesIndex = (requestCode == ADD_SHIPMENT_DESTINATION)?(newAddresses.size() -1):data.getIntExtra("SELECTED_INDEX",0);
                        setAddresses(newAddresses);
                    }
                }


            }
        }

    }
}
