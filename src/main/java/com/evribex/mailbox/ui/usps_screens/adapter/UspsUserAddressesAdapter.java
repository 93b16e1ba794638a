/*
 * Shows one editable address form per UserModel in a RecyclerView and writes each user's edits
 * back into that same UserModel object, so getUsers returns the edited data. Callers supply the
 * users, plus country and state maps keyed by display name with codes as values. onBindViewHolder
 * fills the form, builds the spinners from the name lists, selects entries by finding the user's
 * code in the matching code list, and attaches listeners. The text-field listeners save a value
 * only when the field loses focus; the spinner and checkbox listeners save on every change.
 */
package com.evribex.mailbox.ui.usps_screens.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.view.custom.UspsAddressViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class UspsUserAddressesAdapter extends RecyclerView.Adapter<UspsAddressViewHolder> {

    /**
     * Keyed by display name, so the country listener can turn the spinner's selected text back
     * into a code.
     */
    private LinkedHashMap<String, String> countries;
    private LinkedHashMap<String, String> states;
    private ArrayList<UserModel> users = new ArrayList<>();

    public ArrayList<UserModel> getUsers() {
        return users;
    }

    /**
     * Binding uses this list as given, so later edits change the caller's UserModel objects.
     */
    public void setUsers(ArrayList<UserModel> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * Both lists come from the same LinkedHashMap order, so index i refers to one entry in each.
     * With {"Canada"→"CA", "United States"→"US"}, code "US" is at index 1, and spinner item 1
     * shows "United States".
     */
    ArrayList<String> countryCodes = new ArrayList<>();
    ArrayList<String> countryNames = new ArrayList<>();

    /**
     * Set countries and states before bound rows get spinner selections, because the listeners
     * look codes up in these maps.
     */
    public void setCountries(LinkedHashMap<String, String> countries) {
        this.countries = countries;
        countryCodes = new ArrayList<>(countries.values());
        countryNames = new ArrayList<>(countries.keySet());
        notifyDataSetChanged();
    }

    ArrayList<String> statesCodes = new ArrayList<>();
    ArrayList<String> statesNames = new ArrayList<>();

    /**
     * Same parallel-list scheme as setCountries, used for the US state spinner.
     */
    public void setStates(LinkedHashMap<String, String> states) {
        this.states = states;
        statesCodes = new ArrayList<>(states.values());
        statesNames = new ArrayList<>(states.keySet());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UspsAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
        return new UspsAddressViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_usps_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UspsAddressViewHolder viewHolder, int position) {

        // The captured user is the list element itself, so every listener below changes the stored
        // model directly.
        UserModel user = users.get(viewHolder.getAdapterPosition());
        // Removes the listener left from this holder's previous binding, so setting the checkbox
        // state here doesn't write into the wrong user.
        viewHolder.yesIsUsCitizen.setOnCheckedChangeListener(null);
        viewHolder.setViewValues(user.getFullName(), user.getAddress1(), user.getAddress2(),
                user.getCity(), user.getZipCode(), user.getPhone(), user.isUsCitizen());

        viewHolder.setupCountriesSpinner(countryNames);
        viewHolder.setupStatesSpinner(statesNames);

        if (user.getCountryCode() != null) {
            viewHolder.countrySpinner.setSelection(countryCodes.indexOf(user.getCountryCode()));

            // Only US addresses take the state from the spinner; for any other country it is free
            // text.
            if (user.getCountryCode().equals("US")) {
                viewHolder.stateSpinner.setSelection(statesCodes.indexOf(user.getState()));
            } else {
                viewHolder.stateEditText.setText(user.getState());
            }
        }

        /* On Focus Change */
        View.OnFocusChangeListener listener = (v, hasFocus) -> {
            // The text is read on every focus change but stored only when focus leaves. Each view
            // id selects which field of the user to update.
            String value = ((TextView) v).getText().toString();
            if (!hasFocus) {
                switch (v.getId()) {
                    case R.id.address1EditText:
                        user.setAddress1(value);
                        break;
                    case R.id.address2EditText:
                        user.setAddress2(value);
                        break;
                    case R.id.cityEditText:
                        user.setCity(value);
                        break;
                    case R.id.phoneEditText:
                        user.setPhone(value);
                        break;
                    case R.id.stateEditText:
                        user.setState(value);
                        break;
                    case R.id.zipCodeEditText:
                        user.setZipCode(value);
                        break;
                }
            }
        };

        viewHolder.addressTitle.setOnFocusChangeListener(listener);
        viewHolder.address1EditText.setOnFocusChangeListener(listener);
        viewHolder.address2EditText.setOnFocusChangeListener(listener);
        viewHolder.cityEditText.setOnFocusChangeListener(listener);
        viewHolder.stateEditText.setOnFocusChangeListener(listener);
        viewHolder.zipCodeEditText.setOnFocusChangeListener(listener);
        viewHolder.phoneEditText.setOnFocusChangeListener(listener);

        /* US Citizen Checkbox */
        viewHolder.yesIsUsCitizen.setOnCheckedChangeListener((compoundButton, b) -> {
            // Stores the flag as 1 or 0, read from the checkbox itself.
            if(viewHolder.yesIsUsCitizen.isChecked()) {
                user.setUsCitizen(1);
            } else {
                user.setUsCitizen(0);
            }
        });

        /* Country Changes */
        viewHolder.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // Turns the selected display name back into its code through the countries map.
                String countryCode = countries.get(String.valueOf(viewHolder.countrySpinner.getSelectedItem()));
                user.setCountryCode(countryCode);

                // Switching to US shows the spinner and takes the state from its current
                // selection. Any other country shows the text field and takes the state from it,
                // so the user's state always matches the visible input.
                if (countryCode.equals("US")) {
                    /* Display State Spinner */
                    viewHolder.stateInputLayout.setVisibility(View.VISIBLE);
                    viewHolder.stateTextInputLayout.setVisibility(View.GONE);
                    user.setState(states.get(String.valueOf(viewHolder.stateSpinner.getSelectedItem())));
                } else {
                    /* Display State EditText */
                    viewHolder.stateInputLayout.setVisibility(View.GONE);
                    viewHolder.stateTextInputLayout.setVisibility(View.VISIBLE);
                    user.setState(viewHolder.stateEditText.getText().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /* State Changes */
        viewHolder.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Stores the state's code, not its display name.
                user.setState(states.get(String.valueOf(viewHolder.stateSpinner.getSelectedItem())));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Every row shows the SSN section and hides the business-registration section.
        viewHolder.setSsnVisibility(View.VISIBLE);
        viewHolder.setBusinessRegisteredVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Row count follows the users list; new rows appear after setUsers.
        return users.size();
    }

}
