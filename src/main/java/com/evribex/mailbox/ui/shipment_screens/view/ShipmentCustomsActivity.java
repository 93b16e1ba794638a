/*
 * Lets the user edit customs line items for a shipment and hands them back to the caller. The
 * caller supplies the current items, the declared shipment weight and the chosen destination. The
 * adapter owns the editable list; weight edits re-sum the items against the declared weight, and
 * description edits ask the presenter for an HS code that comes back by row position. The
 * presenter resolves a customs country code that replaces the destination's own. Done returns the
 * items with RESULT_OK only when row checks pass and the rounded weight sum equals the declared
 * weight.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.OnCustomItemChangedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.CustomsModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.shipment_screens.adapter.ShipmentCustomsAdapter;
import com.evribex.mailbox.ui.shipment_screens.presenter.ShipmentCustomsPresenter;
import com.evribex.mailbox.ui.shipment_screens.presenter.ShipmentCustomsPresenterImp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ShipmentCustomsActivity extends BaseActivityJava implements ShipmentCustomsView {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.customsRecyclerView) RecyclerView customsRecyclerView;
  @BindView(R.id.calculatedWeight) TextView calculatedWeight;
  @BindView(R.id.shipmentWeightView) TextView shipmentWeightView;
  @BindView(R.id.info_icon) ImageView infoIcon;

  /**
   * Declared weight from the intent, 0 when the extra is absent; compared for exact equality with
   * the rounded item sum.
   */
  double shipmentTotalWeight;
  ShipmentCustomsAdapter shipmentCustomsAdapter;
  /**
   * Replaced by the intent's list in onCreate and re-read from the adapter whenever weights are
   * summed, so it mirrors the adapter rather than owning the rows.
   */
  ArrayList<CustomsModel> customs = new ArrayList<>();
  ShipmentCustomsPresenter shipmentCustomsPresenter;
  /**
   * Starts as the selected address's country code and is overwritten when the presenter reports
   * the customs country code; HS lookups use whichever value is current.
   */
  String destinationCountryCode;
  MaterialDialog progressDialog;
  private String storeCountryCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shipment_customs);
    ButterKnife.bind(this);
    initToolbar();
    // The adapter is created here, so this must come before setCustoms and onTotalWeightChanged,
    // which both use it.
    initRecyclerView();
    customs = (ArrayList<CustomsModel>) getIntent().getSerializableExtra("EXTRA_SHIPMENT_CUSTOMS");
    shipmentTotalWeight = getIntent().getDoubleExtra("SHIPMENT_WEIGHT", 0);
    if (customs != null && !customs.isEmpty()) {
      shipmentCustomsAdapter.setCustoms(customs);
    }
    onTotalWeightChanged();
    shipmentWeightView.setText(getString(R.string.shipment_weight, shipmentTotalWeight + ""));

    shipmentCustomsPresenter = new ShipmentCustomsPresenterImp(this, this);
    // The caller must put SELECTED_ADDRESS in the extras, because its country code is read from it
    // directly.
    ShipmentDestinationModel shipmentDestinationModel = (ShipmentDestinationModel) getIntent().getExtras().getSerializable("SELECTED_ADDRESS");
    destinationCountryCode = shipmentDestinationModel.getCountry_code();
    shipmentCustomsPresenter.getCustomsCountryCode(destinationCountryCode);

    infoIcon.setOnClickListener(view -> new MaterialDialog.Builder(ShipmentCustomsActivity.this)
        .title(R.string.customsInstructionsLabel)
        .titleColor(getResources().getColor(R.color.colorPrimary))
        .content(R.string.customsInstructions)
        .positiveText(R.string.close)
        .show());

    UserModel userModel = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
    storeCountryCode = userModel.getStore().getMain_service_site().getCountryCode();
    // Falls back to US as the origin country for HS code lookups when the store's main site has no
    // country code.
    if (storeCountryCode == null) {
      storeCountryCode = "US";
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_shipment_customs, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      // Keyboard and focus are dropped before validation; on success the adapter's current list is
      // returned under the same key the caller used to pass it in.
      case R.id.doneItem:
        hideKeyboard();
        if (getCurrentFocus() != null) {
          getCurrentFocus().clearFocus();
        }
        if (validateInput()) {
          Intent returnIntent = new Intent();
          customs = shipmentCustomsAdapter.getCustoms();
          returnIntent.putExtra("EXTRA_SHIPMENT_CUSTOMS", customs);
          setResult(RESULT_OK, returnIntent);
          finish();
        }
        return true;
      case R.id.addItem:
        shipmentCustomsAdapter.addCustoms(new CustomsModel("", null, null, null, null, true));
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
    shipmentCustomsAdapter = new ShipmentCustomsAdapter(new OnCustomItemChangedListener(){
      @Override public void onWeightChanged() {
        onTotalWeightChanged();
      }

      @Override public void onDescriptionChanged(String description, int position) {
        if (description != null && !description.equals("")) {
          // Empty descriptions skip the lookup; the position lets setHsCode write the answer into
          // the same row.
          shipmentCustomsPresenter.getHsCode(description, storeCountryCode, destinationCountryCode, position);
        }
      }
    });
    customsRecyclerView.setAdapter(shipmentCustomsAdapter);
  }

  /**
   * Sums the non-null item weights, rounds half-up to two decimals, and colors the result green
   * only on an exact match with the declared weight. Example: weights 1.234 and 2.5 give 3.734,
   * shown as 3.73; it is green if the declared weight is 3.73 and red otherwise. A rounded sum of
   * 0 shows the calculated_weight_na text instead.
   */
  private void onTotalWeightChanged() {
    double total = 0.0;
    customs = shipmentCustomsAdapter.getCustoms();
    for (CustomsModel customsModel : customs) {
      if (customsModel.getWeight() != null) {
        total += customsModel.getWeight();
      }
    }
    // BigDecimal.valueOf goes through the double's shortest decimal string, so rounding works on
    // the digits as printed rather than on the exact binary value.
    BigDecimal roundTotal = BigDecimal.valueOf(total);
    roundTotal = roundTotal.setScale(2, RoundingMode.HALF_UP);
    if (roundTotal.doubleValue() > 0.0) {
      calculatedWeight.setText(getString(R.string.calculated_weight, roundTotal.doubleValue() + ""));
    }
    else {
      calculatedWeight.setText(R.string.calculated_weight_na);
    }
    if (roundTotal.doubleValue() == shipmentTotalWeight) {
      calculatedWeight.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
    }
    else {
      calculatedWeight.setTextColor(getResources().getColor(android.R.color.holo_red_light));
    }
  }

  public boolean validateInput() {
    int childCount = customsRecyclerView.getChildCount();
    boolean areInputsValid = true;

    // Row checks cover only row views currently attached to the RecyclerView, so rows scrolled out
    // of view are not checked here. Walking from the last child to the first leaves the final
    // scroll on the topmost invalid row.
    for (int i = childCount - 1; i >= 0; i--) {
      if (!((ShipmentCustomsAdapter.CustomsViewHolder)customsRecyclerView.getChildViewHolder(customsRecyclerView.getChildAt(i))).validateInputs()) {
        customsRecyclerView.scrollToPosition(customsRecyclerView.getChildAdapterPosition(customsRecyclerView.getChildAt(i)));
        areInputsValid = false;
      }
    }

    double total = 0.0;
    customs = shipmentCustomsAdapter.getCustoms();
    for (CustomsModel customsModel : customs) {
      if (customsModel.getWeight() != null) {
        total += customsModel.getWeight();
      }
    }
    BigDecimal roundTotal = BigDecimal.valueOf(total);
    roundTotal = roundTotal.setScale(2, RoundingMode.HALF_UP);
    //Compare the weight sum with the total weight of the package
    if (roundTotal.doubleValue() != shipmentTotalWeight) {
      // The weight dialog appears only when the row checks passed, so the user sees one complaint
      // at a time; the method returns false in both cases.
      if (areInputsValid) {
        new MaterialDialog.Builder(this).content(R.string.shipment_customs_weight_error).positiveText(R.string.ok).show();
      }
      areInputsValid = false;
    }

    return areInputsValid;
  }

  /**
   * Leaving goes through a confirmation, and the Home button is routed here too; only the positive
   * button finishes, while the neutral button keeps the screen open.
   */
  @Override public void onBackPressed() {
    new MaterialDialog.Builder(this)
        .content(R.string.close_customs_warning)
        .positiveText(R.string.yes)
        .onPositive((dialog, which) -> {
          setResult(RESULT_CANCELED);
          finish();
        })
        .neutralText(R.string.cancel)
        .show();
  }

  void hideKeyboard() {
    if (getWindow().getCurrentFocus() != null) {
      InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus()
          .getWindowToken(), 0);
    }
  }

  /**
   * The code is stored in the adapter even during a layout pass; only the redraw is skipped then,
   * because RecyclerView throws when its adapter is notified while it computes layout.
   */
  @Override public void setHsCode(String hsCode, int position) {
    shipmentCustomsAdapter.setHsCode(hsCode, position);
    if (!customsRecyclerView.isComputingLayout()) {
      shipmentCustomsAdapter.notifyItemChanged(position);
    }
  }

  @Override public void setCustomsCountryCode(String countryCode) {
    destinationCountryCode = countryCode;
  }

  @Override public void showProgress(boolean showProgress) {
    // Built once on first use and reused; it is indeterminate and not cancelable by the user, so
    // each show needs a later hide call.
    if (progressDialog == null) {
      progressDialog = new MaterialDialog.Builder(this).progress(true, 0).content(R.string.loading).cancelable(false).build();
    }
    if (showProgress) {
      progressDialog.show();
    }
    else {
      progressDialog.dismiss();
    }
  }
}
