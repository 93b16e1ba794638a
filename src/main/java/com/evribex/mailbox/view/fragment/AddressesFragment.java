/*
 * Shows the user's account addresses in a paged list, along with contact details, business hours
 * and pickup instructions for the store saved on the signed-in user. onCreateView reads the user
 * from Preferences and asks the presenter for page 1 of addresses and, when a store is set, for
 * the full store record. The presenter answers through showAddresses and setStore. Later pages are
 * requested by the endless scroll listener as the list scrolls. Tapping the email opens a mail
 * chooser, and tapping the phone offers to dial on devices with telephony once call permission is
 * granted.
 */
package com.evribex.mailbox.view.fragment;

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
import com.evribex.mailbox.model.model.StoreModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.presenter.AddressesPresenter;
import com.evribex.mailbox.presenter.AddressesPresenterImp;
import com.evribex.mailbox.view.AddressesView;
import com.evribex.mailbox.view.adapter.AddressesAdapter;
import com.evribex.mailbox.view.adapter.BusinessHoursAdapter;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class AddressesFragment extends Fragment implements AddressesView {

    @BindView(R.id.addresses_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.storeEmail)
    TextView storeEmail;
    @BindView(R.id.storePhone)
    TextView storePhone;
    @BindView(R.id.businessHoursLayout)
    ConstraintLayout businessHoursLayout;
    @BindView(R.id.businessHoursRecyclerView)
    RecyclerView businessHoursRecyclerView;
    /**
     * Created when page 1 arrives and appended to for later pages.
     */
    AddressesAdapter addressesAdapter;
    AddressesPresenter addressesPresenter;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    BusinessHoursAdapter businessHoursAdapter;
    private Unbinder unbinder;
    @BindView(R.id.supportLayout)
    ConstraintLayout supportLayout;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.pickupInstructionsLayout)
    ConstraintLayout pickupInstructionsLayout;
    @BindView(R.id.pickupInstructionsDescription)
    TextView pickupInstructionsDescription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_addresses, container, false);
        getActivity().setTitle(R.string.my_address);
        unbinder = ButterKnife.bind(this, view);
        // The spinner runs until the first page reaches showAddresses.
        swipeRefreshLayout.setRefreshing(true);
        addressesPresenter = new AddressesPresenterImp(this);
        addressesPresenter.getAddresses(getActivity(), 1);
        Preferences preferences = new Preferences(getActivity());
        // The saved user is read here and again in initContactInfo without a null check, so one
        // must be stored before this screen opens.
        UserModel userModel = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        StoreModel storeModel = userModel.getStore();
        if (storeModel != null) {
            // Store details are requested only when a store is saved; setStore then fills the
            // hours and pickup instructions.
            addressesPresenter.getStore(getActivity(), storeModel.getId());
        }
        // Uses the store saved with the user, not the fetched one, so contact details show before
        // the network answers.
        initContactInfo();
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initContactInfo() {
        Preferences preferences = new Preferences(getActivity());
        UserModel userModel = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        StoreModel storeModel = userModel.getStore();
        // With no store the whole support section is hidden and no click listeners are set.
        if (storeModel == null) {
            supportLayout.setVisibility(View.GONE);
            return;
        }
        storeName.setText(storeModel.getBusiness_name());
        // A missing or empty email or phone hides only that field; its text is still set and its
        // listener still attached.
        if (storeModel.getSupport_email() == null || storeModel.getSupport_email().isEmpty())
            storeEmail.setVisibility(View.GONE);
        if (storeModel.getSupport_phone() == null || storeModel.getSupport_phone().isEmpty())
            storePhone.setVisibility(View.GONE);
        storeEmail.setText(storeModel.getSupport_email());
        storePhone.setText(storeModel.getSupport_phone());
        storeEmail.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The address is URI-encoded into a mailto link, and a chooser lets the user pick the
            // mail app.
            intent.setData(Uri.parse("mailto:" + Uri.encode(storeModel.getSupport_email())));
            startActivity(Intent.createChooser(intent, "Send mail"));
        });
        // The phone tap is wired only on devices that report telephony; elsewhere it does nothing.
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            storePhone.setOnClickListener(view -> {
                // Without permission this tap only triggers the request, so the dialog appears
                // only on a tap made while permission is already granted.
                if (hasCallPermission(getActivity()))
                    showMakeCallDialog();
            });
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pages after the first load as the list nears its end, with page numbers from the
        // listener; page 1 was already requested in onCreateView.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                addressesPresenter.getAddresses(getActivity(), page);
            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        // The hours list starts empty; setStore fills it.
        businessHoursAdapter = new BusinessHoursAdapter();
        LinearLayoutManager businessHoursRecyclerViewLinearLayoutManager = new LinearLayoutManager(getActivity());
        businessHoursRecyclerView.setHasFixedSize(true);
        businessHoursRecyclerView.setLayoutManager(businessHoursRecyclerViewLinearLayoutManager);

        businessHoursRecyclerView.setAdapter(businessHoursAdapter);
    }

    @Override
    public void showAddresses(ArrayList<AddressesResponse.Data.AccountAddress> accountAddresses, int pageNumber) {
        // The bound views are gone once the view has been destroyed.
        if (swipeRefreshLayout == null)
            return;
        swipeRefreshLayout.setRefreshing(false);
        // Refresh is disabled after the first page, so pull-to-refresh is not offered again.
        swipeRefreshLayout.setEnabled(false);
        // Page 1 builds a fresh adapter and drops earlier rows; any other page appends to the
        // existing adapter.
        if (pageNumber == 1) {
            addressesAdapter = new AddressesAdapter(accountAddresses);
            recyclerView.setAdapter(addressesAdapter);
        } else {
            addressesAdapter.addAddresses(accountAddresses);
        }
    }

    @Override
    public void setStore(StoreModel storeModel) {
        // Returns when the views are already unbound after onDestroyView.
        if (businessHoursLayout == null)
            return;
        // The hours and pickup sections are made visible only when they have data; otherwise they
        // keep their layout visibility.
        if (storeModel.getStore_business_days() != null && !storeModel.getStore_business_days().isEmpty()) {
            businessHoursLayout.setVisibility(View.VISIBLE);
            businessHoursAdapter.setStoreBusinessDays(storeModel.getStore_business_days());
        }
        if (storeModel.getStoreExtraSettings() != null && !storeModel.getStoreExtraSettings().isEmpty()) {
            String pickupInstructions = null;
            // If several settings carry id 69, the last one in the list wins.
            for (StoreModel.StoreExtraSettings storeExtraSettings : storeModel.getStoreExtraSettings()) {
                if (storeExtraSettings.getAppSettingsId() == 69)
                    pickupInstructions = storeExtraSettings.getSettingValue();
            }

            if (pickupInstructions != null && !pickupInstructions.isEmpty()) {
                pickupInstructionsLayout.setVisibility(View.VISIBLE);
                pickupInstructionsDescription.setText(pickupInstructions);
            }
        }
    }

    @Override
    public void showToastMessage(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
    }

    public void showMakeCallDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // The dialog shows the number as the phone field displays it, and makeCall dials that same
        // text.
        alertDialogBuilder.setMessage(storePhone.getText().toString());
        alertDialogBuilder.setTitle(R.string.call);
        alertDialogBuilder.setPositiveButton(R.string.call, (arg0, arg1) -> makeCall());
        alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }

    private void makeCall() {
        // ACTION_CALL dials directly without opening the dialer, which is why CALL_PHONE
        // permission is checked first.
        Intent callIntent = new Intent(Intent.ACTION_CALL,
                Uri.fromParts("tel", storePhone.getText().toString(), null));
        startActivity(callIntent);
    }

    /**
     * If CALL_PHONE is not granted, requests it with request code 2 and returns false straight
     * away, since the user's answer comes later.
     */
    public boolean hasCallPermission(Activity context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // Permission is already available
            return true;
        } else {
            // Permission is missing and must be requested.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE},
                    2);
            return false;
        }
    }
}
