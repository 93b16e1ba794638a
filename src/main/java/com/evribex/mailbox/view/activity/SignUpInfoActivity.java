/*
 * Runs a three-step sign-up flow (account, payment, done) inside a view pager whose tabs cannot be
 * tapped. Steps change only through selectTab, nextTab and the back handling, which the step
 * fragments reach through the listener interface. nextTab moves on from whichever tab is selected:
 * it gives the payment fragment the brand store id from the launching intent and the account data,
 * then refreshes the done fragment, and finally opens the home screen. Along the way it sends
 * add-to-cart, checkout-start and purchase events to Firebase Analytics and the Facebook app
 * events logger, and all of them share the one transaction id kept in uuid.
 */
package com.evribex.mailbox.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evribex.mailbox.Interfaces.OnTabChangedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.api.NetworkManager;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.utils.FirebaseAnalyticsUtils;
import com.evribex.mailbox.utils.UpdateUtils;
import com.evribex.mailbox.view.SignUpInfoView;
import com.evribex.mailbox.view.adapter.SignUpViewPagerAdapter;
import com.evribex.mailbox.view.adapter.ViewPagerAdapter;
import com.evribex.mailbox.view.custom.SignUpViewPager;
import com.evribex.mailbox.view.fragment.signup.SignUpAccountFragment;
import com.evribex.mailbox.view.fragment.signup.SignUpDoneFragment;
import com.evribex.mailbox.view.fragment.signup.SignUpPaymentFragment;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.UUID;

public class SignUpInfoActivity extends AppCompatActivity implements SignUpInfoView, OnTabChangedListener {

