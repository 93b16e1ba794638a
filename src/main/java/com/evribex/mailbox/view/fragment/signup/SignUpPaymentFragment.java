/*
 * Runs the payment step of sign-up: it collects a billing address and card details, checks them on
 * screen, and writes them into the shared sign-up model before handing it to the presenter.
 * onCreateView binds the views, creates the presenter and asks it for countries and US states,
 * which return through setCountries and setStates to fill the spinners. Choosing a country asks
 * for its states again, and each reply switches between a state spinner and a free-text state
 * field. startPaymentFragment must supply the account model and store id before the next action,
 * because sendActivateAccountRequest fills and submits that model.
 */
package com.evribex.mailbox.view.fragment.signup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.Interfaces.OnTabChangedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.model.SignUpAccountModel;
import com.evribex.mailbox.model.model.StateModel;
import com.evribex.mailbox.presenter.SignUpPaymentPresenter;
import com.evribex.mailbox.presenter.SignUpPaymentPresenterImp;
import com.evribex.mailbox.view.SignUpPaymentView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public class SignUpPaymentFragment extends Fragment implements SignUpPaymentView {


    SignUpPaymentPresenter presenter;
    /**
     * Country display name mapped to country code; insertion order is kept so keys and values line
     * up by index with the spinner rows.
     */
    LinkedHashMap<String, String> countries;
    LinkedHashMap<String, String> states;
    /**
     * Lists copied from the maps' values and keys, so index i of a names list and index i of its
     * codes list describe the same entry.
     */
    ArrayList<String> countryCodes;
    ArrayList<String> countryNames;
    ArrayList<String> stateCodes;
    ArrayList<String> stateNames;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls every bound view
     * field.
     */
    Unbinder unbinder;
    OnTabChangedListener tabListener;
    MaterialDialog progressDialog;
    Menu optionsMenu;
    /**
     * Model filled by sendActivateAccountRequest; it stays null until startPaymentFragment runs.
     */
    private SignUpAccountModel signUpAccount;
    private int storeId;
    /**
     * Set by setStoreTrial; it chooses the payment note text and is exposed through
     * isStoreFreeTrialOption.
     */
    private boolean storeFreeTrialOption = false;
    @BindView(R.id.countrySpinner)
    Spinner countrySpinner;
    @BindView(R.id.addressEditText)
    TextInputEditText addressEditText;
    @BindView(R.id.addressInputLayout)
    TextInputLayout addressInputLayout;
    @BindView(R.id.cityEditText)
    TextInputEditText cityEditText;
    @BindView(R.id.cityInputLayout)
    TextInputLayout cityInputLayout;
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.stateInputLayout)
    LinearLayout stateInputLayout;
    @BindView(R.id.stateEditText)
    TextInputEditText stateEditText;
    @BindView(R.id.stateTextInputLayout)
    TextInputLayout stateTextInputLayout;
    @BindView(R.id.zipCodeEditText)
    TextInputEditText zipCodeEditText;
    @BindView(R.id.zipCodeInputLayout)
    TextInputLayout zipCodeInputLayout;
    @BindView(R.id.yesIsUsCitizen)
    RadioButton yesIsUsCitizen;
    @BindView(R.id.noIsUsCitizen)
    RadioButton noIsUsCitizen;
    @BindView(R.id.cardNumberEditText)
    TextInputEditText cardNumberEditText;
    @BindView(R.id.cardNumberInputLayout)
    TextInputLayout cardNumberInputLayout;
    @BindView(R.id.cardMonthSpinner)
    Spinner cardMonthSpinner;
    @BindView(R.id.cardYearSpinner)
    Spinner cardYearSpinner;
    @BindView(R.id.cardCodeEditText)
    TextInputEditText cardCodeEditText;
    @BindView(R.id.cardCodeInputLayout)
    TextInputLayout cardCodeInputLayout;
    @BindView(R.id.cardDateError)
    TextView cardDateError;
    @BindView(R.id.signUpPaymentNote)
    TextView signUpPaymentNote;

    public SignUpPaymentFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_up_payment, container, false);
        // Binding has to come first, since initEditTexts and initSpinners use the bound views.
        unbinder = ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        presenter = new SignUpPaymentPresenterImp(getContext(), this);
        presenter.getCountries();
        // The same R.string.us value later picks the default country in setCountries by matching
        // against country codes.
        presenter.getStates(getString(R.string.us));

        initEditTexts();
        initSpinners();
        return view;
    }

    /**
     * Stores the account and store id used by the final submit and asks the presenter for store
     * details. Countries and states are requested again only if either map has not been filled
     * yet.
     */
    public void startPaymentFragment(int storeId, SignUpAccountModel signUpAccount){
        this.signUpAccount = signUpAccount;
        this.storeId = storeId;
        presenter.getStore(storeId);

        if (countries == null || states == null) {
            presenter.getCountries();
            presenter.getStates(getString(R.string.us));
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sign_up, menu);
        optionsMenu = menu;
        optionsMenu.findItem(R.id.next_action).setVisible(true);
        optionsMenu.findItem(R.id.next_action).setEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items return true; the next action only proceeds when every check in
        // validInputs passes.
        switch (item.getItemId()){
            case android.R.id.home:
                tabListener.prevTab();
                return true;
            case R.id.next_action:
                if (validInputs()){
                    hideKeyboard();
                    sendActivateAccountRequest();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void initEditTexts(){
        // Each watcher clears its layout's error as soon as the user edits that field.
        addTextWatcher(addressEditText, addressInputLayout);
        addTextWatcher(cityEditText, cityInputLayout);
        addTextWatcher(stateEditText, stateTextInputLayout);
        addTextWatcher(zipCodeEditText, zipCodeInputLayout);
        addTextWatcher(cardNumberEditText, cardNumberInputLayout);
        addTextWatcher(cardCodeEditText, cardCodeInputLayout);
    }

    private void initSpinners(){

        ArrayList<String> monthsList = new ArrayList<>();

        // Months are plain strings "1" to "12" with no padding, which sendActivateAccountRequest
        // pads itself.
        for (int m=1; m <= 12; m++){
            monthsList.add(String.valueOf(m));
        }

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, monthsList);
        cardMonthSpinner.setAdapter(monthAdapter);

        ArrayList<String> yearList = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        // Eleven entries, from the current year to ten years ahead inclusive, so a past year can
        // never be picked.
        for (int y = thisYear; y <= thisYear + 10; y++){
            yearList.add(String.valueOf(y));
        }

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, yearList);
        cardYearSpinner.setAdapter(yearAdapter);

        // One listener serves both date spinners and hides the expiry error once either one
        // changes.
        AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                cardDateError.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        cardMonthSpinner.setOnItemSelectedListener(itemSelectedListener);
        cardYearSpinner.setOnItemSelectedListener(itemSelectedListener);
    }



    @Override
    public void setCountries(ArrayList<CountryModel> countriesList) {
        countries = new LinkedHashMap<>();
        // If two entries share a name, the later code replaces the earlier one but the name keeps
        // its first position, so names and codes stay aligned.
        for (int c = 0; c < countriesList.size(); c++){
            countries.put(countriesList.get(c).getName(), countriesList.get(c).getCode());
        }
        countryCodes = new ArrayList<>(countries.values());
        countryNames = new ArrayList<>(countries.keySet());

        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, countryNames);
        countrySpinner.setAdapter(countryAdapter);

        // Preselects the country whose code equals R.string.us.
        int defaultCountryIndex = countryCodes.indexOf(getString(R.string.us));
        countrySpinner.setSelection(defaultCountryIndex);

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                stateInputLayout.setVisibility(View.GONE);
                stateTextInputLayout.setVisibility(View.VISIBLE);
                presenter.getStates(countryCodes.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setStates(ArrayList<StateModel> statesList) {
        // A non-empty list shows the spinner and rebuilds the name-to-code map; an empty list
        // shows the free-text field and leaves the previous map as it was.
        if (!statesList.isEmpty()) {

            stateInputLayout.setVisibility(View.VISIBLE);
            stateTextInputLayout.setVisibility(View.GONE);

            states = new LinkedHashMap<>();
            for (int s = 0; s < statesList.size(); s++) {
                states.put(statesList.get(s).getName(), statesList.get(s).getCode());
            }
            stateCodes = new ArrayList<>(states.values());
            stateNames = new ArrayList<>(states.keySet());

            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, stateNames);
            stateSpinner.setAdapter(stateAdapter);
            stateSpinner.setSelection(0);
        }else {
            stateInputLayout.setVisibility(View.GONE);
            stateTextInputLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void prevTab() {
        tabListener.prevTab();
    }

    @Override
    public void nextTab() {
        tabListener.nextTab();
    }

    @Override
    public void setOnTabChangedListener(OnTabChangedListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void setStoreTrial(boolean storeFreeTrialOption) {
        this.storeFreeTrialOption = storeFreeTrialOption;
        if (storeFreeTrialOption){
            signUpPaymentNote.setText(R.string.sign_up_payment_trial_note);
        }else{
            signUpPaymentNote.setText(R.string.sign_up_payment_no_trial_note);
        }
    }

    public boolean isStoreFreeTrialOption(){
        return storeFreeTrialOption;
    }


    /**
     * Every check runs, with no early return, so all field errors appear at once; the method
     * returns true only when none was set.
     */
    boolean validInputs(){
        boolean hasError = false;
        //Address
        if (isEmpty(addressEditText.getText().toString())){
            addressInputLayout.setError(getString(R.string.required_field));
            hasError = true;
        }else if (!Pattern.compile("^[\\p{Latin}\\p{Han}\\p{Arabic}\\p{Thai}\\p{Hebrew}\\p{Hiragana}\\p{Katakana}\u4e00-\u9faf\u0410-\u042f\u0430-\u044f\u0401\u04510-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(addressEditText.getText().toString()).matches()){
            addressInputLayout.setError(getString(R.string.user_address_available_format));
            hasError = true;
        }

        //City
        if (isEmpty(cityEditText.getText().toString())){
            cityInputLayout.setError(getString(R.string.required_field));
            hasError = true;
        }else if (!Pattern.compile("^[\\p{Latin}\\p{Han}\\p{Arabic}\\p{Thai}\\p{Hebrew}\\p{Hiragana}\\p{Katakana}\u4e00-\u9faf\u0410-\u042f\u0430-\u044f\u0401\u04510-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(cityEditText.getText().toString()).matches()){
            cityInputLayout.setError(getString(R.string.user_address_available_format));
            hasError = true;
        }

        //State
        if (stateTextInputLayout.getVisibility() == View.VISIBLE){
            if (!isEmpty(stateEditText.getText().toString())){
                if (!Pattern.compile("^[\\p{Latin}\\p{Han}\\p{Arabic}\\p{Thai}\\p{Hebrew}\\p{Hiragana}\\p{Katakana}\u4e00-\u9faf\u0410-\u042f\u0430-\u044f\u0401\u04510-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(stateEditText.getText().toString()).matches()){
                    stateTextInputLayout.setError(getString(R.string.user_address_available_format));
                    hasError = true;
                }
            }
        }else {
            //Zip Code
            if (isEmpty(zipCodeEditText.getText().toString())){
                zipCodeInputLayout.setError(getString(R.string.required_field));
                hasError = true;
            }
        }

        // Any non-empty zip code must contain only ASCII letters, digits, hyphens and spaces,
        // whichever state input is shown.
        if (!isEmpty(zipCodeEditText.getText().toString())){
            if (!Pattern.compile("^[a-zA-Z0-9- ]*$").matcher(zipCodeEditText.getText().toString()).matches()){
                zipCodeInputLayout.setError("Invalid Postal code");
                hasError = true;
            }
        }

        //card Number
        if (isEmpty(cardNumberEditText.getText().toString())){
            cardNumberInputLayout.setError(getString(R.string.required_field));
            hasError = true;
        }else if (cardNumberEditText.getText().toString().length() < 13){
            cardNumberInputLayout.setError("Card Number should be at least 13 digits");
            hasError = true;
        }else if (!Pattern.compile("^[0-9]*$").matcher(cardNumberEditText.getText().toString()).matches()){
            cardNumberInputLayout.setError("Only English characters are accepted");
            hasError = true;
        }

        //Card Expire Date
        boolean validCardDate = true;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to compare with the spinner's 1 to 12
        // values.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int cardYear = Integer.parseInt(cardYearSpinner.getSelectedItem().toString());
        int cardMonth = Integer.parseInt(cardMonthSpinner.getSelectedItem().toString());


        // A card is valid for any later year, or for the current year when its month is not before
        // this month: if the current month is 5, month 4 fails and month 5 passes.
        if (cardYear < currentYear){
            validCardDate = false;
        }else if (cardYear == currentYear){
            if (cardMonth < currentMonth){
                validCardDate = false;
            }
        }

        if (!validCardDate){
            cardDateError.setVisibility(View.VISIBLE);
            hasError = true;
        }else {
            cardDateError.setVisibility(View.GONE);
        }

        //card code
        if (isEmpty(cardCodeEditText.getText().toString())){
            cardCodeInputLayout.setError(getString(R.string.required_field));
            hasError = true;
        }else if (!Pattern.compile("^[0-9]*$").matcher(cardCodeEditText.getText().toString()).matches()){
            cardCodeInputLayout.setError("Only English numbers are accepted");
            hasError = true;
        }

        return !hasError;
    }


    private void sendActivateAccountRequest(){
        // If countries have not arrived, they are requested again and a loading toast is shown
        // instead of submitting.
        if (countries == null){
            presenter.getCountries();
            showToastMessage(R.string.loading);
            return;
        }
        String address = addressEditText.getText().toString();
        // The spinner shows names, so the code is looked up in the map by the selected name.
        String country = countries.get(String.valueOf(countrySpinner.getSelectedItem()));
        String city = cityEditText.getText().toString();
        String zipCode = zipCodeEditText.getText().toString();
        // Sent as 1 only when the "yes" button is checked, and 0 otherwise, including when neither
        // button is checked.
        int isUsCitizen = yesIsUsCitizen.isChecked() ? 1 : 0;
        String cardNumber = cardNumberEditText.getText().toString();
        String cardSecurityCode = cardCodeEditText.getText().toString();

        // Builds "year-MM": month "3" becomes "-03" and month "11" stays "-11".
        String cardExpireDate = cardYearSpinner.getSelectedItem() + "-";
        if ( cardMonthSpinner.getSelectedItem().toString().length() == 1){
            cardExpireDate += "0";
        }
        cardExpireDate += cardMonthSpinner.getSelectedItem().toString();

        String state;
        // Uses the state code when the spinner is shown, and the typed text as-is otherwise.
        if (stateInputLayout.getVisibility() == View.VISIBLE){
            state = states.get(String.valueOf(stateSpinner.getSelectedItem()));
        }else {
            state = stateEditText.getText().toString();
        }

        signUpAccount.setAddress1(address);
        signUpAccount.setCountryCode(country);
        signUpAccount.setCity(city);
        signUpAccount.setZipCode(zipCode);
        signUpAccount.setIsUsCitizen(isUsCitizen);
        signUpAccount.setCardNumber(cardNumber);
        signUpAccount.setSecurityCode(cardSecurityCode);
        signUpAccount.setExpirationDate(cardExpireDate);
        signUpAccount.setState(state);

        presenter.createActivateAccount(storeId, signUpAccount);

    }

    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // Skips hiding when nothing has focus, since the window token comes from the focused view.
        if (imm != null && getActivity().getWindow().getCurrentFocus() != null){
            imm.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    private boolean isEmpty(String input){
        // Whitespace-only input such as "   " counts as empty.
        return input.isEmpty() || input.trim().length() == 0;
    }

    private void addTextWatcher(EditText editText, final TextInputLayout textInputLayout){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Disabling the error hides the message; validInputs shows it again through
                // setError on the next check.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void showProgress(boolean show) {
        // One indeterminate, non-cancelable dialog is built on first use and reused for later show
        // and dismiss calls.
        if (progressDialog == null){
            progressDialog = new MaterialDialog.Builder(getContext())
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (show){
            progressDialog.show();
        }else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToastMessage(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(int resId) {
        // A new dialog is built on each call; it cannot be cancelled, so only the OK button closes
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(resId)
                .setTitle("Error")
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (DialogInterface dialogInterface, int i) -> dialogInterface.dismiss());
        AlertDialog errorDialog = builder.create();
        errorDialog.show();
    }
}
