/*
 * Lets the user edit a shipment's customs entries and checks that their weights add up to the
 * shipment weight. onCreate reads the entry list and shipment weight from intent extras and loads
 * the list into the adapter. The adapter calls onTotalWeightChanged on each weight change, which
 * sums the weights and colours the total. The done item validates the rows and the total and, on
 * success, returns the adapter's list as the result. Back and home ask for confirmation and return
 * RESULT_CANCELED.
 */
package com.evribex.mailbox.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.CustomsModel;
import com.evribex.mailbox.view.adapter.ShipmentCustomsAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ShipmentCustomsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.customsRecyclerView)
    RecyclerView customsRecyclerView;

    @BindView(R.id.calculatedWeight)
    TextView calculatedWeight;

    @BindView(R.id.shipmentWeightView)
    TextView shipmentWeightView;

    ShipmentCustomsAdapter shipmentCustomsAdapter;

    /**
     * Reassigned from the adapter on every recompute and validation, so it reflects the adapter's
     * list rather than the intent extra.
     */
    ArrayList<CustomsModel> customs = new ArrayList<>();
    /**
     * Target weight from the SHIPMENT_WEIGHT extra; it is 0 when the extra is absent.
     */
    double shipmentTotalWeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_customs);
        ButterKnife.bind(this);

        initToolbar();
        // Must run before the lines below, because it creates the adapter they use.
        initRecyclerView();
        customs = (ArrayList<CustomsModel>) getIntent().getSerializableExtra("EXTRA_SHIPMENT_CUSTOMS");
        shipmentTotalWeight = getIntent().getDoubleExtra("SHIPMENT_WEIGHT", 0);
        // A missing or empty extra leaves the adapter with its own list untouched.
        if (customs != null && !customs.isEmpty()) {
            shipmentCustomsAdapter.setCustoms(customs);
        }
        // Called once here so the total and its colour are shown before any edit.
        onTotalWeightChanged();
        // Uses the double's string form, so a weight of 2.5 shows as "2.5".
        shipmentWeightView.setText(getString(R.string.shipment_weight, shipmentTotalWeight+""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shipment_customs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else if(i == R.id.addItem) {
            // A new entry starts with a null weight, which the weight sums skip until the user
            // enters one.
            shipmentCustomsAdapter.addCustoms(new CustomsModel("", null, null, null));
            return true;
        }
        else if(i == R.id.doneItem) {
            // hideKeyboard must run before focus is cleared, because it only acts while some view
            // still has focus.
            hideKeyboard();
            if(getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
            if(validateInput()) {
                customs = shipmentCustomsAdapter.getCustoms();
                Intent intent = new Intent();
                intent.putExtra("EXTRA_SHIPMENT_CUSTOMS", customs);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        customsRecyclerView.setHasFixedSize(false);
        customsRecyclerView.setLayoutManager(layoutManager);
        // The adapter invokes this callback whenever an entry's weight changes, keeping the
        // calculated total current.
        shipmentCustomsAdapter = new ShipmentCustomsAdapter(() -> onTotalWeightChanged());
        customsRecyclerView.setAdapter(shipmentCustomsAdapter);
    }

    /**
     * Sums the weights with BigDecimal.valueOf, so 0.1 and 0.2 give exactly 0.3 and match a
     * shipment weight of 0.3, where adding the doubles would give 0.30000000000000004.
     */
    private void onTotalWeightChanged() {
        BigDecimal totalWeight = BigDecimal.ZERO;
        customs = shipmentCustomsAdapter.getCustoms();
        for (CustomsModel customsModel : customs) {
            if(customsModel.getWeight() != null) {
                totalWeight = totalWeight.add(BigDecimal.valueOf(customsModel.getWeight()));
            }
        }

        // A total of zero, which includes having no weights at all, shows the not-available text
        // instead of a number.
        if(totalWeight.signum() > 0) {
            calculatedWeight.setText(getString(R.string.calculated_weight, totalWeight+""));
        }
        else {
            calculatedWeight.setText(R.string.calculated_weight_na);
        }

        // compareTo ignores scale, so 2.0 and 2.00 count as equal; with no weights and a shipment
        // weight of 0 the colour is green even though the text reads not available.
        if(totalWeight.compareTo(BigDecimal.valueOf(shipmentTotalWeight)) == 0) {
            calculatedWeight.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        }
        else {
            calculatedWeight.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        }
    }

    /**
     * Only rows currently attached to the RecyclerView are checked, so off-screen rows are not
     * validated here.
     */
    public boolean validateInput() {
        boolean isValid = true;
        int childCount = customsRecyclerView.getChildCount();
        // Walks from the last attached row to the first, so the final scrollToPosition lands on
        // the topmost invalid row.
        for (int i = childCount -1 ; i >= 0;i--) {
            ShipmentCustomsAdapter.CustomsViewHolder holder = (ShipmentCustomsAdapter.CustomsViewHolder) customsRecyclerView.getChildViewHolder(customsRecyclerView.getChildAt(i));
            if(!holder.validateInputs()) {
                customsRecyclerView.scrollToPosition(holder.getAdapterPosition());
                isValid = false;

            }
        }

        BigDecimal totalWeight = BigDecimal.ZERO;
        customs = shipmentCustomsAdapter.getCustoms();
        for (CustomsModel customsModel : customs) {
            if(customsModel.getWeight() != null) {
                totalWeight = totalWeight.add(BigDecimal.valueOf(customsModel.getWeight()));
            }
        }

        if(totalWeight.compareTo(BigDecimal.valueOf(shipmentTotalWeight)) != 0){
            // The weight dialog appears only when every row passed, so row errors and the weight
            // error are never shown together.
            if(isValid) {
                new MaterialDialog.Builder(this)
                        .content(R.string.shipment_customs_weight_error)
                        .positiveText(R.string.ok)
                        .show();
            }
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void onBackPressed() {
        // Every back or home press prompts; the neutral button just dismisses, leaving the screen
        // and its edits in place.
        new MaterialDialog.Builder(this)
                .content(R.string.close_customs_warning)
                .positiveText(R.string.yes)
                .onPositive((dialog, which) -> {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                })
                .neutralText(R.string.cancel)
                .show();
    }

    void hideKeyboard(){
        if (getWindow().getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
