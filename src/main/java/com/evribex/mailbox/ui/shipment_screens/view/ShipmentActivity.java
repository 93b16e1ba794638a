/*
 * Collects everything needed to forward a set of mail items: the destination, the shipping method,
 * the insurance or customs value and special instructions. It then sends a ship request, or an
 * edit request for an existing shipment, through the presenter. onCreate reads either new mail ids
 * or an existing shipment from the intent. setSelectedAddress then adjusts the value controls for
 * the chosen destination, and loadMethods turns them into an amount and asks the presenter for
 * rates. The presenter answers through setAllMethods and then setMethods, which rebuild the method
 * list and pick a method. Child screens report back through onActivityResult, keyed by the request
 * codes below, and the ship action is disabled from each rate request until setMethods gets a
 * non-empty list.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.OnMethodSelectedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.model.model.CustomsModel;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.MethodModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.model.TerritoriesModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;
import com.evribex.mailbox.ui.shipment_screens.adapter.MethodsAdapter;
import com.evribex.mailbox.ui.shipment_screens.presenter.ShipmentPresenter;
import com.evribex.mailbox.ui.shipment_screens.presenter.ShipmentPresenterImp;
import com.evribex.mailbox.ui.special_instructions_screen.SpecialInstructionsActivity;
import com.evribex.mailbox.ui.user_signature_screen.UserSignatureActivity;
import com.evribex.mailbox.utils.ShipmentUtils;
import com.evribex.mailbox.view.custom.FixedLinearLayoutManager;

import java.util.ArrayList;

/**
 * Implements the ShipmentView callbacks that the presenter uses to deliver rates, show progress
 * and popups, and close the screen once items are shipped.
 */
public class ShipmentActivity extends BaseActivityJava implements ShipmentView {

    /**
     * Created in onCreate with this activity passed both as the context and as the view that
     * receives its callbacks.
     */
    ShipmentPresenter mShipmentPresenterImp;
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * which child screen returned.
     */
    public static final int SELECT_ADDRESS_REQUEST = 0;
    public static final int SPECIAL_INSTRUCTIONS_REQUEST = 1;
    public static final int ADD_FIRST_DESTINATION = 2;
    public static final int SHIPMENT_CUSTOMS = 3;
    public static final int SIGNATURE_REQUEST = 4;

