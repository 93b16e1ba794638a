package com.evribex.mailbox.ui.shipment_screens.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.ui.address_book_screen.view.AddressBookFragment;

/**
 * Picks the destination of a shipment from the address book. The address book runs in selection
 * mode: it reads ADDRESSES_KEY and SELECTED_ADDRESSES_INDEX_KEY from this activity's intent and
 * returns the chosen index with the current list, or the list after the first address is added.
 */
public class ShipmentDestinationsActivity extends BaseActivityJava {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_destinations);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        mToolbar.setTitle(R.string.address_book);

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            AddressBookFragment addressBookFragment = new AddressBookFragment();
            addressBookFragment.setAddressBookMode(1);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.addressBookFrame, addressBookFragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving without a choice reports RESULT_CANCELED.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
