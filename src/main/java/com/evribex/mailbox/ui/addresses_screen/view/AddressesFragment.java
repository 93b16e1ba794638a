/*
 * Shows the user's saved addresses as a paged list, along with the contact details, business hours
 * and pickup instructions of the store saved on the user. onCreateView binds the views, turns on
 * the refresh spinner, asks the presenter for page 1 and, if the saved user has a store, for that
 * store's details. Results come back through the AddressesView methods. showAddresses builds or
 * extends the list adapter, and setStore reveals the optional store sections. A tap on the phone
 * number runs a telephony check, then a permission check, then a confirmation dialog, then a
 * direct call. Both callbacks return early once onDestroyView has unbound the views and nulled the
 * view fields.
 */
package com.evribex.mailbox.ui.addresses_screen.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.StoreModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.ui.addresses_screen.adapter.AddressesAdapter;
import com.evribex.mailbox.ui.addresses_screen.adapter.BusinessHoursAdapter;
import com.evribex.mailbox.ui.addresses_screen.presenter.AddressesPresenter;
import com.evribex.mailbox.ui.addresses_screen.presenter.AddressesPresenterImp;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class AddressesFragment extends Fragment implements AddressesView {
    @BindView(R.id.addresses_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.supportLayout)
    ConstraintLayout supportLayout;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.storeEmail)
    TextView storeEmail;
    @BindView(R.id.storePhone)
    TextView storePhone;

    @BindView(R.id.businessHoursLayout)
    ConstraintLayout businessHoursLayout;
    @BindView(R.id.businessHoursRecyclerView)
    RecyclerView businessHoursRecyclerView;

    @BindView(R.id.pickupInstructionsLayout)
    ConstraintLayout pickupInstructionsLayout;
    @BindView(R.id.pickupInstructionsDescription)
    TextView pickupInstructionsDescription;

    AddressesAdapter addressesAdapter;
    BusinessHoursAdapter businessHoursAdapter;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    AddressesPresenter addressesPresenter;
    private Unbinder unbinder;
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public AddressesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_addresses, container, false);
        getActivity().setTitle(R.string.my_address);
        // The view fields are null until this bind runs, so it must come before any use of them.
        // The returned Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, root);

        // The spinner only shows loading here; showAddresses turns it off when the first result
        // arrives.
        swipeRefreshLayout.setRefreshing(true);

        addressesPresenter = new AddressesPresenterImp(this);
        // Paging starts at 1, and page 1 makes showAddresses create a fresh adapter.
        addressesPresenter.getAddresses(getActivity(),1);

        // The store is read from the user object saved in preferences. When the store is null, no
        // store request is made and initContactInfo hides the support section.
        StoreModel storeModel = ((UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class)).getStore();
        if (storeModel != null) {
            addressesPresenter.getStore(getActivity(), storeModel.getId());
        }
        
        initContactInfo();
        initRecyclerView();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind throws if it is called twice, so the Unbinder is cleared after use
        // and checked before each call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Hides the whole support section when there is no store. Otherwise it hides the email or
     * phone row when that value is null or empty.
     */
    private void initContactInfo() {

        StoreModel storeModel = ((UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class)).getStore();

        if (storeModel == null) {
            supportLayout.setVisibility(View.GONE);
        } else {
            storeName.setText(storeModel.getBusiness_name());

            if (storeModel.getSupport_email() == null || storeModel.getSupport_email().isEmpty()) {
                storeEmail.setVisibility(View.GONE);
            }

            if (storeModel.getSupport_phone() == null || storeModel.getSupport_phone().isEmpty()) {
                storePhone.setVisibility(View.GONE);
            }

            // Text is set even on rows hidden above; a hidden row simply shows nothing.
            storeEmail.setText(storeModel.getSupport_email());
            storePhone.setText(storeModel.getSupport_phone());

            storeEmail.setOnClickListener(v -> {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:" + Uri.encode(storeModel.getSupport_email())));
                startActivity(Intent.createChooser(Email, "Send mail"));
            });

            // The call listener is attached only on devices with telephony; on other devices,
            // tapping the phone number does nothing.
            if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                storePhone.setOnClickListener(v -> {
                    // Without permission, this tap only triggers the permission request, so the
                    // user has to tap again after granting it.
                    if(hasCallPermission(getActivity())) {
                        showMakeCallDialog();
                    }
                });
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The page number this listener supplies goes straight to the presenter. Those results
        // reach showAddresses with a page other than 1 and are appended to the list.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                addressesPresenter.getAddresses(getActivity(),page);
            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        // The business hours adapter starts empty so that setStore only has to hand it data. This
        // requires initRecyclerView to have run before setStore is called.
        businessHoursAdapter = new BusinessHoursAdapter();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        businessHoursRecyclerView.setHasFixedSize(true);
        businessHoursRecyclerView.setLayoutManager(linearLayoutManager2);
        businessHoursRecyclerView.setAdapter(businessHoursAdapter);
    }

    /**
     * Page 1 replaces the adapter; any later page is appended to the existing one. For example,
     * page 1 with 10 items creates the adapter, and page 2 adds its items to that same adapter, so
     * later pages depend on page 1 having arrived first.
     */
    @Override
    public void showAddresses(ArrayList<AddressesResponse.Data.AccountAddress> addressesArrayList, int page, int totalAddresses) {
        // The bound views are gone once the view has been destroyed.
        if (swipeRefreshLayout == null)
            return;
        swipeRefreshLayout.setRefreshing(false);
        // The swipe gesture is switched off after the first result, so the layout only ever serves
        // as a loading indicator.
        swipeRefreshLayout.setEnabled(false);

        if(page == 1) {
            addressesAdapter = new AddressesAdapter(addressesArrayList, totalAddresses);
            recyclerView.setAdapter(addressesAdapter);
        } else {
            addressesAdapter.addAddresses(addressesArrayList, totalAddresses);
        }
    }

    @Override
    public void setStore(StoreModel storeModel) {
        // This method only makes sections visible and never hides them. When data is absent, each
        // section keeps the visibility the layout gave it.
        if (businessHoursLayout == null)
            return;
        if (storeModel.getStore_business_days() != null && !storeModel.getStore_business_days().isEmpty()) {
            businessHoursLayout.setVisibility(View.VISIBLE);
            businessHoursAdapter.setStoreBusinessDays(storeModel.getStore_business_days());
        }

        if (storeModel.getStoreExtraSettings() != null && !storeModel.getStoreExtraSettings().isEmpty()) {
            String instructions = null;
            // When several settings match, the last one wins, because each match overwrites
            // instructions.
            for (StoreModel.StoreExtraSettings storeModelExtraSetting : storeModel.getStoreExtraSettings()) {
                // setting 69 holds the store's pickup instructions
                if (storeModelExtraSetting.getAppSettingsId() == 69) {
                    instructions = storeModelExtraSetting.getSettingValue();
                }
            }

            if (instructions != null && !instructions.isEmpty()) {
                pickupInstructionsLayout.setVisibility(View.VISIBLE);
                pickupInstructionsDescription.setText(instructions);
            }
        }
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public void showMakeCallDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // The dialog shows, and makeCall dials, the text currently in storePhone, which is
        // whatever initContactInfo set.
        alertDialog.setMessage(storePhone.getText().toString());
        alertDialog.setTitle(R.string.call);
        alertDialog.setPositiveButton(R.string.call,
                (dialog, which) -> {
                    makeCall();
                });
        alertDialog.setNegativeButton(R.string.cancel,
                (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    private void makeCall() {

        // ACTION_CALL starts the call without going through the dialer, which is why this path is
        // gated by the CALL_PHONE check.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts(
                "tel", storePhone.getText().toString(), null));
        startActivity(intent);

    }

    /**
     * When permission is missing, this asks for it and returns false immediately without waiting
     * for the user's answer.
     */
    public boolean hasCallPermission(Activity activity) {
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED){
            return true;
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[] {Manifest.permission.CALL_PHONE},
                    2);
            return false;
        }
    }

}