    /**
     * Number of items named in the toolbar title. It comes from COUNT_KEY, which defaults to the
     * id count, or to 1 without ids; in edit mode it is the shipment's operation count.
     */
    int mCount;
    MethodsAdapter mMethodsAdapter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.addresses_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.shipment_address_name)
    TextView mShipmentAddressName;
    @BindView(R.id.shipment_address)
    TextView mShipmentAddress;
    @BindView(R.id.insurance_switch)
    SwitchCompat mInsuranceSwitch;
    @BindView(R.id.save_digital_copy_switch)
    SwitchCompat mSaveDigitalCopySwitch;
    @BindView(R.id.save_digital_copy_layout)
    RelativeLayout mSaveDigitalCopyLayout;
    @BindView(R.id.estimated_cost)
    TextView mEstimatedCost;
    @BindView(R.id.special_instructions)
    TextView mSpecialInstructionsText;
    @BindView(R.id.special_instructions_layout)
    CardView mSpecialInstructionsLayout;
    @BindView(R.id.insurance_value)
    TextView mInsuranceValueText;
    @BindView(R.id.insurance_value_layout)
    CardView mInsuranceValueLayout;
    @BindView(R.id.declared_value)
    TextView mDeclaredValueText;
    @BindView(R.id.customs_layout)
    RelativeLayout mCustomsLayout;
    @BindView(R.id.declared_value_layout)
    CardView mDeclaredValueLayout;
    @BindView(R.id.insurance_layout)
    RelativeLayout mInsuranceLayout;
    @BindView(R.id.method_description)
    TextView methodDescription;
    @BindView(R.id.shipmentItemsLayout)
    ConstraintLayout shipmentItemsLayout;
    @BindView(R.id.forwardingItemsTextView)
    TextView forwardingItemsTextView;
    @BindView(R.id.show_more_layout)
    ConstraintLayout showMoreLayout;

    /**
     * Stays null until onCreateOptionsMenu runs, and rate results can arrive before that, so most
     * uses check it for null first.
     */
    MenuItem mShipMenuItem;

    /**
     * The destination list and the index into it are read together everywhere; every change to
     * either is followed by setSelectedAddress.
     */
    ArrayList<ShipmentDestinationModel> mAddresses;
    ArrayList<Integer> mIds;

    /**
     * True when the user's store has display_shipment_rates set to 0. International shipments then
     * use a single declared-value dialog instead of the itemized customs screen.
     */
    boolean manualStore;

    //used for edit shipment
    ShipmentItemsResponse.ShipmentItem shipmentItem;
    boolean mEditShipment = false;
    /**
     * Taken from the intent and passed unchanged to the customs screen.
     */
    double shipmentTotalWeight;
    /**
     * Empty until the customs screen returns a result; an international ship request from a
     * non-manual store is refused while it is empty.
     */
    ArrayList<CustomsModel> customs = new ArrayList<>();

    /**
     * Null means no method chosen yet; setMethods then selects the first offered method, otherwise
     * it reselects this one by id.
     */
    MethodModel mSelectedMethod;
    // Every usable method from the last rate request; setMethods gets at most six of them.
    ArrayList<MethodModel> mAllMethods = new ArrayList<>();
    ArrayList<TerritoriesModel> mTerritories;
    // The mail items being forwarded, shown on request from the items row.
    ArrayList<MailItemModel> mShipmentMailItems;
    // Amount and customs of the last ship request, sent again with the signature when one is required.
    Integer mLastDeclared;
    ArrayList<CustomsModel> mLastCustoms;
    /**
     * Index into mAddresses of the destination in use; it defaults to the first entry.
     */
    int mSelectedAddressesIndex = 0;
    private MaterialDialog progressDialog;

    /**
     * Sum of the customs item prices, truncated to an int by loadMethods and used as the insured
     * amount for non-manual international shipments.
     */
    double customsValue = 0;
    /**
     * "$"-prefixed text that the value fields held before the user's last dialog entry, saved by
     * the input callbacks.
     */
    String lastRequestedInsurance = "";
    String lastRequestedDeclared = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment);
        ButterKnife.bind(this);

        Preferences preferences = new Preferences(ShipmentActivity.this);
        UserModel userModel = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        // Assumes a saved user object with a store is present in preferences.
        manualStore = userModel.getStore().getDisplay_shipment_rates() == 0;

        mShipmentPresenterImp = new ShipmentPresenterImp(this, this);
        // May be null or empty, in which case the destinations screen is opened below instead of
        // loading rates.
        mAddresses = (ArrayList<ShipmentDestinationModel>) getIntent().getSerializableExtra("ADDRESSES_KEY");
        mEditShipment = getIntent().getBooleanExtra("EDIT_SHIPMENT", false);
        shipmentTotalWeight = getIntent().getDoubleExtra("SHIPMENT_WEIGHT", 0);
        if (!mEditShipment) {
            mIds = getIntent().getIntegerArrayListExtra("MAIL_IDS_KEY");
            // Without COUNT_KEY, three ids give a count of 3; with neither extra present the count
            // is 1.
            mCount = getIntent().getIntExtra("COUNT_KEY", mIds != null ? mIds.size() : 1);
            mShipmentMailItems = (ArrayList<MailItemModel>) getIntent().getSerializableExtra("SHIPMENT_MAIL_ITEMS");
        } else {
            shipmentItem = (ShipmentItemsResponse.ShipmentItem) getIntent().getSerializableExtra("SHIPMENT_DETAILS");
            // Edit mode rebuilds the id list and the item list from the shipment's mail
            // operations, so both are in the same order.
            mCount = shipmentItem.getMailOperationShipmentsCount();
            mIds = new ArrayList<>();
            mShipmentMailItems = new ArrayList<>();
            for (ShipmentItemsResponse.MailOperationShipments mailOperationShipments : shipmentItem.getMailOperationShipments()) {
                mIds.add(mailOperationShipments.getMailOperation().getMailItem().getId());
                mShipmentMailItems.add(mailOperationShipments.getMailOperation().getMailItem());
            }
            // Selects the destination whose id matches the shipment's; if none matches, the index
            // stays at 0.
            if (mAddresses != null) {
                for (int i = 0; i < mAddresses.size(); i++) {
                    ShipmentDestinationModel addressModel = mAddresses.get(i);
                    if (addressModel.getId() == shipmentItem.getShipmentDestinationId()) {
                        mSelectedAddressesIndex = i;
                        break;
                    }
                }
            }
            if (shipmentItem.getSpecialInstructions() != null && !shipmentItem.getSpecialInstructions().isEmpty()) {
                mSpecialInstructionsText.setText(shipmentItem.getSpecialInstructions());
                mSpecialInstructionsText.setVisibility(View.VISIBLE);
            } else
                mSpecialInstructionsText.setVisibility(View.GONE);

            // Keeps the shipment's method so that setMethods can reselect it by id when rates
            // arrive.
            mSelectedMethod = shipmentItem.getShipmentMethod();

            // Value fields always begin with "$", and the code elsewhere strips it with
            // substring(1): "$250" gives "250" and a bare "$" gives "".
            mInsuranceValueText.setText("$");
            mDeclaredValueText.setText("$1");
            if (shipmentItem.getInsuranceValue() != null) {
                // Stored values are parsed as doubles and truncated, so "12.75" shows as "$12".
                // Insurance is written only when above zero, while the declared value is always
                // written.
                int insuranceValue = (int) Double.parseDouble(shipmentItem.getInsuranceValue());
                if (insuranceValue > 0)
                    mInsuranceValueText.setText("$" + insuranceValue);
            }
            if (shipmentItem.getDeclaredValue() != null) {
                int declaredValue = (int) Double.parseDouble(shipmentItem.getDeclaredValue());
                mDeclaredValueText.setText("$" + declaredValue);
            }

            // The insured flag from the server is treated as on only when it equals 1.
            mInsuranceSwitch.setChecked(shipmentItem.getIsInsured() == 1);
        }
        initToolbar();
        // Both the toolbar and the placeholder adapter must exist before setSelectedAddress,
        // because it triggers loadMethods and so the menu item and recycler view are used.
        initRecyclerView();

        // The digital copy row is hidden only when the extra is present and false; a missing extra
        // keeps it visible.
        mSaveDigitalCopyLayout.setVisibility(!getIntent().getBooleanExtra("SHOW_SAVE_DIGITAL_COPIES_KEY", true) ? View.GONE : View.VISIBLE);
        if (mAddresses != null && !mAddresses.isEmpty())
            setSelectedAddress();
        else
            startShipmentDestinationsActivity();

        // The customs screen receives the current customs list, the weight and the selected
        // destination, and returns an edited list under the same key.
        mCustomsLayout.setOnClickListener(view -> {
            Intent intent = new Intent(ShipmentActivity.this, ShipmentCustomsActivity.class);
            intent.putExtra("EXTRA_SHIPMENT_CUSTOMS", customs);
            intent.putExtra("SHIPMENT_WEIGHT", shipmentTotalWeight);
            intent.putExtra("SELECTED_ADDRESS", mAddresses.get(mSelectedAddressesIndex));
            startActivityForResult(intent, SHIPMENT_CUSTOMS);
        });

        // The items row opens the list of the mail items being forwarded; without them it is hidden.
        shipmentItemsLayout.setVisibility(mShipmentMailItems != null && !mShipmentMailItems.isEmpty() ? View.VISIBLE : View.GONE);
        shipmentItemsLayout.setOnClickListener(view -> {
            Intent intent = new Intent(ShipmentActivity.this, ShipmentMailItemsActivity.class);
            intent.putExtra("SHIPMENT_MAIL_ITEMS", mShipmentMailItems);
            startActivity(intent);
        });

        // Shows every usable method instead of the short list.
        showMoreLayout.setVisibility(View.GONE);
        // Hands the adapter a fresh list holding every usable method and hides the row, which
        // setMethods shows again after the next rate load if the full list is longer.
        showMoreLayout.setOnClickListener(view -> {
            mMethodsAdapter.setShipmentMethod(new ArrayList<>(mAllMethods));
            showMoreLayout.setVisibility(View.GONE);
        });
    }

    /**
     * Used when no destinations are known; a cancelled result from this screen finishes the
     * activity.
     */
    void startShipmentDestinationsActivity() {
        Intent i = new Intent(this, ShipmentDestinationsActivity.class);
        i.putExtra("ADDRESSES_KEY", mAddresses);
        startActivityForResult(i, ADD_FIRST_DESTINATION);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        // A count of 1 gives "Forwarding 1 Item" and a count of 3 gives "Forwarding 3 Items"; the
        // same text goes to the items row.
        mToolbar.setTitle("Forwarding " + mCount + (mCount == 1 ? " Item" : " Items"));
        forwardingItemsTextView.setText("Forwarding " + mCount + (mCount == 1 ? " Item" : " Items"));
    }

    private void initRecyclerView() {
        FixedLinearLayoutManager llm = new FixedLinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(false);

        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setNestedScrollingEnabled(true);

        // Starts empty; setMethods replaces this adapter with one that holds the loaded methods.
        mMethodsAdapter = new MethodsAdapter(new ArrayList<MethodModel>(), this);
        mMethodsAdapter.setOnMethodSelectedListener(new OnMethodSelectedListener() {
            @Override
            public void onMethodSelectedListener(MethodModel method) {
                setSelectedMethod(method);
            }
        });
        mRecyclerView.setAdapter(mMethodsAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Shows the chosen destination, sets the insurance, declared and customs controls for its
     * country, then requests rates. With no addresses it leaves the screen as cancelled.
     */
    private void setSelectedAddress() {
        if (mAddresses != null && mAddresses.size() > 0) {
            ShipmentDestinationModel addressModel = mAddresses.get(mSelectedAddressesIndex);
            String name = addressModel.getFname();
            // The company, when present, is appended to the first name, for example "Ann - Acme".
            if (addressModel.getCompany() != null && !addressModel.getCompany().isEmpty())
                name += " - " + addressModel.getCompany();
            mShipmentAddressName.setText(name);
            mShipmentAddress.setText(ShipmentUtils.getShipmentDestinationDetails(addressModel));

            // For a new shipment a destination change discards the method and the entered values;
            // edit mode keeps those loaded from the shipment.
            if (!mEditShipment) {
                mSelectedMethod = null;
                mInsuranceSwitch.setChecked(false);
                mInsuranceValueLayout.setVisibility(View.GONE);
                mInsuranceValueText.setText("$");
                mDeclaredValueText.setText("$1");
                methodDescription.setText("");
            }

            // Non-US destinations always carry insurance and never show the insurance amount row.
            // Manual stores show the declared value row, and all other stores show the customs
            // row.
            if (!addressModel.getCountry_code().equals("US")) {
                mInsuranceSwitch.setChecked(true);
                mInsuranceValueLayout.setVisibility(View.GONE);
                if (manualStore) {
                    mDeclaredValueLayout.setVisibility(View.VISIBLE);
                    mCustomsLayout.setVisibility(View.GONE);
                } else {
                    mCustomsLayout.setVisibility(View.VISIBLE);
                    mDeclaredValueLayout.setVisibility(View.GONE);
                }
            } else {
                // For US destinations insurance stays on only if an amount follows the "$": a
                // field reading "$" gives "" and turns the switch off.
                String insurance_value = mInsuranceValueText.getText().toString().substring(1);
                if (insurance_value.isEmpty()) {
                    mInsuranceSwitch.setChecked(false);
                }
                mDeclaredValueLayout.setVisibility(View.GONE);
                mCustomsLayout.setVisibility(View.GONE);
                // The amount row follows the switch, so it is visible only when US insurance is
                // on.
                mInsuranceValueLayout.setVisibility(mInsuranceSwitch.isChecked() ? View.VISIBLE : View.GONE);
            }

            loadMethods();
        } else {
            onBackPressed();
        }
    }

    /**
     * Works out the amount sent with the rate request, hides the method list and disables shipping
     * until setMethods runs.
     */
    private void loadMethods() {

        methodDescription.setVisibility(View.GONE);
        if (mShipMenuItem != null)
            mShipMenuItem.setEnabled(false);
        int insurance = 0;
        ShipmentDestinationModel addressModel = mAddresses.get(mSelectedAddressesIndex);
        if (!addressModel.getCountry_code().equals("US")) {
            //custom value
            if (manualStore) {
                // Manual stores use the declared field: "$40" gives 40 and a bare "$" gives 1.
                String declared_value = mDeclaredValueText.getText().toString().substring(1);
                if (!declared_value.equals(""))
                    insurance = Integer.valueOf(declared_value);
                else
                    insurance = 1;
            } else
                insurance = (int) customsValue;
            // International amounts are never below 1: a customs total of 0.5 truncates to 0 and
            // is raised to 1.
            if (insurance < 1)
                insurance = 1;

            // The request below reads the switch after this, so it is always sent as insured.
            if (!mInsuranceSwitch.isChecked()) {
                new MaterialDialog.Builder(this)
                        .content("Insurance is mandatory for international shipments.")
                        .positiveText(R.string.ok)
                        .show();
                mInsuranceSwitch.setChecked(true);
            }
        } else {
            //insurance only
            if (mInsuranceSwitch.isChecked()) {
                // US shipments send the typed insurance amount only while the switch is on,
                // otherwise 0.
                String insurance_value = mInsuranceValueText.getText().toString().substring(1);
                if (!insurance_value.equals(""))
                    insurance = Integer.valueOf(insurance_value);
            }
        }
        // Shown again by setMethods; onCreateOptionsMenu reads this visibility to decide whether
        // shipping is enabled.
        mRecyclerView.setVisibility(View.GONE);
        // Both calls send the same ids, destination, amount and insured flag; the edit call passes
        // 1 where the new-shipment call passes null.
        if (!mEditShipment)
            mShipmentPresenterImp.loadMethods(mIds, mAddresses.get(mSelectedAddressesIndex).getId(), insurance, mInsuranceSwitch.isChecked() ? 1 : 0, null, null);
        else
            mShipmentPresenterImp.loadMethods(mIds, mAddresses.get(mSelectedAddressesIndex).getId(), insurance, mInsuranceSwitch.isChecked() ? 1 : 0, 1, null);
    }

    /**
     * Records the choice and shows its description and cost. A total of 0 shows " N/A", and 12.5
     * shows " $12.50".
     */
    private void setSelectedMethod(MethodModel method) {
        mSelectedMethod = method;
        methodDescription.setText(method.getDescription());
        String estimatedCostText = getString(R.string.estimated_cost) + (method.getTotal() == 0 ? " N/A" : " $" + String.format("%.2f", method.getTotal()));
        mEstimatedCost.setText(estimatedCostText);
    }

    /**
     * The instructions screen receives the current text and returns the edited text under the same
     * key.
     */
    @OnClick(R.id.special_instructions_layout)
    void specialInstructionsLayoutClicked() {
        Intent intent = new Intent(this, SpecialInstructionsActivity.class);
        intent.putExtra("SPECIAL_INSTRUCTIONS_KEY", mSpecialInstructionsText.getText().toString());
        startActivityForResult(intent, SPECIAL_INSTRUCTIONS_REQUEST);
    }

    /**
     * Number-only input of up to six characters that cannot be left empty, so Integer.valueOf
     * always gets digits that fit an int.
     */
    @OnClick(R.id.declared_value_layout)
    void declaredValueLayoutClicked() {
        new MaterialDialog.Builder(this)
                .title(R.string.declared_value)
                .content(R.string.declared_value_input_content)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .positiveText(R.string.save)
                .negativeText(R.string.cancel)
                .inputRange(0, 6)
                .input("", mDeclaredValueText.getText().toString().substring(1), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        int declared_value = Integer.valueOf(input.toString());
                        // Zero, including input like "000", is ignored and the field keeps its old
                        // value.
                        if (declared_value > 0) {
                            lastRequestedDeclared = mDeclaredValueText.getText().toString();
                            mDeclaredValueText.setText("$" + input);
                            // Rates are reloaded only when the selected method is scoped to the
                            // declared value, that is when its scope is 1.
                            if (mSelectedMethod != null && mSelectedMethod.getScope() == 1) {
                                loadMethods();
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Bound to both the switch and its row, and branches on the switch state at the moment of the
     * click.
     */
    @OnClick({R.id.insurance_switch, R.id.insurance_layout})
    void insuranceValueSwitchToggle() {
        if (mInsuranceSwitch.isChecked()) {
            if (mSelectedMethod != null && mSelectedMethod.getScope() == 1) {
                //method scoped to the declared value: reload the methods without asking for an insurance value
                loadMethods();
            } else {
                // Only US destinations ask for an insurance amount; elsewhere the amount comes
                // from the declared value or the customs total.
                ShipmentDestinationModel addressModel = mAddresses.get(mSelectedAddressesIndex);
                if (addressModel.getCountry_code().equals("US")) {
                    // This dialog accepts empty input. The dismiss listener inspects the field
                    // whenever the dialog closes, whether saved or cancelled.
                    new MaterialDialog.Builder(this)
                            .title(R.string.insurance_value)
                            .content(R.string.declared_value_input_content)
                            .inputType(InputType.TYPE_CLASS_NUMBER)
                            .positiveText(R.string.save)
                            .negativeText(R.string.cancel)
                            .inputRange(0, 6)
                            .dismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    String insurance_value = mInsuranceValueText.getText().toString().substring(1);
                                    // An empty or zero amount turns insurance back off and resets
                                    // the field to "$"; any other amount shows the row, keeps the
                                    // switch on and reloads rates.
                                    if (insurance_value.equals("") || Integer.valueOf(insurance_value) == 0) {
                                        mInsuranceValueLayout.setVisibility(View.GONE);
                                        mInsuranceSwitch.setChecked(false);
                                        mInsuranceValueLayout.setVisibility(View.GONE);
                                        mInsuranceValueText.setText("$");
                                    } else {
                                        mInsuranceValueLayout.setVisibility(View.VISIBLE);
                                        mInsuranceSwitch.setChecked(true);
                                        loadMethods();
                                    }
                                }
                            })
                            .input("", mInsuranceValueText.getText().toString().substring(1), true, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    // Only the field changes here; the reload happens in the
                                    // dismiss listener.
                                    lastRequestedInsurance = mInsuranceValueText.getText().toString();
                                    mInsuranceValueText.setText("$" + input);
                                }
                            })
                            .show();
                } else {
                    loadMethods();
                }
            }

        } else {
            // Reloads rates with no insurance; for a non-US destination, loadMethods turns the
            // switch back on and shows the mandatory-insurance dialog.
            mInsuranceValueLayout.setVisibility(View.GONE);
            loadMethods();
        }
    }

    @OnClick(2131361928)
    void openSelectAddressActivity() {
        Intent i = new Intent(this, ShipmentDestinationsActivity.class);
        i.putExtra("ADDRESSES_KEY", mAddresses);
        i.putExtra("SELECTED_ADDRESSES_INDEX_KEY", mSelectedAddressesIndex);
        startActivityForResult(i, SELECT_ADDRESS_REQUEST);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shipment, menu);
        mShipMenuItem = menu.findItem(R.id.action_ship);
        // Shipping stays disabled until a method list arrives, which may come before the menu.
        mShipMenuItem.setEnabled(mSelectedMethod != null && mRecyclerView.getVisibility() == View.VISIBLE);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ship action builds the declared amount and customs for the destination, stores them
        // for a possible signature retry, then ships or edits.
        int id = item.getItemId();
        if (id == R.id.action_ship) {
            // Stays 0 for US shipments without insurance.
            Integer declared = 0;
            String special_instructions = null;
            ArrayList<CustomsModel> customs1 = null;
            if (mSelectedMethod != null) {
                ShipmentDestinationModel addressModel = mAddresses.get(mSelectedAddressesIndex);
                if (!addressModel.getCountry_code().equals("US")) {
                    // Non-manual stores cannot ship internationally until the customs screen has
                    // returned at least one item.
                    if (!manualStore)
                        if (customs.isEmpty()) {
                            new MaterialDialog.Builder(this)
                                    .content(R.string.shipment_missing_customs)
                                    .positiveText(R.string.ok)
                                    .show();
                            return true;
                        }
                    // Manual stores send the declared field as a number; other stores send no
                    // declared amount and the customs list instead.
                    if (manualStore)
                        declared = Integer.valueOf(mDeclaredValueText.getText().toString().substring(1));
                    else {
                        declared = null;
                        customs1 = customs;
                    }
                } else {
                    if (mInsuranceSwitch.isChecked())
                        declared = Integer.valueOf(mInsuranceValueText.getText().toString().substring(1));
                }
            }

            // Kept so that shipWithSignature can repeat this request with the same values.
            mLastDeclared = declared;
            mLastCustoms = customs1;
            // Special instructions are sent only when the text is non-empty, otherwise null. The
            // digital copy flag is sent inverted, so 1 means the save switch is off.
            if (!mEditShipment)
                mShipmentPresenterImp.ship(mIds, mAddresses.get(mSelectedAddressesIndex).getId(),
                        mSelectedMethod.getId(), declared, mInsuranceSwitch.isChecked() ? 1 : 0,
                        !mSpecialInstructionsText.getText().toString().isEmpty() ? mSpecialInstructionsText.getText().toString() : special_instructions,
                        !mSaveDigitalCopySwitch.isChecked() ? 1 : 0,
                        customs1);
            else
                mShipmentPresenterImp.editShipment(shipmentItem.getId(), mIds, mAddresses.get(mSelectedAddressesIndex).getId(),
                        mSelectedMethod.getId(), declared, mInsuranceSwitch.isChecked() ? 1 : 0,
                        !mSpecialInstructionsText.getText().toString().isEmpty() ? mSpecialInstructionsText.getText().toString() : special_instructions,
                        !mSaveDigitalCopySwitch.isChecked() ? 1 : 0);

            return true;
        }

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent multipleImage) {
        switch (requestCode) {
            case SPECIAL_INSTRUCTIONS_REQUEST:
                // The instructions text is applied whatever the result code, and the label is
                // hidden when the text is empty.
                String specialInstructionsText = multipleImage.getStringExtra("SPECIAL_INSTRUCTIONS_KEY");
                mSpecialInstructionsText.setText(specialInstructionsText);
                if (specialInstructionsText.equals(""))
                    mSpecialInstructionsText.setVisibility(View.GONE);
                else
                    mSpecialInstructionsText.setVisibility(View.VISIBLE);
                break;
            case SELECT_ADDRESS_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // The chooser returns the chosen index along with the list, which may have
                    // been edited there.
                    mSelectedAddressesIndex = multipleImage.getIntExtra("SELECTED_ADDRESSES_INDEX_KEY", 0);
                    mAddresses = (ArrayList<ShipmentDestinationModel>) multipleImage.getSerializableExtra("ADDRESSES");
                    setSelectedAddress();
                }
                break;
            case ADD_FIRST_DESTINATION:
                if (resultCode == Activity.RESULT_OK) {
                    // The first destination always becomes the selected one; cancelling leaves
                    // nothing to ship to, so the activity closes.
                    mSelectedAddressesIndex = 0;
                    mAddresses = (ArrayList<ShipmentDestinationModel>) multipleImage.getSerializableExtra("ADDRESSES");
                    setSelectedAddress();
                } else {
                    finish();
                }
                break;
            case SIGNATURE_REQUEST:
                // The signed request repeats the last ship request with the signature added.
                if (resultCode == Activity.RESULT_OK)
                    shipWithSignature(multipleImage.getStringExtra("USER_SIGNATURE"));
                break;
            case SHIPMENT_CUSTOMS:
                if (resultCode == Activity.RESULT_OK) {
                    // The prices are summed, so 19.99 and 5.50 give 25.49, which loadMethods
                    // truncates to 25 before requesting rates.
                    customs = (ArrayList<CustomsModel>) multipleImage.getSerializableExtra("EXTRA_SHIPMENT_CUSTOMS");
                    double sum = 0;
                    for (CustomsModel customsModel : customs) {
                        sum += (customsModel.getPrice());
                    }
                    customsValue = sum;

                    loadMethods();

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, multipleImage);
    }

    /**
     * Sends the declared amount and customs stored by the last ship action, with the current
     * method, switches, instructions and the signature string from the signature screen.
     */
    private void shipWithSignature(String signature) {
        mShipmentPresenterImp.shipWithSignature(mIds, mAddresses.get(mSelectedAddressesIndex).getId(),
                mSelectedMethod.getId(), mLastDeclared, mInsuranceSwitch.isChecked() ? 1 : 0,
                !mSpecialInstructionsText.getText().toString().isEmpty() ? mSpecialInstructionsText.getText().toString() : null,
                !mSaveDigitalCopySwitch.isChecked() ? 1 : 0,
                mLastCustoms, signature);
    }

    @Override
    public void showSignatureRequiredPopup() {
        // The carrier asks for a signature; the user signs on the signature screen and the
        // shipment is sent again with it.
        new MaterialDialog.Builder(this)
                .content(R.string.signature_required)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> startActivityForResult(new Intent(this, UserSignatureActivity.class), SIGNATURE_REQUEST))
                .show();
    }

    /**
     * Delivered before setMethods; its size is compared with the short list to decide whether the
     * show-more row appears.
     */
    @Override
    public void setAllMethods(ArrayList<MethodModel> methodModels) {
        mAllMethods = methodModels;
    }

    @Override
    public void setTerritories(ArrayList<TerritoriesModel> territories) {
        mTerritories = territories;
    }

    @Override
    public void showChangeDestinationPopup() {
        new MaterialDialog.Builder(this)
                .content(R.string.change_shipment_address)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * The message ends with the support email of the user's store, read from preferences.
     */
    @Override
    public void showNoShipmentMethodsPopup() {
        String message = "There are no carriers available, please recheck your address or contact us at ";
        Preferences preferences = new Preferences(this);
        UserModel userModel = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        message += userModel.getStore().getSupport_email();
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * Rebuilds the method list from a rate response. It keeps the previous method if it is still
     * offered, otherwise selects the first and explains why.
     */
    @Override
    public void setMethods(ArrayList<MethodModel> methodModels) {
        // An empty response shows the no-carriers popup, disables shipping and leaves the list
        // hidden.
        if (methodModels.size() == 0) {
            showNoShipmentMethodsPopup();
            if (mShipMenuItem != null)
                mShipMenuItem.setEnabled(false);
            return;
        } else {
            if (mShipMenuItem != null)
                mShipMenuItem.setEnabled(true);
        }
        mMethodsAdapter = new MethodsAdapter(methodModels, this);
        // The first method is the default; a previously chosen method is matched by id instead.
        MethodModel selectedMethod = methodModels.get(0);
        if (mSelectedMethod != null) {
            //find match with current selected method
            for (int i = 0; i < methodModels.size(); i++) {
                if (mSelectedMethod.getId() == methodModels.get(i).getId()) {
                    selectedMethod = methodModels.get(i);
                    break;
                }
            }
        }

        // Captured before setSelectedMethod overwrites mSelectedMethod, so the checks below
        // compare against the choice that existed before this response.
        MethodModel previousMethod = mSelectedMethod;
        setSelectedMethod(selectedMethod);
        // The new adapter is told which method to mark, and the listener below keeps the
        // activity's selection in step with taps.
        mMethodsAdapter.setSelectedMethod(selectedMethod);
        mRecyclerView.setAdapter(mMethodsAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);

        mMethodsAdapter.setOnMethodSelectedListener(new OnMethodSelectedListener() {
            @Override
            public void onMethodSelectedListener(MethodModel model) {
                setSelectedMethod(model);
            }
        });

        if (previousMethod == null) {
            if (methodModels.size() == 0) {
                showNoShipmentMethodsPopup();
                mShipMenuItem.setEnabled(false);
            } else
                if (mShipMenuItem != null)
                    mShipMenuItem.setEnabled(true);
        } else {
            if (methodModels.size() == 0) {
                String message;
                if (previousMethod.getScope() == 1) {
                    message = getString(R.string.no_allowed_method_for_declared);
                    mDeclaredValueText.setText(lastRequestedDeclared);
                } else {
                    message = getString(R.string.no_allowed_method_for_insurance);
                    mInsuranceValueText.setText(lastRequestedInsurance);
                }
                new MaterialDialog.Builder(this)
                        .content(message)
                        .positiveText(R.string.ok)
                        .show();
            } else {
                // When the previous method is no longer offered, the first one has already been
                // selected. The message names it and blames the declared value or the insurance
                // value, depending on its scope.
                boolean match = false;
                for (int i = 0; i < methodModels.size(); i++) {
                    if (methodModels.get(i).getId() == previousMethod.getId()) {
                        match = true;
                    }
                }
                if (!match) {
                    String message;
                    if (methodModels.get(0).getScope() == 1) {
                        message = "The shipment method is changed to " + methodModels.get(0).getTitle() + " because your entered declared value is too high.";
                    } else {
                        message = "The shipment method is changed to " + methodModels.get(0).getTitle() + " because your entered insurance value is too high.";
                    }
                    new MaterialDialog.Builder(this)
                            .content(message)
                            .positiveText(R.string.ok)
                            .show();

                }
                if (mShipMenuItem != null)
                    mShipMenuItem.setEnabled(true);
            }
        }

        methodDescription.setVisibility(View.VISIBLE);
        // With nine usable methods and six shown, the show-more row appears; equal sizes hide it.
        showMoreLayout.setVisibility(mAllMethods.size() > methodModels.size() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToastMessage(int resId) {
        Toast.makeText(ShipmentActivity.this, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String msg) {
        Toast.makeText(ShipmentActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDialogMessage(int resId) {
        new MaterialDialog.Builder(this)
                .content(resId)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * Any back navigation reports RESULT_CANCELED to the caller.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Returns the shipped ids to the caller under MAIL_IDS_KEY with RESULT_OK.
     */
    @Override
    public void setItemsShipped(ArrayList<Integer> ids) {
        Intent intent = new Intent();
        intent.putExtra("MAIL_IDS_KEY", ids);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProgress(boolean show) {
        // Built once on first use and reused; it cannot be cancelled, so only a later call with
        // false dismisses it.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (show)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }
}
