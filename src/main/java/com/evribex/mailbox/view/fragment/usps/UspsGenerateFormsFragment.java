/*
 * Shows the forms step of the wizard: a list of recipient names, a list of mailing addresses and
 * two notarization choices whose detail text can be expanded. onCreateView binds the views, builds
 * both list adapters and fetches the activity-scoped UspsFormViewModel before refreshView reads
 * users and addresses from it, so that order must hold. An observer on the online-notary flag
 * shows or hides the online option and swaps the local option's wording. Taps on the two notary
 * buttons go to the NotarizeListener supplied from outside. The business address block is built
 * from the user object stored in Preferences.
 */
package com.evribex.mailbox.view.fragment.usps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evribex.mailbox.Interfaces.NotarizeListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.model.UspsFormViewModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.view.adapter.UsersFullNameAdapter;

import java.util.ArrayList;

public class UspsGenerateFormsFragment extends UspsFragment {
    @BindView(R.id.recipientTitle)
    TextView recipientTitle;
    @BindView(R.id.newAddressTitle)
    TextView newAddressTitle;
    @BindView(R.id.recipientRecyclerView)
    RecyclerView recipientRecyclerView;
    @BindView(R.id.Address)
    TextView Address;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.onlineNotaryButton)
    Button onlineNotaryButton;
    @BindView(R.id.localNotaryButton)
    Button localNotaryButton;
    @BindView(R.id.card1)
    ConstraintLayout card1;
    @BindView(R.id.title2)
    TextView slowerOptionTitle;
    @BindView(R.id.description2)
    TextView slowerOptionDescription;
    @BindView(R.id.card2)
    ConstraintLayout onlineNotaryCard;
    @BindView(R.id.addressesRecyclerView)
    RecyclerView addressesRecyclerView;
    @BindView(R.id.onlineNotaryDescription)
    TextView onlineNotaryDescription;
    @BindView(R.id.onlineNotaryDropDown)
    ImageView onlineNotaryDropDown;
    @BindView(R.id.localNotaryDropDown)
    ImageView localNotaryDropDown;
    /**
     * Receives both notary button taps; the click handlers call it with no null check, so
     * setNotarizeListener must run before either button can be tapped.
     */
    private NotarizeListener notarizeListener;
    private UspsFormViewModel uspsFormViewModel;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, after which
     * every bound view field is null.
     */
    Unbinder unbinder;
    /**
     * Both lists use this adapter type with plain strings: this one holds user full names, the
     * next one formatted addresses.
     */
    private UsersFullNameAdapter usersFullNameAdapter;
    private UsersFullNameAdapter addressesFullNameAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usps_generate_forms, container, false);
        // Binding has to come first, because every step below reads the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        initRecyclerView();
        // Adapters and the view model must both exist before refreshView runs at the end of this
        // method, since it hands lists to the adapters and reads the view model.
        initViewModel();

        card1.setElevation(0);

        // This fragment starts no notarization itself; both buttons only forward the tap to the
        // listener.
        onlineNotaryButton.setOnClickListener(view1 -> notarizeListener.onOnlineNotarize());

        localNotaryButton.setOnClickListener(view1 -> notarizeListener.onLocalNotarize());
        intro.setVisibility(View.GONE);

        // Each drop-down flips its description between GONE and VISIBLE.
        onlineNotaryDropDown.setOnClickListener(view12 -> {
            if (onlineNotaryDescription.getVisibility() == View.GONE)
                onlineNotaryDescription.setVisibility(View.VISIBLE);
            else
                onlineNotaryDescription.setVisibility(View.GONE);
        });
        // The local option also shows or hides the business address together with its description,
        // so the two always match.
        localNotaryDropDown.setOnClickListener(view13 -> {
            if (slowerOptionDescription.getVisibility() == View.GONE) {
                slowerOptionDescription.setVisibility(View.VISIBLE);
                Address.setVisibility(View.VISIBLE);
            } else {
                slowerOptionDescription.setVisibility(View.GONE);
                Address.setVisibility(View.GONE);
            }
        });
        // Fills both lists once at creation; refreshView is public, so it can also be called again
        // later to pick up newer view-model values.
        refreshView();
        return view;
    }

    /**
     * Both lists are vertical, and setHasFixedSize means changes to their contents do not resize
     * the RecyclerViews themselves.
     */
    private void initRecyclerView() {
        usersFullNameAdapter = new UsersFullNameAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recipientRecyclerView.setHasFixedSize(true);
        recipientRecyclerView.setLayoutManager(manager);
        recipientRecyclerView.setAdapter(usersFullNameAdapter);

        addressesFullNameAdapter = new UsersFullNameAdapter();
        LinearLayoutManager addressesManager = new LinearLayoutManager(getContext());
        addressesRecyclerView.setHasFixedSize(true);
        addressesRecyclerView.setLayoutManager(addressesManager);
        addressesRecyclerView.setAdapter(addressesFullNameAdapter);
    }

    private void initViewModel() {
        // Scoped to the activity, so every fragment in that activity gets the same instance and
        // sees the same users, addresses and flags.
        uspsFormViewModel = ViewModelProviders.of(requireActivity()).get(UspsFormViewModel.class);
        // Tied to the view lifecycle, so updates stop once this view is destroyed and never reach
        // the cleared fields.
        uspsFormViewModel.getOnlineNotaryEnabled().observe(getViewLifecycleOwner(), onlineNotaryEnabled -> {
            // A null value counts as disabled. When disabled, the online button and card are
            // hidden and the local description switches to the only-option text.
            if (onlineNotaryEnabled != null && onlineNotaryEnabled) {
                onlineNotaryButton.setVisibility(View.VISIBLE);
                slowerOptionDescription.setText(R.string.local_notary_description);
                onlineNotaryCard.setVisibility(View.VISIBLE);
            } else {
                onlineNotaryButton.setVisibility(View.GONE);
                slowerOptionDescription.setText(R.string.local_notary_description_only);
                onlineNotaryCard.setVisibility(View.GONE);
            }
        });
    }

    public void setNotarizeListener(NotarizeListener notarizeListener) {
        this.notarizeListener = notarizeListener;
    }

    /**
     * Nothing on this screen is entered by the user, so the check always passes.
     */
    @Override
    public boolean validateInput() {
        return true;
    }

    @Override
    public void saveData() {

    }

    @Override
    public void refreshView() {
        uspsFormViewModel.setActivityTitle("Generate Forms");
        // Copies the users list, or uses an empty one when there is no value yet, so the loop
        // never meets null.
        ArrayList<UserModel> users = uspsFormViewModel.getAllUsers().getValue() != null ? new ArrayList<>(uspsFormViewModel.getAllUsers().getValue()) : new ArrayList<>();
        ArrayList<String> usersNames = new ArrayList<>();
        for (UserModel model : users)
            usersNames.add(model.getFull_name());
        usersFullNameAdapter.setUsersName(usersNames);
        // Only two or more names give the plural title; zero or one name gets the singular.
        if (usersNames.size() > 1)
            recipientTitle.setText(R.string.recipients);
        else
            recipientTitle.setText(R.string.recipient);

        // Builds a block of business name, street line and then "City, ST ZIP", for example
        // "Shop\n1 Main St\nAustin, TX 78701". With no store it stays empty, and a store without a
        // main site gives only the name line.
        UserModel userModel = new Preferences(getActivity()).getPreferenceObject("USER_OBJECT", UserModel.class);
        String businessInfo = "";
        if (userModel.getStore() != null) {
            businessInfo = userModel.getStore().getBusiness_name() + "\n";

            if (userModel.getStore().getMain_service_site() != null) {
                businessInfo += userModel.getStore().getMain_service_site().getAddress1();
                businessInfo += "\n" + userModel.getStore().getMain_service_site().getCity() + ", ";
                businessInfo += userModel.getStore().getMain_service_site().getState() + " ";
                businessInfo += userModel.getStore().getMain_service_site().getZipCode();
            }
        }
        Address.setText(businessInfo);
        // The online description wording depends on the stored citizenship flag.
        if (userModel.isUsCitizen())
            onlineNotaryDescription.setText(R.string.online_notary_online_notary_description);
        else
            onlineNotaryDescription.setText(R.string.online_notary_notarize_description);
        ArrayList<String> addressesList = new ArrayList<>();
        // Account addresses are used when there are any. Otherwise the store's main site becomes
        // the single entry, and if that is missing too the list stays empty.
        ArrayList<AddressesResponse.Data.AccountAddress> accountAddresses = uspsFormViewModel.getAddresses().getValue();
        if (accountAddresses == null || accountAddresses.isEmpty()) {
            if (userModel.getStore() != null && userModel.getStore().getMain_service_site() != null) {
                addressesList.add(userModel.getStore().getMain_service_site().getAddress1() + " " + userModel.getStore().getMain_service_site().getCity()
                        + ", " + userModel.getStore().getMain_service_site().getState() + " " + userModel.getStore().getMain_service_site().getZipCode());
            }
        } else {
            // Each entry is one line, "Line1 City, ST ZIP", with no newline, unlike the address
            // block above.
            for (AddressesResponse.Data.AccountAddress accountAddress : accountAddresses)
                addressesList.add(accountAddress.getAddressModel().getLine1() + " " + accountAddress.getAddressModel().getCity()
                        + ", " + accountAddress.getAddressModel().getState() + " " + accountAddress.getAddressModel().getZipCode());
        }
        addressesFullNameAdapter.setUsersName(addressesList);
        // As with recipients, the plural title is used only for more than one address.
        if (addressesList.size() > 1)
            newAddressTitle.setText(R.string.mailing_addresses);
        else
            newAddressTitle.setText(R.string.mailing_address);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; nothing in this fragment may touch a view after this point.
        unbinder.unbind();
    }
}
