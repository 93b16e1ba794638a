/*
 * Shows one shipment: a toolbar titled with the shipment type, a list of its mail items, the
 * destination address, the shipping method, a date, an insurance or declared value and, for
 * non-pending shipments, the total cost. Data arrives either as a serialized ShipmentItem in the
 * launching intent, or, when that is absent, from ShipmentDetailsPresenterImp after
 * SwitchUserBackUtils finishes, which hands the result back through setShipmentItem. The list
 * mailItems is the shared state: it is filled from the shipment's mail operations, replaced by
 * results returned from MailDetailsActivity, and sent back to the caller on back navigation. View
 * code runs only after ButterKnife.bind in onCreate.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.OnItemClickListener;
import com.evribex.mailbox.Interfaces.OnSwitchBackUserListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;
import com.evribex.mailbox.ui.images_screen.ImagesActivity;
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity;
import com.evribex.mailbox.ui.mail_items_screen.adapter.MailItemsAdapter;
import com.evribex.mailbox.ui.shipment_screens.presenter.ShipmentDetailsPresenter;
import com.evribex.mailbox.ui.shipment_screens.presenter.ShipmentDetailsPresenterImp;
import com.evribex.mailbox.utils.Constants;
import com.evribex.mailbox.utils.DateTimeFormatUtils;
import com.evribex.mailbox.utils.SwitchUserBackUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShipmentDetailsActivity extends BaseActivityJava implements
        ShipmentDetailsView,
        OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mailItemsRecyclerView)
    RecyclerView mailItemsRecyclerView;
    @BindView(R.id.addressTextView)
    TextView addressTextView;
    @BindView(R.id.shippingAddressLayout)
    ConstraintLayout shippingAddressLayout;
    @BindView(R.id.shipmentMethod)
    TextView shipmentMethod;
    @BindView(R.id.shippedFromLabel)
    TextView shippedFromLabel;
    @BindView(R.id.shippedFrom)
    TextView shippedFrom;
    @BindView(R.id.shipmentDateLabel)
    TextView shipmentDateLabel;
    @BindView(R.id.shipmentDate)
    TextView shipmentDate;
    @BindView(R.id.insuranceValueLabel)
    TextView insuranceValueLabel;
    @BindView(R.id.insuranceValue)
    TextView insuranceValue;
    @BindView(R.id.actualCostLabel)
    TextView actualCostLabel;
    @BindView(R.id.actualCostValue)
    TextView actualCostValue;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.shippingMethodLayout)
    ConstraintLayout shippingMethodLayout;
    @BindView(R.id.scrollLayout)
    NestedScrollView scrollLayout;
    @BindView(R.id.shippingAddressDropDown)
    ImageView shippingAddressDropDown;
    @BindView(R.id.shippingMethodDropDown)
    ImageView shippingMethodDropDown;
    @BindView(R.id.shippingMethodDetailsLayout)
    ConstraintLayout shippingMethodDetailsLayout;

    /**
     * Overwritten in onCreate by the SHIPMENT_TYPE extra; the values "Pending Shipments" and "Past
     * Shipments" decide which rows show and what tapping an item opens.
     */
    private String shipmentType = "Pending Shipments";
    /**
     * Null until set from the intent extra or by the presenter through setShipmentItem.
     */
    private ShipmentItemsResponse.ShipmentItem shipmentDetail;
    /**
     * Built lazily on the first showProgress call and reused after that.
     */
    private MaterialDialog progressDialog;


    private MailItemsAdapter mailItemsAdapter;
    /**
     * Owned by the activity: the adapter is refreshed from it, and handleBackPress returns it to
     * the caller.
     */
    private ArrayList<MailItemModel> mailItems;
    /**
     * Only created in the notification path inside onSwitchBack; it stays null when the shipment
     * comes from the intent.
     */
    private ShipmentDetailsPresenter shipmentDetailsPresenter;

    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. On RESULT_OK with data, the MAIL_ITEMS list from
     * MailDetailsActivity replaces the contents of mailItems and the adapter is refreshed.
     */
    private final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {
                            ArrayList<MailItemModel> selectedMailItems = (ArrayList<MailItemModel>) data.getSerializableExtra("MAIL_ITEMS");
                            // The same list object is cleared and refilled rather than reassigned,
                            // so handleBackPress later returns the updated items.
                            mailItems.clear();
                            mailItems.addAll(selectedMailItems);
                            mailItemsAdapter.addItems(mailItems, true);
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_details);
        ButterKnife.bind(this);

        // The views must be bound above before any init method touches them.
        shipmentType = getIntent().getStringExtra("SHIPMENT_TYPE");
        shipmentDetail =
                (ShipmentItemsResponse.ShipmentItem) getIntent().getSerializableExtra("SHIPMENT_DETAILS");

        mailItems = new ArrayList<>();
        // Each MailOperationShipments entry is flattened to its mail item; this runs before
        // initRecyclerView so the adapter starts with the items.
        if (shipmentDetail != null) {
            for (ShipmentItemsResponse.MailOperationShipments mailOperationShipment : shipmentDetail.getMailOperationShipments()) {
                mailItems.add(mailOperationShipment.getMailOperation().getMailItem());
            }
            initShipmentDetails();
        }

        initToolbar();
        initRecyclerView();

        // Without a shipment in the intent, only SHIPMENT_ID is expected; the stored TOKEN and the
        // notifications flag go to SwitchUserBackUtils, and the shipment is requested only once
        // onSwitchBack fires.
        if (shipmentDetail == null) {
            Boolean routeFromNotifications = getIntent().getBooleanExtra("route_from_notifications_page_flag", false);

            SwitchUserBackUtils switchUserBack =
                    new SwitchUserBackUtils(SharedPreferencesManager.instance.getPreferenceString("TOKEN", null), this,routeFromNotifications);

            switchUserBack.switchUserBack(new OnSwitchBackUserListener() {
                @Override
                public void onSwitchBack() {
                    shipmentDetailsPresenter = new ShipmentDetailsPresenterImp(ShipmentDetailsActivity.this, ShipmentDetailsActivity.this);
                    int shipmentId = getIntent().getIntExtra("SHIPMENT_ID", -1);
                    // Removing the extra after reading it means any later read of this intent gets
                    // the default -1.
                    getIntent().removeExtra("SHIPMENT_ID");
                    // The fetched shipment comes back later through setShipmentItem, which fills
                    // the list and the detail views.
                    shipmentDetailsPresenter.markNotificationAsRead();
                    shipmentDetailsPresenter.getShipment(shipmentId);
                }

                @Override
                public void onNoInternetConnection() {
                    showToast(R.string.error_no_internet_connection);
                }
            });
        }
    }

    /**
     * The default title is hidden and the toolbar title is set from shipmentType; the up arrow
     * uses R.drawable.back_arrow.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(shipmentType);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mailItemsRecyclerView.setHasFixedSize(true);
        mailItemsRecyclerView.setLayoutManager(linearLayoutManager);

        mailItemsAdapter = new MailItemsAdapter(this);
        mailItemsAdapter.setOnItemClickListener(this);
        mailItemsAdapter.setDetailsAdapter(true);
        mailItemsRecyclerView.setAdapter(mailItemsAdapter);
        mailItemsAdapter.addItems(mailItems, true);
    }

    /**
     * Builds a multi-line address: name, company and address2 are included only when non-null and
     * non-empty, address1 and city always. For example fname "Name", address1 "1 Main St", city
     * "Austin", state "TX", zip "78701" gives "Name\n1 Main St\nAustin, TX 78701\n" followed by
     * the country name.
     */
    private void initShipmentDetails() {

        ShipmentDestinationModel destinationModel = shipmentDetail.getShipmentDestination();
        String address = "";
        if (destinationModel.getFname() != null && ! destinationModel.getFname().isEmpty()) {
            address += destinationModel.getFname() + "\n";
        }
        if (destinationModel.getCompany() != null && ! destinationModel.getCompany().isEmpty()) {
            address += destinationModel.getCompany() + "\n";
        }
        address += destinationModel.getAddress1() + "\n";
        if (destinationModel.getAddress2() != null && ! destinationModel.getAddress2().isEmpty()) {
            address += destinationModel.getAddress2() + "\n";
        }
        address += destinationModel.getCity();
        if (destinationModel.getState() != null && ! destinationModel.getState().isEmpty()) {
            address += ", " + destinationModel.getState();
        }
        // Zip is checked only for null, so an empty zip still adds a single space.
        if (destinationModel.getZip_code() != null) {
            address += " " + destinationModel.getZip_code();
        }
        // The country line is the name mapped from the country code in
        // Constants.countryCodeToName.
        address += "\n" + Constants.countryCodeToName.get(destinationModel.getCountry_code());

        addressTextView.setText(address);

        shipmentMethod.setText(shipmentDetail.getShipmentMethod().getTitle());

        // Only the label changes for past shipments; both types show the date taken from
        // updatedAt.
        if (shipmentType.equals("Past Shipments")) {
            shipmentDateLabel.setText(R.string.ship_date);
        }

        String date = DateTimeFormatUtils.INSTANCE.formatDate(shipmentDetail.getUpdatedAt());
        shipmentDate.setText(date);

        // A declared value takes precedence over the insurance value and also switches the label
        // to R.string.declared_value.
        String insurance;
        if (shipmentDetail.getDeclaredValue() == null) {
            insurance = shipmentDetail.getInsuranceValue();
        } else {
            insuranceValueLabel.setText(R.string.declared_value);
            insurance = shipmentDetail.getDeclaredValue();
        }

        shipmentMethod.setText(shipmentDetail.getShipmentMethod().getTitle());

        insuranceValue.setText("$" + insurance);

        // Pending shipments hide the cost row and its divider. Other types format the total with
        // two decimals, rounding up: 12.341 becomes "$12.35" and 12.3 becomes "$12.30".
        if (shipmentType.equals("Pending Shipments")) {
            actualCostLabel.setVisibility(View.GONE);
            actualCostValue.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setRoundingMode(RoundingMode.UP);
            String cost = "$" + decimalFormat.format(shipmentDetail.getTotalCost());
            actualCostValue.setText(cost);
        }
        // The "shipped from" city comes from the user object stored under USER_OBJECT, through its
        // store's main service site.
        UserModel user = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);

        String shippedFromName = user.getStore().getMain_service_site().getCity();
        shippedFrom.setText(shippedFromName);

        // Each drop-down arrow toggles its section between GONE and VISIBLE. Because this method
        // runs again from setShipmentItem, the listeners are replaced on each call.
        shippingAddressDropDown.setOnClickListener(view -> {
            if (addressTextView.getVisibility() == View.GONE) {
                addressTextView.setVisibility(View.VISIBLE);
            } else {
                addressTextView.setVisibility(View.GONE);
            }
        });

        shippingMethodDropDown.setOnClickListener(view -> {
            if (shippingMethodDetailsLayout.getVisibility() == View.GONE) {
                shippingMethodDetailsLayout.setVisibility(View.VISIBLE);
            } else {
                shippingMethodDetailsLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The toolbar up arrow goes through the same path as the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Always finishes with RESULT_OK and the current mailItems under MAIL_ITEMS, so the caller
     * receives any changes that came back from MailDetailsActivity.
     */
    private void handleBackPress() {
        Intent intent = new Intent();
        intent.putExtra("MAIL_ITEMS", mailItems);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Pending shipments open MailDetailsActivity through resultLauncher, passing the whole adapter
     * list, the tapped position and SHIPMENT_MAIL_DETAILS, so any edits return here. Past
     * shipments open ImagesActivity at image 0. Any other type does nothing, but the click still
     * returns true.
     */
    @Override
    public boolean onItemClickListener(int position) {
        if (shipmentType.equals("Pending Shipments")) {
            Intent mailDetailsActivity = new Intent(this, MailDetailsActivity.class);
            mailDetailsActivity.putExtra("MAIL_ITEMS", mailItemsAdapter.getMailItems());
            mailDetailsActivity.putExtra("SELECTED_POSITION", position);
            mailDetailsActivity.putExtra("SHIPMENT_MAIL_DETAILS", true);
            resultLauncher.launch(mailDetailsActivity);
        }

        if (shipmentType.equals("Past Shipments")) {
            String imageUrl = mailItemsAdapter.getMailItems().get(position).getCoverImageUrl(this);
            ArrayList<String> imagesUrls = new ArrayList<>();
            imagesUrls.add(imageUrl);

            // Item type id 4 adds a second URL, from getBackImageUrl, after the cover image.
            if (mailItemsAdapter.getMailItems().get(position).getItem_type_id() == 4) {
                imagesUrls.add(mailItemsAdapter.getMailItems().get(position).getBackImageUrl(this));
            }

            Intent imagesActivity = new Intent(this, ImagesActivity.class);
            imagesActivity.putExtra("SELECTED_IMAGE_POSITION", 0);
            imagesActivity.putStringArrayListExtra("IMAGES_URLS", imagesUrls);
            imagesActivity.putExtra("Item Type ID", mailItemsAdapter.getMailItems().get(position).getItem_type_id());
            startActivity(imagesActivity);
        }
        return true;
    }

    /**
     * One non-cancelable, indeterminate dialog is shown or dismissed according to the flag.
     */
    @Override
    public void showProgress(boolean showProgress) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (showProgress) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * Called by the presenter with the loaded shipment. Each operation's mail item is appended to
     * mailItems and the adapter is refreshed. When the operations list is null, the list step is
     * skipped, but the detail views are still filled.
     */
    @Override
    public void setShipmentItem(ShipmentItemsResponse.ShipmentItem shipmentItem) {
        shipmentDetail = shipmentItem;
        if (shipmentDetail.getMailOperationShipments() != null) {
            for (ShipmentItemsResponse.MailOperationShipments mailOperationShipment : shipmentDetail.getMailOperationShipments()) {
                mailItems.add(mailOperationShipment.getMailOperation().getMailItem());
            }
            mailItemsAdapter.addItems(mailItems, true);
        }
        initShipmentDetails();
    }

}
