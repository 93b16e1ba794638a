/*
 * Lets the user choose between two shipment destinations and returns that choice to the screen
 * that started it. Both destinations arrive in the launching Intent: a suggested one under
 * "VERIFIED_DESTINATION" and the original one under "ORIGINAL_DESTINATION". onCreate binds the
 * views, sets up the toolbar, reads both models and shows each as multi-line text, then preselects
 * the suggested address. Two shared click listeners keep one radio button checked and update
 * selectedDestination. The save item returns that selection under "CHOSEN_DESTINATION" with
 * RESULT_OK, and the cancel item finishes with result code 99.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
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
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.utils.Constants;

public class VerifyShipmentDestinationActivity extends BaseActivityJava {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.suggestedRadioButton)
    RadioButton suggestedRadioButton;
    @BindView(R.id.suggestedAddressDescription)
    TextView suggestedAddressDescription;
    @BindView(R.id.originalRadioButton)
    RadioButton originalRadioButton;
    @BindView(R.id.originalAddressDescription)
    TextView originalAddressDescription;
    @BindView(R.id.editButton)
    ImageView editButton;
    @BindView(R.id.layout1)
    LinearLayout suggestedAddressLayout;
    @BindView(R.id.layout2)
    LinearLayout originalAddressLayout;

    private ShipmentDestinationModel suggestedDestination;
    private ShipmentDestinationModel originalDestination;
    /**
     * Starts as the suggested model and then changes on each row click; the save action returns
     * whatever it holds at that moment.
     */
    private ShipmentDestinationModel selectedDestination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_shipment_destination);
        ButterKnife.bind(this);
        initToolbar();
        // initData must run before the next line, because the suggested model it reads is copied
        // into selectedDestination there; in the reverse order the selection would start as null.
        initData();

        selectedDestination = suggestedDestination;

        // Each listener unchecks the other button itself so that only one stays checked, and it is
        // attached to both the button and its row, so either tap has the same effect.
        View.OnClickListener suggestedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                originalRadioButton.setChecked(false);
                suggestedRadioButton.setChecked(true);
                selectedDestination = suggestedDestination;
            }
        };

        View.OnClickListener originalClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suggestedRadioButton.setChecked(false);
                originalRadioButton.setChecked(true);
                selectedDestination = originalDestination;
            }
        };

        // The suggested button starts checked to match selectedDestination, which was set to the
        // suggested model above.
        suggestedRadioButton.setChecked(true);
        suggestedRadioButton.setOnClickListener(suggestedClickListener);
        suggestedAddressLayout.setOnClickListener(suggestedClickListener);
        originalRadioButton.setOnClickListener(originalClickListener);
        originalAddressLayout.setOnClickListener(originalClickListener);

        // The edit icon only leaves the screen through onBackPressed, the same path as the
        // toolbar's home arrow.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.action_save);
        // The delete item from the shared menu is reused as a cancel action: it is given the
        // cancel title and made visible.
        menu.findItem(R.id.action_delete).setTitle(R.string.cancel);
        menu.findItem(R.id.action_delete).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_save:
                Intent returnIntent = new Intent();
                // The caller reads the chosen model back under this key; it is one of the two
                // model objects read in initData.
                returnIntent.putExtra("CHOSEN_DESTINATION", selectedDestination);
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
                return true;
            case R.id.action_delete:
                // Cancel finishes with result code 99 and an empty Intent, a code distinct from
                // RESULT_OK, so no destination is returned.
                setResult(99, new Intent());
                finish();
                return true;
            case android.R.id.home:
                onBackPressed();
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
        // The title is set on the toolbar itself because the action bar's own title display is
        // turned off two lines above.
        toolbar.setTitle(R.string.verify_address);
    }

    private void initData() {
        suggestedDestination = (ShipmentDestinationModel) getIntent().getSerializableExtra("VERIFIED_DESTINATION");
        originalDestination = (ShipmentDestinationModel) getIntent().getSerializableExtra("ORIGINAL_DESTINATION");

        suggestedAddressDescription.setText(addressDescription(suggestedDestination));
        originalAddressDescription.setText(addressDescription(originalDestination));
    }

    /**
     * Joins the address lines with newlines: company, address1, address2, then "city, state zip",
     * and last the country name looked up by country code. For example, with no company and
     * address2 "Apt 4", the text is "12 Main St\nApt 4\nSpringfield, IL 62701\n" followed by the
     * mapped country name, with no newline at the end.
     */
    private String addressDescription(ShipmentDestinationModel model) {
        String resultString = "";
        // Company and address2 are left out when null or empty, so no blank lines appear for them;
        // the other fields are always appended.
        if (model.getCompany() != null && !model.getCompany().isEmpty()) {
            resultString += model.getCompany() + "\n";
        }
        resultString += model.getAddress1() + "\n";

        if (model.getAddress2() != null && !model.getAddress2().isEmpty()) {
            resultString += model.getAddress2() + "\n";
        }
        resultString += model.getCity() + ", " + model.getState() + " " + model.getZip_code() + "\n";
        resultString += Constants.countryCodeToName.get(model.getCountry_code());

        return resultString;
    }
}
