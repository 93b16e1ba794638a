/*
 * Lets the user choose between a verified, suggested shipping address and the original one, both
 * read from intent extras, and returns the choice to the caller. Two click listeners keep the
 * radio buttons exclusive and update selectedDestination, which starts as the suggested address.
 * Save returns it under CHOSEN_DESTINATION with RESULT_OK, the relabelled delete item returns code
 * 99 with an empty intent, and the back arrow and edit button leave through onBackPressed.
 */
package com.evribex.mailbox.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.utils.Constants;

public class VerifyShipmentDestinationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editButton)
    ImageView editButton;
    @BindView(R.id.suggestedRadioButton)
    RadioButton suggestedRadioButton;
    @BindView(R.id.suggestedAddressDescription)
    TextView suggestedAddressDescription;
    @BindView(R.id.originalRadioButton)
    RadioButton originalRadioButton;
    @BindView(R.id.originalAddressDescription)
    TextView originalAddressDescription;
    @BindView(R.id.layout1)
    LinearLayout suggestedAddressLayout;
    @BindView(R.id.layout2)
    LinearLayout originalAddressLayout;
    /**
     * selectedDestination is only ever set to one of the other two and is what save returns.
     */
    private ShipmentDestinationModel suggestedDestination, originalDestination, selectedDestination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_shipment_destination);
        ButterKnife.bind(this);
        initToolbar();
        initData();
        // Matches the radio button checked below, so saving without any tap returns the suggested
        // address.
        selectedDestination = suggestedDestination;
        // The button and its surrounding row share one listener, so tapping anywhere on the row
        // selects it; each listener clears the other button itself, so exclusivity does not depend
        // on layout grouping.
        View.OnClickListener suggestedAddressClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                originalRadioButton.setChecked(false);
                suggestedRadioButton.setChecked(true);
                selectedDestination = suggestedDestination;
            }
        };
        View.OnClickListener originalAddressClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suggestedRadioButton.setChecked(false);
                originalRadioButton.setChecked(true);
                selectedDestination = originalDestination;
            }
        };
        suggestedRadioButton.setChecked(true);
        suggestedRadioButton.setOnClickListener(suggestedAddressClickListener);
        suggestedAddressLayout.setOnClickListener(suggestedAddressClickListener);
        originalRadioButton.setOnClickListener(originalAddressClickListener);
        originalAddressLayout.setOnClickListener(originalAddressClickListener);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit leaves the same way as the home button.
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.action_save);
        MenuItem itemDelete = menu.findItem(R.id.action_delete);
        // The delete item of the save menu is reused as Cancel and forced visible.
        itemDelete.setTitle(R.string.cancel);
        itemDelete.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_delete:
                // Cancel reports result code 99 with an empty intent, distinct from RESULT_OK and
                // RESULT_CANCELED, so the caller can tell it apart from a save or a plain back.
                setResult(99, new Intent());
                finish();
                return true;
            case R.id.action_save:
                Intent intent = new Intent();
                // The chosen model is returned as an extra, read in the same form initData uses
                // for the inputs.
                intent.putExtra("CHOSEN_DESTINATION", selectedDestination);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(R.string.verify_address);
    }

    private void initData() {
        // Both extras are needed, because addressDescription calls getters on its argument without
        // a null check.
        suggestedDestination = (ShipmentDestinationModel) getIntent().getSerializableExtra("VERIFIED_DESTINATION");
        originalDestination = (ShipmentDestinationModel) getIntent().getSerializableExtra("ORIGINAL_DESTINATION");
        suggestedAddressDescription.setText(addressDescription(suggestedDestination));
        originalAddressDescription.setText(addressDescription(originalDestination));
    }

    /**
     * Builds a multi-line label: company and address2 lines appear only when non-empty, address1
     * always, then "city, state zip" and the country name looked up in
     * Constants.countryCodeToName. Example: with no company and no address2 it yields three lines,
     * address1, then "city, ST 12345", then the country name.
     */
    private String addressDescription(ShipmentDestinationModel destinationModel) {
        String description = "";
        if (destinationModel.getCompany() != null && !destinationModel.getCompany().isEmpty()) {
            description += destinationModel.getCompany() + "\n";
        }
        description += destinationModel.getAddress1() + "\n";
        if (destinationModel.getAddress2() != null && !destinationModel.getAddress2().isEmpty()) {
            description += destinationModel.getAddress2() + "\n";
        }
        description += destinationModel.getCity() + ", " + destinationModel.getState() + " " + destinationModel.getZip_code() + "\n" + Constants.countryCodeToName.get(destinationModel.getCountry_code());

        return description;
    }
}
