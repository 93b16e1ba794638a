/*
 * Shows and edits the business step of a multi-step form: a corporate address, whether the
 * business name is registered with its registration state, county and date, and a list of
 * corporate officers. Edits are written straight into the account of the current user, which comes
 * from a view model shared across the activity. Most edits are written when a field loses focus or
 * when a checkbox, spinner or date picker changes. Country and state maps arrive asynchronously,
 * and the spinners are filled once both are present, whichever arrives last. Dates are shown as
 * MM/dd/yyyy but stored as yyyy-MM-dd. validateInput checks the registration fields and the
 * attached officer rows, and saveData hands the officer list back to the view model.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.usps_screens.adapter.UspsCorporateOfficersAdapter;
import com.evribex.mailbox.ui.usps_screens.view_model.UspsFormViewModel;
import com.evribex.mailbox.view.custom.UspsAddressViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UspsBusinessInformationFragment extends UspsFragment {

    @BindView(R.id.registrationData)
    TextView registrationDataTitle;

    @BindView(R.id.registrationCountyEditText)
    TextInputEditText registrationCountyEditText;

    @BindView(R.id.registrationCountyTextInputLayout)
    TextInputLayout registrationCountyTextInputLayout;

    @BindView(R.id.registrationStateEditText)
    TextInputEditText registrationStateEditText;

    @BindView(R.id.registrationStateTextInputLayout)
    TextInputLayout registrationStateTextInputLayout;

    @BindView(R.id.registrationDate)
    TextView registrationDate;

    @BindView(R.id.registrationDateText)
    EditText registrationDateText;

    @BindView(R.id.registrationDataLayout)
    ConstraintLayout registrationDataLayout;

    @BindView(R.id.corporateOfficesRecyclerView)
    RecyclerView corporateOfficesRecyclerView;

    Unbinder unbinder;

    private UspsFormViewModel uspsFormViewModel;

    /**
     * Both maps are keyed by display name with codes as values: the keys fill the spinners, and
     * lookups turn a selected name into the code that is stored.
     */
    private LinkedHashMap<String, String> countries;
    private LinkedHashMap<String, String> states;

    /**
     * Built from the same LinkedHashMap in its iteration order, so index i of a names list and
     * index i of the matching codes list describe the same entry; initSpinners relies on this to
     * turn a stored code into a spinner position.
     */
    ArrayList<String> countryCodes;
    ArrayList<String> countryNames;
    ArrayList<String> statesCodes;
    ArrayList<String> statesNames;

    /**
     * Edited in place by the listeners below; refreshView re-reads it from the view model, so
     * edits land on whatever object the view model currently holds.
     */
    UserModel currentUser;
    UspsAddressViewHolder businessAddressView;

    private UspsCorporateOfficersAdapter uspsCorporateOfficersAdapter;

    /**
     * Order matters: the bound views must exist before the address holder wraps them, the view
     * model must be set before refreshView reads it, and the adapter must exist before initView
     * hands it the officers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_usps_business_information, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        businessAddressView = new UspsAddressViewHolder(rootView);
        initViewModel();
        initRecycler();
        refreshView();
        return rootView;
    }

    /**
     * Also callable after creation to rebuild the screen; it reinstalls every listener and
     * rewrites the fields from the current user.
     */
    @Override
    public void refreshView() {
        uspsFormViewModel.setActivityTitle("Business Info");
        currentUser = uspsFormViewModel.getCurrentUser().getValue();
        initView();
    }

    private void initRecycler() {
        uspsCorporateOfficersAdapter = new UspsCorporateOfficersAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        corporateOfficesRecyclerView.setHasFixedSize(true);
        corporateOfficesRecyclerView.setLayoutManager(mLayoutManager);
        corporateOfficesRecyclerView.setAdapter(uspsCorporateOfficersAdapter);
    }

    /**
     * The view model is scoped to the activity, so its lists and current user are the ones shared
     * with the other steps. For example, if countries arrive first, statesNames is still null and
     * nothing happens; when states arrive, countryNames is set, and initSpinners runs then.
     */
    private void initViewModel(){
        uspsFormViewModel = ViewModelProviders.of(requireActivity()).get(UspsFormViewModel.class);
        uspsFormViewModel.getCountries().observe(getViewLifecycleOwner(), countries -> {
            this.countries = countries;
            countryCodes = new ArrayList<>(this.countries.values());
            countryNames = new ArrayList<>(this.countries.keySet());
            if (statesNames != null) initSpinners();
        });
        uspsFormViewModel.getStates().observe(getViewLifecycleOwner(), states -> {
            this.states = states;
            statesCodes = new ArrayList<>(this.states.values());
            statesNames = new ArrayList<>(this.states.keySet());
            if (countryNames != null) initSpinners();
        });
        uspsFormViewModel.getCorporateOfficers().observe(getViewLifecycleOwner(), contactReferences -> {
            uspsCorporateOfficersAdapter.setCorporateOfficers(contactReferences);
        });
    }

    /**
     * Fills the shared address holder with the corporate address and hides the parts that do not
     * apply to this step.
     */
    private void initView() {
        businessAddressView.setViewValues("Corporate Address", currentUser.getAccount().getCorporateAddressLine1(),
                currentUser.getAccount().getCorporateAddressLine2(),
                currentUser.getAccount().getCorporateAddressCity(),
                currentUser.getAccount().getCorporateAddressPostalCode(),
                currentUser.getAccount().getCorporateAddressPhone(),
                currentUser.getAccount().getBusinessNameRegistered()
        );

        businessAddressView.enableExpansion(false);
        businessAddressView.setSsnVisibility(View.GONE);
        businessAddressView.setBusinessRegisteredVisibility(View.VISIBLE);

        // Writes a field only when it loses focus, so text that is still being typed is not stored
        // yet. The view id picks the account setter. An id with no case, such as the address
        // title, changes nothing.
        View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
            String inputText = ((TextView) v).getText().toString();
            if (!hasFocus) {
                switch (v.getId()) {
                    case R.id.address1EditText:
                        currentUser.getAccount().setCorporateAddressLine1(inputText);
                        break;
                    case R.id.address2EditText:
                        currentUser.getAccount().setCorporateAddressLine2(inputText);
                        break;
                    case R.id.cityEditText:
                        currentUser.getAccount().setCorporateAddressCity(inputText);
                        break;
                    case R.id.stateEditText:
                        currentUser.getAccount().setCorporateAddressState(inputText);
                        break;
                    case R.id.zipCodeEditText:
                        currentUser.getAccount().setCorporateAddressPostalCode(inputText);
                        break;
                    case R.id.phoneEditText:
                        currentUser.getAccount().setCorporateAddressPhone(inputText);
                        break;
                    case R.id.registrationStateEditText:
                        currentUser.getAccount().setBusinessState(inputText);
                        break;
                    case R.id.registrationCountyEditText:
                        currentUser.getAccount().setBusinessCounty(inputText);
                        break;
                    case R.id.registrationDateText:
                        setBusinessNameRegistrationDate(inputText);
                        break;
                }
            }
        };

        businessAddressView.addressTitle.setOnFocusChangeListener(onFocusChangeListener);
        businessAddressView.address1EditText.setOnFocusChangeListener(onFocusChangeListener);
        businessAddressView.address2EditText.setOnFocusChangeListener(onFocusChangeListener);
        businessAddressView.cityEditText.setOnFocusChangeListener(onFocusChangeListener);
        businessAddressView.stateEditText.setOnFocusChangeListener(onFocusChangeListener);
        businessAddressView.zipCodeEditText.setOnFocusChangeListener(onFocusChangeListener);
        businessAddressView.phoneEditText.setOnFocusChangeListener(onFocusChangeListener);
        // Stores the registered flag as 1 or 0 and shows or hides the registration section to
        // match.
        businessAddressView.businessRegisteredCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (businessAddressView.businessRegisteredCheckbox.isChecked()) {
                currentUser.getAccount().setBusinessNameRegistered(1);
                registrationDataTitle.setVisibility(View.VISIBLE);
                registrationDataLayout.setVisibility(View.VISIBLE);
            } else {
                currentUser.getAccount().setBusinessNameRegistered(0);
                registrationDataTitle.setVisibility(View.GONE);
                registrationDataLayout.setVisibility(View.GONE);
            }
        });
        // The selected display name is mapped to its code through the countries map. For code US,
        // the state spinner layout is shown, the free-text layout is hidden, and the state code
        // comes from the spinner. For any other code, the typed state text is stored instead.
        businessAddressView.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final String countryCode = countries.get(String.valueOf(businessAddressView.countrySpinner.getSelectedItem()));
                currentUser.getAccount().setCorporateAddressCountryCode(countryCode);
                if (countryCode.equals("US")) {
                    businessAddressView.stateInputLayout.setVisibility(View.VISIBLE);
                    businessAddressView.stateTextInputLayout.setVisibility(View.GONE);
                    currentUser.getAccount().setCorporateAddressState(states.get(String.valueOf(businessAddressView.stateSpinner.getSelectedItem())));
                } else {
                    businessAddressView.stateInputLayout.setVisibility(View.GONE);
                    businessAddressView.stateTextInputLayout.setVisibility(View.VISIBLE);
                    currentUser.getAccount().setCorporateAddressState(businessAddressView.stateEditText.getText().toString());
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
        // Runs whatever the country, but the spinner is only visible for US.
        businessAddressView.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                currentUser.getAccount().setCorporateAddressState(states.get(String.valueOf(businessAddressView.stateSpinner.getSelectedItem())));
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });


        // setChecked only calls the change listener when the state actually changes. The block
        // below therefore applies the visibility and flag itself, so the layout is right even when
        // the stored flag already matches the checkbox.
        businessAddressView.businessRegisteredCheckbox.setChecked(currentUser.getAccount().getBusinessNameRegistered() == 1);
        if (businessAddressView.businessRegisteredCheckbox.isChecked()) {
            currentUser.getAccount().setBusinessNameRegistered(1);
            registrationDataTitle.setVisibility(View.VISIBLE);
            registrationDataLayout.setVisibility(View.VISIBLE);
        } else {
            currentUser.getAccount().setBusinessNameRegistered(0);
            registrationDataTitle.setVisibility(View.GONE);
            registrationDataLayout.setVisibility(View.GONE);
        }

        // A stored yyyy-MM-dd value is parsed and shown as MM/dd/yyyy. A value that cannot be
        // parsed is shown as today without being overwritten.
        SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd/yyyy");
        if (currentUser.getAccount().getBusinessNameRegistrationDate()!=null && !currentUser.getAccount().getBusinessNameRegistrationDate().isEmpty()) {
            Date printDate;
            try {
                DateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd");
                printDate = storedFormat.parse(currentUser.getAccount().getBusinessNameRegistrationDate());
            } catch (ParseException e) {
                printDate = Calendar.getInstance().getTime();
            }
            registrationDateText.setText(displayFormat.format(printDate));
        } else {
            // With no stored date, today is shown and also saved, so the account holds a date even
            // if the user never opens the picker.
            String formatedDate = displayFormat.format(Calendar.getInstance().getTime());
            registrationDateText.setText(formatedDate);
            setBusinessNameRegistrationDate(formatedDate);
        }

        // Covers the case where both lists arrived before this call, for example when the screen
        // is refreshed. Otherwise the observers call initSpinners later.
        if (countryNames!=null && statesNames!=null) {
            initSpinners();
        }
        registrationStateEditText.setOnFocusChangeListener(onFocusChangeListener);
        registrationCountyEditText.setOnFocusChangeListener(onFocusChangeListener);

        // Typing clears any error left by an earlier validateInput call. The error is only set
        // again on the next validation.
        registrationStateEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registrationStateTextInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        registrationCountyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registrationCountyTextInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The catch covers both a parse failure and a missing stored date, which leaves the
        // calendar on today.
        registrationDateText.setOnClickListener((l) -> {
            // Start from the stored registration date, or today if it can't be parsed
            final Calendar calendar = Calendar.getInstance();
            try {
                DateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd");
                calendar.setTime(storedFormat.parse(currentUser.getAccount().getBusinessNameRegistrationDate()));
            } catch (Exception e) {
            }
            int mDay = calendar.get(Calendar.DAY_OF_MONTH);
            int mMonth = calendar.get(Calendar.MONTH);
            int mYear = calendar.get(Calendar.YEAR);

            // Launch date picker dialog
            DatePickerDialog dpDialog = new DatePickerDialog(getContext(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // The Date constructor takes the year minus 1900 and a zero-based month,
                        // and the picker's monthOfYear is zero-based too, so it is passed through
                        // unchanged.
                        Date date = new Date(year-1900, monthOfYear, dayOfMonth);
                        SimpleDateFormat pickedDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                        String formatedDate = pickedDateFormat.format(date);
                        registrationDateText.setText(formatedDate);
                        // The shown string is converted back to the stored format by the helper
                        // below.
                        setBusinessNameRegistrationDate(formatedDate);
                    }, mYear, mMonth, mDay);
            // The latest selectable date is now plus 1000 * 60 * 60 = 3,600,000 ms, one hour
            // ahead.
            dpDialog.getDatePicker().setMaxDate(new Date().getTime() + (1000 * 60 * 60));
            dpDialog.show();
        });
        // Loads whatever officer list the view model already holds. Later changes arrive through
        // the observer set in initViewModel.
        uspsCorporateOfficersAdapter.setCorporateOfficers(uspsFormViewModel.getCorporateOfficers().getValue());
    }

    /**
     * indexOf finds the stored code in the codes list, and that index selects the same entry among
     * the names in the spinner. A code that is not in the list gives -1.
     */
    private void initSpinners(){
        businessAddressView.setupCountriesSpinner(countryNames);
        businessAddressView.setupStatesSpinner(statesNames);
        if (currentUser.getAccount().getCorporateAddressCountryCode() != null) {
            businessAddressView.countrySpinner.setSelection(countryCodes.indexOf(currentUser.getAccount().getCorporateAddressCountryCode()));
            // For US, the stored state is a code looked up in statesCodes. For other countries, it
            // is free text put back into the edit field.
            if (currentUser.getAccount().getCorporateAddressCountryCode().equals("US")) {
                businessAddressView.stateSpinner.setSelection(statesCodes.indexOf(currentUser.getAccount().getCorporateAddressState()));
            } else {
                businessAddressView.stateEditText.setText(currentUser.getAccount().getCorporateAddressState());
            }
        }
        if (currentUser.getAccount().getBusinessCounty()!=null) {
            registrationCountyEditText.setText(currentUser.getAccount().getBusinessCounty());
        }
        if (currentUser.getAccount().getBusinessState()!=null) {
            registrationStateEditText.setText(currentUser.getAccount().getBusinessState());
        }
    }

    /**
     * Checks every field instead of stopping at the first failure, so all errors are shown at
     * once. The registration state and county are checked only when the business is marked as
     * registered.
     */
    @Override
    public boolean validateInput() {
        boolean isValid = businessAddressView.validateInputs(2);
        if (businessAddressView.businessRegisteredCheckbox.isChecked()) {
            // Text that is empty or only whitespace gets the required-field error. Any other text
            // must match the pattern below across its whole length.
            if (registrationStateEditText.getText().toString().isEmpty() || registrationStateEditText.getText().toString().trim().length() == 0) {
                registrationStateTextInputLayout.setError(getString(R.string.required_field));
                isValid = false;
            } else {
                Pattern pattern = Pattern.compile("^[\\p{IsLatin}\u0410-\u042f\u0430-\u044f\u0401\u0451\\p{IsHan}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$");
                Matcher matcher = pattern.matcher(registrationStateEditText.getText().toString());
                if (!matcher.matches()) {
                    registrationStateTextInputLayout.setError(getString(R.string.business_address_available_format));
                    isValid = false;
                }
            }
            if (registrationCountyEditText.getText().toString().isEmpty() || registrationCountyEditText.getText().toString().trim().length() == 0) {
                registrationCountyTextInputLayout.setError(getString(R.string.required_field));
                isValid = false;
            } else {
                Pattern pattern = Pattern.compile("^[\\p{IsLatin}\u0410-\u042f\u0430-\u044f\u0401\u0451\\p{IsHan}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$");
                Matcher matcher = pattern.matcher(registrationCountyEditText.getText().toString());
                if (!matcher.matches()) {
                    registrationCountyTextInputLayout.setError(getString(R.string.business_address_available_format));
                    isValid = false;
                }
            }
        }
        // Only officer rows currently attached to the RecyclerView are checked. Each failing row
        // scrolls the list to itself, so the last failing row ends up in view.
        for (int i = 0; i < corporateOfficesRecyclerView.getChildCount(); i++) {
            UspsCorporateOfficersAdapter.CorporateOfficerViewHolder holder = (UspsCorporateOfficersAdapter.CorporateOfficerViewHolder) corporateOfficesRecyclerView.getChildViewHolder(corporateOfficesRecyclerView.getChildAt(i));
            if (!holder.validateInputs()) {
                isValid = false;
                corporateOfficesRecyclerView.scrollToPosition(holder.getAdapterPosition());
            }
        }
        return isValid;
    }

    /**
     * Converts a shown MM/dd/yyyy string to the stored yyyy-MM-dd form. If the input cannot be
     * parsed, today is stored instead.
     */
    private void setBusinessNameRegistrationDate(String inputDate) {
        Date printDate;
        try {
            SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd/yyyy");
            printDate = displayFormat.parse(inputDate);
        } catch (ParseException e) {
            printDate = new Date();
        }
        SimpleDateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd");
        currentUser.getAccount().setBusinessNameRegistrationDate(storedFormat.format(printDate));
    }

    /**
     * Only the officer list is handed back here. The other fields were already written into the
     * current user by the listeners.
     */
    @Override
    public void saveData() {
        uspsFormViewModel.setCorporateOfficers(uspsCorporateOfficersAdapter.getCorporateOfficers());
    }

    /**
     * Unbinding nulls the bound view fields, so no listener or method that touches them should run
     * after this. A second unbind throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