    /**
     * Tab indices used by the switches below; they must match the order in which initViewPager
     * adds the fragments (account, payment, done).
     */
    private final static int ACCOUNT_TAP_POSITION = 0;
    private final static int PAYMENT_TAP_POSITION = 1;
    private final static int DONE_TAP_POSITION = 2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sign_up_tabs)
    TabLayout tabLayout;

    @BindView(R.id.sign_up_viewpager)
    SignUpViewPager viewPager;

    ViewPagerAdapter viewPagerAdapter;
    private SignUpAccountFragment accountFragment;
    private SignUpPaymentFragment paymentFragment;
    private SignUpDoneFragment doneFragment;

    private AppEventsLogger appEventsLogger;
    /**
     * Transaction id that the first generated bundle creates lazily and every later event reuses,
     * so add-to-cart, checkout and purchase report the same id; onStorePlansLoaded also reads null
     * here as "no product event sent yet".
     */
    private String uuid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must come after setContentView and before the init methods, because they use the
        // bound toolbar, tabs and pager.
        ButterKnife.bind(this);
        initToolbar();
        initViewPager();
        // The tab layout is set up after the pager because setupWithViewPager builds its tabs from
        // the adapter's pages, and getTabView styles each of them by index.
        initTabLayout();
        appEventsLogger = AppEventsLogger.newLogger(this);
    }

    @Override
    public void onBackPressed() {
        // Back from the account step returns to SignUpAddressesActivity, back from payment returns
        // to account, and back from done logs out to the login screen; any other position, such as
        // -1 when no tab is selected, does nothing. super is never called, so back never simply
        // finishes this screen.
        int currentTab = tabLayout.getSelectedTabPosition();
        switch (currentTab) {
            case ACCOUNT_TAP_POSITION:
                Intent intentAddresses = new Intent(SignUpInfoActivity.this, SignUpAddressesActivity.class);
                startActivity(intentAddresses);
                finish();
                break;
            case PAYMENT_TAP_POSITION:
                selectTab(ACCOUNT_TAP_POSITION);
                break;
            case DONE_TAP_POSITION:
                startLoginActivity();
                break;
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
        toolbar.setTitle(R.string.sign_up);
    }

    private void initViewPager() {
        viewPagerAdapter = new SignUpViewPagerAdapter(getSupportFragmentManager());

        accountFragment = new SignUpAccountFragment();
        accountFragment.setOnTabChangedListener(this);
        accountFragment.setOnStorePlansListener(this::onStorePlansLoaded);
        paymentFragment = new SignUpPaymentFragment();
        paymentFragment.setOnTabChangedListener(this);
        doneFragment = new SignUpDoneFragment();
        doneFragment.setOnTabChangedListener(this);
        viewPagerAdapter.addFrag(accountFragment, getString(R.string.account));
        viewPagerAdapter.addFrag(paymentFragment, getString(R.string.payment));
        viewPagerAdapter.addFrag(doneFragment, getString(R.string.done));

        viewPager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 2 keeps every fragment alive, so the account fragment's
        // selections are still readable on later steps and payment and done can be driven before
        // they are shown.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(viewPagerAdapter.getTabView(this, tabLayout, i));
            }
        }

        // Disable tab clicks
        tabLayout.clearOnTabSelectedListeners();
        // The clear above also removes the listener that setupWithViewPager added to switch pages
        // on tab selection, and disabling the touchable tab views blocks taps, so only selectTab
        // can move the pager.
        for (View child : tabLayout.getTouchables()) {
            child.setEnabled(false);
        }
        // Styling only: a selected tab gets a white title and its count view is hidden; an
        // unselected tab's title goes back to the unselected colour.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView titleView = tab.getCustomView().findViewById(R.id.tab_title);
                    titleView.setTextColor(getResources().getColor(android.R.color.white));
                    View countView = tab.getCustomView().findViewById(R.id.tab_count);
                    countView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView titleView = tab.getCustomView().findViewById(R.id.tab_title);
                    titleView.setTextColor(getResources().getColor(R.color.unselected_tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void selectTab(int position) {
        // The indicator and the pager are moved together; the pager's page change then selects the
        // matching tab, which triggers the styling listener above.
        tabLayout.setScrollPosition(position, 0, true);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void showToastMessage(int resourceId) {
        Toast.makeText(this, resourceId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startLoginActivity() {
        // LAST_USER_NAME is read before clearAll and written back afterwards, so the login screen
        // can still offer it while every other preference is wiped; isSuspended is reset to false
        // explicitly.
        NetworkManager.getInstance(this).clear(this);
        Preferences preferences = new Preferences(this);
        String userName = preferences.getPreferenceString("LAST_USER_NAME", "");
        preferences.clearAll();
        preferences.setPreferenceString("LAST_USER_NAME", userName);
        preferences.setPreferenceBoolean("isSuspended", false);
        UpdateUtils.startLoginActivity(this);
        finish();
    }

    @Override
    public void startUspsActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("USPS_MODE", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void nextTab() {
        int currentTab = tabLayout.getSelectedTabPosition();
        switch (currentTab) {
            case ACCOUNT_TAP_POSITION:
                selectTab(PAYMENT_TAP_POSITION);
                // The store id arrives as a string extra; a missing or non-numeric value makes
                // parseInt throw NumberFormatException.
                int storeId = Integer.parseInt(getIntent().getStringExtra("BRAND_STORE_ID"));
                paymentFragment.startPaymentFragment(storeId, accountFragment.getSignUpAccount());

                // The checkout event describes the plan currently selected in the account
                // fragment, not the first loaded plan used for add-to-cart.
                sendInitCheckoutProcessEvent(accountFragment.getSelectedStorePlan());
                break;
            case PAYMENT_TAP_POSITION:
                // The up arrow is hidden on the done step, and back from there logs out rather
                // than returning to payment.
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
                // The done page is refreshed and the purchase is reported before the tab switch,
                // so the page already holds the right content when it appears.
                doneFragment.refreshAddress(paymentFragment.isStoreFreeTrialOption());
                sendPurchaseEvent();
                selectTab(DONE_TAP_POSITION);
                break;
            case DONE_TAP_POSITION:
                // Finishing the done step records the sign-up event and then opens the home screen
                // in USPS mode.
                FirebaseAnalyticsUtils analyticsUtils = new FirebaseAnalyticsUtils(this);
                analyticsUtils.sendSignUpEvent();
                startUspsActivity();
                break;
        }
    }

    private void onStorePlansLoaded(List<StorePlansResponse.StorePlanModel> storePlansModelList) {
        // Add-to-cart is sent only while uuid is still null, meaning no event has been built yet,
        // and it uses the first plan in the list; an empty list would throw
        // IndexOutOfBoundsException.
        if (uuid == null) {
            sendAddProductEvent(storePlansModelList.get(0));
        }
    }

    /**
     * An empty brand means the ITEM_BRAND key is left out of the product bundle.
     */
    private Bundle generateProductBundle(StorePlansResponse.StorePlanModel storePlansModel) {
        return generateProductBundle(storePlansModel, "");
    }

    /**
     * Builds a single-item product bundle and nests it in the ITEMS array of a transaction bundle.
     * For example, a plan priced "9.99" gives PRICE 9.99 and QUANTITY 1 in the item, plus VALUE
     * 9.99 with TAX and SHIPPING 0 in the outer bundle; a non-numeric price string makes
     * parseDouble throw.
     */
    private Bundle generateProductBundle(StorePlansResponse.StorePlanModel storePlansModel, String brand) {
        Bundle productBundle = new Bundle();
        productBundle.putInt(FirebaseAnalytics.Param.ITEM_ID, storePlansModel.getId());
        productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getString(R.string.mailbox));
        productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, storePlansModel.getName());
        if (!brand.isEmpty()) {
            productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand);
        }
        productBundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(storePlansModel.getPrice()));
        productBundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);

        // Creating the id here is a side effect that fixes the transaction id for the rest of the
        // activity's life.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, uuid);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, getString(R.string.usd));
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(storePlansModel.getPrice()));
        bundle.putDouble(FirebaseAnalytics.Param.TAX, 0.0d);
        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, 0.0d);
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, "");
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{productBundle});
        return bundle;
    }

    private Bundle generateFacebookProductBundle(StorePlansResponse.StorePlanModel storePlansModel) {
        return generateFacebookProductBundle(storePlansModel, "");
    }

    /**
     * Builds a flat bundle that mixes string-resource keys, several Firebase parameter names and
     * Facebook content parameters; unlike the Firebase bundle, brand is always put, even when
     * empty.
     */
    private Bundle generateFacebookProductBundle(StorePlansResponse.StorePlanModel storePlansModel, String brand) {
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string.plan_id), storePlansModel.getId());
        bundle.putString(getString(R.string.event_name), getString(R.string.mailbox));
        bundle.putString(getString(R.string.category), storePlansModel.getName());
        bundle.putString(getString(R.string.brand), brand);
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);

        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, uuid);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, getString(R.string.usd));
        bundle.putDouble(FirebaseAnalytics.Param.TAX, 0.0d);
        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, 0.0d);
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, "");

        bundle.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, storePlansModel.getId());
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, storePlansModel.getName());
        bundle.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, Double.parseDouble(storePlansModel.getPrice()));
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, getString(R.string.usd));
        bundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
        return bundle;
    }

    /**
     * Sends the same plan to both analytics back ends; the Facebook event also carries the parsed
     * price as its value to sum.
     */
    private void sendAddProductEvent(StorePlansResponse.StorePlanModel storePlansModel) {
        // Analytics
        FirebaseAnalyticsUtils analyticsUtils = new FirebaseAnalyticsUtils(this);
        analyticsUtils.sendAddToCartEvent(generateProductBundle(storePlansModel));

        // Facebook Add Product To Cart
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART
                , Double.parseDouble(storePlansModel.getPrice())
                , generateFacebookProductBundle(storePlansModel)
        );
    }

    /**
     * Called when moving from account to payment, so it runs once for each forward step past the
     * account page.
     */
    private void sendInitCheckoutProcessEvent(StorePlansResponse.StorePlanModel storePlansModel) {

        // Analytics - init checkout process
        FirebaseAnalyticsUtils analyticsUtils = new FirebaseAnalyticsUtils(this);
        analyticsUtils.sendInitCheckoutEvent(generateProductBundle(storePlansModel));

        // Facebook - init checkout process
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT
                , Double.parseDouble(storePlansModel.getPrice())
                , generateFacebookProductBundle(storePlansModel)
        );
    }

    /**
     * The stored user object supplies the store's business name as the brand; if no user object is
     * stored, getStore() cannot be reached and this call fails before any event is sent. The
     * Facebook purchase amount goes from double to BigDecimal, and Currency.getInstance throws
     * IllegalArgumentException unless the resource string is an ISO 4217 code.
     */
    private void sendPurchaseEvent() {

        Preferences preferences = new Preferences(this);
        UserModel userModel = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);

        // Analytics - purchase
        Bundle bundle = generateProductBundle(accountFragment.getSelectedStorePlan(), userModel.getStore().getBusiness_name());
        FirebaseAnalyticsUtils analyticsUtils = new FirebaseAnalyticsUtils(this);
        analyticsUtils.sendPurchaseEvent(bundle);

        // Facebook - purchase
        appEventsLogger.logPurchase(
                BigDecimal.valueOf(Double.parseDouble(accountFragment.getSelectedStorePlan().getPrice()))
                , Currency.getInstance(getString(R.string.usd))
                , generateFacebookProductBundle(accountFragment.getSelectedStorePlan(), userModel.getStore().getBusiness_name())
        );
    }

    @Override
    public void prevTab() {
        // Fragments asking for the previous step get exactly the same handling as the system back
        // button.
        onBackPressed();
    }
}
