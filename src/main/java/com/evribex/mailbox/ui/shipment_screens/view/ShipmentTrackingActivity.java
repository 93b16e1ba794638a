/*
 * Builds the tracking screen from a view binding and passes the tracking number to
 * ShipmentTrackingPresenter. The presenter reports back through the ShipmentTrackingView methods:
 * courier, tracking data, progress, toast messages and closing. Those callbacks write into the
 * binding and the adapter, so onCreate creates both before it starts the request. The progress
 * dialog is kept in a field, so every show and hide acts on the same dialog.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.R;
import com.evribex.mailbox.aftership_sdk.Classes.Courier;
import com.evribex.mailbox.aftership_sdk.Classes.Tracking;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.databinding.ActivityShipmentTrackingBinding;
import com.evribex.mailbox.ui.shipment_screens.adapter.ShipmentTrackingAdapter;
import com.evribex.mailbox.ui.shipment_screens.presenter.ShipmentTrackingPresenter;
import com.evribex.mailbox.utils.UiUtils;

/**
 * Shows where a shipment is: the courier detected for SHIPMENT_TRACKING_NUMBER and the tracking
 * checkpoints reported for it. A number the tracking service cannot follow closes the screen.
 */
public class ShipmentTrackingActivity extends BaseActivityJava implements ShipmentTrackingView {

    private ActivityShipmentTrackingBinding binding;
    private ShipmentTrackingAdapter shipmentTrackingAdapter;
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShipmentTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar();

        // getStringExtra gives null when the extra is missing, and that null is passed on to the
        // presenter as it is.
        String trackingNumber = getIntent().getStringExtra("SHIPMENT_TRACKING_NUMBER");
        // Shows the number from the intent at once; setTrackingData later replaces it with the
        // number the tracking service returns.
        binding.trackingNumber.setText(trackingNumber);
        // The courier row stays hidden until a courier is detected.
        binding.courierLabel.setVisibility(View.GONE);
        binding.courierName.setVisibility(View.GONE);
        binding.courierLogo.setVisibility(View.GONE);

        shipmentTrackingAdapter = new ShipmentTrackingAdapter();
        binding.shipmentTrackingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.shipmentTrackingRecyclerView.setAdapter(shipmentTrackingAdapter);

        // This runs last because the presenter's results land in the binding and adapter set up
        // above. The presenter is not kept in a field; it gets only this view.
        new ShipmentTrackingPresenter(this).getShipmentTracking(trackingNumber);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button, so it leaves this screen for the
        // one that opened it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setCourier(Courier courier) {
        binding.courierName.setText(courier.getName());
        binding.courierLabel.setVisibility(View.VISIBLE);
        binding.courierName.setVisibility(View.VISIBLE);
        // Couriers with a logo in the app show it; any other courier shows its name only.
        int logo = 0;
        // The slug must match exactly, case included: "fedex" gives R.drawable.fedex, while
        // "FedEx" leaves logo at 0.
        switch (courier.getSlug()) {
            case "usps":
                logo = R.drawable.usps;
                break;
            case "ups":
                logo = R.drawable.ups;
                break;
            case "fedex":
                logo = R.drawable.fedex;
                break;
            case "dhl":
                logo = R.drawable.dhl;
                break;
            case "canada-post":
                logo = R.drawable.canada;
                break;
        }
        // A resource id is never 0, so 0 marks a slug with no logo; the logo view then stays GONE,
        // as onCreate set it.
        if (logo != 0) {
            binding.courierLogo.setImageDrawable(ContextCompat.getDrawable(this, logo));
            binding.courierLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTrackingData(Tracking tracking) {
        binding.trackingNumber.setText(tracking.getTrackingNumber());
        // Checkpoints, when present, go to the adapter's addCheckpoints; a tracking without them
        // leaves the list unchanged.
        if (tracking.getCheckpoints() != null)
            shipmentTrackingAdapter.addCheckpoints(tracking.getCheckpoints());
    }

    @Override
    public void showProgress(boolean show) {
        // Built once and reused.
        if (progressDialog == null)
            progressDialog = UiUtils.showLoadingDialog(this, getString(R.string.loading));
        // The flag alone decides whether the single stored dialog ends up shown or dismissed.
        if (show)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    @Override
    public void showToastMessage(int resource) {
        // The message comes as a string resource id, so callers pass R.string ids rather than
        // text.
        Toast.makeText(this, resource, Toast.LENGTH_LONG).show();
    }

    @Override
    public void close() {
        // Ends this activity, which returns the user to the screen that started it.
        finish();
    }
}
