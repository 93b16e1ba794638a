/*
 * Shows the summary step of a multi-screen form flow: who the form covers, the store address, the
 * mailing addresses on file, and the two notarization choices. onCreateView binds the views, sets
 * up two list adapters, subscribes to the activity-scoped UspsFormViewModel and then calls
 * refreshView. refreshView reads the view model's current users and addresses, plus the user
 * stored in SharedPreferencesManager under USER_OBJECT. The notary buttons hand control to a
 * NotarizeListener, which the host must supply through setNotarizeListener before either button is
 * tapped.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evribex.mailbox.Interfaces.NotarizeListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.ui.usps_screens.adapter.UsersFullNameAdapter;
import com.evribex.mailbox.ui.usps_screens.view_model.UspsFormViewModel;
import com.evribex.mailbox.utils.AccountStatusUtils;

import java.util.ArrayList;

public class UspsGenerateFormsFragment extends UspsFragment {

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, after which every bound
     * view field is null.
     */
    Unbinder unbinder;
    @BindView(R.id.recipientTitle)
    TextView recipientTitle;
    @BindView(R.id.newAddressTitle)
    TextView newAddressTitle;
    @BindView(R.id.recipientRecyclerView)
    RecyclerView recipientRecyclerView;

    @BindView(R.id.Address)
    TextView Address;
    /**
     * Reuses the name adapter type to list the formatted mailing address strings built in
     * refreshView.
     */
    private UsersFullNameAdapter addressesFullNameAdapter;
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
    /**
     * Receives the notary button taps; it stays null until setNotarizeListener is called.
     */
    private NotarizeListener notarizeListener;
    private UsersFullNameAdapter usersFullNameAdapter;
    /**
     * Obtained from the activity scope in initViewModel, so it is the same instance any other
     * fragment of that activity gets.
     */
    private UspsFormViewModel uspsFormViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_usps_generate_forms, container, false);
        // Binding must come first because both init methods and refreshView dereference the bound
        // view fields.
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerView();
        // initViewModel has to run before refreshView, which dereferences uspsFormViewModel.
        initViewModel();

        {
            card1.setElevation(0);
            onlineNotaryButton.setOnClickListener(view -> {
                // A payment issue blocks online notarization: the user is prompted to update the
                // card instead, and the listener is not called.
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    notarizeListener.onOnlineNotarize();
                }
            });

            localNotaryButton.setOnClickListener(view -> {
                notarizeListener.onLocalNotarize();
            });
        }

        {
            intro.setVisibility(View.GONE);
        }
        refreshView();
        return rootView;
    }

    /**
     * Each list gets its own LinearLayoutManager because a layout manager can be attached to only
     * one RecyclerView.
     */
    private void initRecyclerView() {
        usersFullNameAdapter = new UsersFullNameAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recipientRecyclerView.setHasFixedSize(true);
        recipientRecyclerView.setLayoutManager(linearLayoutManager);
        recipientRecyclerView.setAdapter(usersFullNameAdapter);

        addressesFullNameAdapter = new UsersFullNameAdapter();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        addressesRecyclerView.setHasFixedSize(true);
        addressesRecyclerView.setLayoutManager(linearLayoutManager2);
        addressesRecyclerView.setAdapter(addressesFullNameAdapter);
    }

    private void initViewModel() {
        uspsFormViewModel = ViewModelProviders.of(requireActivity()).get(UspsFormViewModel.class);

        uspsFormViewModel.getOnlineNotaryEnabled().observe(getViewLifecycleOwner(), onlineNotaryEnabled -> {
            // A null value counts as disabled, which hides the online button and its card and
            // switches the local description to the only-option text.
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

    /**
     * The click handlers call the listener without a null check, so the host must set it before
     * the user can tap a notary button.
     */
    public void setNotarizeListener(NotarizeListener notarizeListener) {
        this.notarizeListener = notarizeListener;
    }

    @Override
    public void refreshView() {
        uspsFormViewModel.setActivityTitle("Generate Forms");
        // Copies the user list into a new ArrayList, so later changes to the view model's list do
        // not alter this snapshot; a null value gives an empty list.
        ArrayList<UserModel> users = uspsFormViewModel.getAllUsers().getValue() != null ? new ArrayList<>(uspsFormViewModel.getAllUsers().getValue()) : new ArrayList<>();
        ArrayList<String> userFullNames = new ArrayList<>();
        for (UserModel user : users) {
            userFullNames.add(user.getFullName());
        }
        usersFullNameAdapter.setUsersName(userFullNames);

        // The title is plural only for two or more names; zero or one name shows the singular
        // form.
        if (userFullNames.size() > 1) {
            recipientTitle.setText(R.string.recipients);
        } else {
            recipientTitle.setText(R.string.recipient);
        }

        // The signed-in user comes from preferences rather than from the view model.
        UserModel user = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);

        {
            // Example: a store named Shop with main site 1 Main St, Springfield, IL 62701 gives
            // three lines, "Shop", "1 Main St", "Springfield, IL 62701". Without a main site, only
            // the business name and a trailing newline remain. Without a store, the text is empty.
            String address = "";
            if (user.getStore() != null) {
                address += user.getStore().getBusiness_name() + "\n";
                if (user.getStore().getMain_service_site() != null) {
                    address += user.getStore().getMain_service_site().getAddress1();
                    address += "\n" + user.getStore().getMain_service_site().getCity() + ", ";
                    address += user.getStore().getMain_service_site().getState() + " ";
                    address += user.getStore().getMain_service_site().getZipCode();
                }
            }
            Address.setText(address);
        }

        // The citizenship flag picks which online notary description is shown.
        if (user.isUsCitizenUser()) {
            onlineNotaryDescription.setText(R.string.online_notary_online_notary_description);
        } else {
            onlineNotaryDescription.setText(R.string.online_notary_notarize_description);
        }

        {
            // Prefers the view model's addresses, formatted one per line as "line1 city, state
            // zip". Only when there are none does it fall back to the store's main service site,
            // which gives at most one entry, or none if the store or site is missing.
            ArrayList<String> addressesStrings = new ArrayList<>();
            ArrayList<AddressesResponse.Data.AccountAddress> addresses = uspsFormViewModel.getAddresses().getValue();
            if (addresses != null && !addresses.isEmpty()) {
                for (AddressesResponse.Data.AccountAddress address : addresses) {
                    String currentAddress = "";
                    currentAddress += address.getAddressModel().getLine1() + " ";
                    currentAddress += address.getAddressModel().getCity() + ", ";
                    currentAddress += address.getAddressModel().getState() + " ";
                    currentAddress += address.getAddressModel().getZipCode();
                    addressesStrings.add(currentAddress);
                }
            } else if (user.getStore() != null && user.getStore().getMain_service_site() != null) {
                String currentAddress = "";
                currentAddress += user.getStore().getMain_service_site().getAddress1() + " ";
                currentAddress += user.getStore().getMain_service_site().getCity() + ", ";
                currentAddress += user.getStore().getMain_service_site().getState() + " ";
                currentAddress += user.getStore().getMain_service_site().getZipCode();
                addressesStrings.add(currentAddress);
            }

            addressesFullNameAdapter.setUsersName(addressesStrings);

            // The plural title is used only when two or more address lines were built.
            if (addressesStrings.size() > 1) {
                newAddressTitle.setText(R.string.mailing_addresses);
            } else {
                newAddressTitle.setText(R.string.mailing_address);
            }
        }
    }

    @Override
    public void saveData() {

    }

    @Override
    public boolean validateInput() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references after the superclass has torn down the view.
        unbinder.unbind();
    }
}
