/*
 * Collects a replacement card, its expiry and a billing address, checks them on the device and
 * hands them to the presenter, which sends one of three requests chosen by the ACCOUNT_STATUS
 * extra. onCreate asks the presenter for countries and for US states. The presenter answers
 * through setCountries and setStates, which build name-to-code maps: the spinners show names and
 * the requests carry codes. Save runs validInputs; for an inactive account it first gets a
 * reCAPTCHA token and then calls sendActivateInActiveAccountRequest, and otherwise it sends
 * straight away. The presenter calls back to show progress, toasts and the acknowledgement box,
 * and to go home, go to login or close with RESULT_OK.
 */
package com.evribex.mailbox.ui.change_credit_card_screen.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.helpscout.beacon.Beacon;
import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.StoreInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractorImp;
import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.model.StateModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.ui.change_credit_card_screen.presenter.ChangeCreditCardPresenter;
import com.evribex.mailbox.ui.change_credit_card_screen.presenter.ChangeCreditCardPresenterImp;
import com.evribex.mailbox.ui.home_screen.view.HomeActivity;
import com.evribex.mailbox.ui.login_screen.view.LoginActivity;
import com.evribex.mailbox.utils.RecaptchaErrorsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements ChangeCreditCardView so the presenter can drive it. The annotated view fields below
 * are filled by ButterKnife.bind in onCreate, and every init method needs them filled first.
 */
public class ChangeCreditCardActivity extends BaseActivityJava implements ChangeCreditCardView {

    @BindView(R.id.cardHolderNameEditText)
    TextInputEditText cardHolderNameEditText;

    @BindView(R.id.cardHolderNameInputLayout)
    TextInputLayout cardHolderNameInputLayout;

    @BindView(R.id.cardNumberEditText)
    TextInputEditText cardNumberEditText;

    @BindView(R.id.cardNumberInputLayout)
    TextInputLayout cardNumberInputLayout;

    @BindView(R.id.cardMonthSpinner)
    Spinner cardMonthSpinner;

    @BindView(R.id.cardMonthLayout)
    LinearLayout cardMonthLayout;

    @BindView(R.id.cardYearSpinner)
    Spinner cardYearSpinner;

    @BindView(R.id.cardYearLayout)
    LinearLayout cardYearLayout;

    @BindView(R.id.cardCodeEditText)
    TextInputEditText cardCodeEditText;

    @BindView(R.id.cardCodeInputLayout)
    TextInputLayout cardCodeInputLayout;

    @BindView(R.id.cardDateError)
    TextView cardDateError;

    @BindView(R.id.countrySpinner)
    Spinner countrySpinner;

    @BindView(R.id.countryInputLayout)
    LinearLayout countryInputLayout;

    @BindView(R.id.address1EditText)
    TextInputEditText address1EditText;

    @BindView(R.id.address1InputLayout)
    TextInputLayout address1InputLayout;

    @BindView(R.id.address2EditText)
    TextInputEditText address2EditText;

    @BindView(R.id.address2InputLayout)
    TextInputLayout address2InputLayout;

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

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // Shown only when an inactive account is activated (ACCOUNT_STATUS -1).
    @BindView(R.id.SSNInputLayout)
    LinearLayout ssnInputLayout;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.yesIsUsCitizen)
    RadioButton yesIsUsCitizen;

    @BindView(R.id.noIsUsCitizen)
    RadioButton noIsUsCitizen;

    @BindView(R.id.terms_check_box)
    CheckBox checkbox;

    @BindView(R.id.usCitizenError)
    TextView usCitizenError;

    @BindView(R.id.acknowledgmentTextView)
    TextView acknowledgmentTextView;

    @BindView(R.id.acknowledgmentCheckBox)
    CheckBox acknowledgmentCheckBox;

    // ACCOUNT_STATUS from the caller: 2 for a suspended account, -1 for an inactive one, absent for
    // a plain card change.
    int accountStatus;

    /**
     * Raised by one on each activation send and read by the presenter through
     * getNumberOfActivationAttempts; nothing in this class resets it.
     */
    int numberOfActivationAttempts = 0;

    /**
     * Set by a successful verification and cleared on the bypass path; only
     * activateInactiveAccount receives it.
     */
    String recaptchaToken;

    // Brand setting 90: activation may go ahead without a reCAPTCHA token. Null until loaded.
    Boolean byPassValue;

    SafetyNetClient safetyNetClient;

    /**
     * Created in onCreate before getCountries, getStates and initActivationViews use it, so it
     * must stay ahead of them.
     */
    ChangeCreditCardPresenter presenter;

    ArrayList<String> countryCodes;

    ArrayList<String> countryNames;

    /**
     * Country name to code. Insertion order keeps countryNames and countryCodes index-aligned,
     * which the country listener depends on. A repeated name keeps its first position but takes
     * the later code, so [A→x, A→y] becomes one entry A→y.
     */
    LinkedHashMap<String, String> countries;

    ArrayList<String> stateCodes;

    ArrayList<String> stateNames;

    /**
     * State name to code, rebuilt whenever a non-empty state list arrives; the selected state's
     * code is read from it.
     */
    LinkedHashMap<String, String> states;

    /**
     * Built on the first showProgress call and reused afterwards.
     */
    MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_credit_card);
        ButterKnife.bind(this);

        // A missing extra yields 0, which is neither 2 nor -1, so it falls through to a plain card
        // change.
        accountStatus = getIntent().getIntExtra("ACCOUNT_STATUS", 0);
        presenter = new ChangeCreditCardPresenterImp(this, this);
        presenter.getCountries();
        // US states are requested up front because setCountries preselects the entry whose code
        // equals the same R.string.us value.
        presenter.getStates(getString(R.string.us));

        initToolbar();
        initEditTexts();
        initSpinners();
        // Runs last because it calls the presenter and showAcknowledgeCheckBox, which need the
        // presenter and the bound views.
        initActivationViews();
    }

    /**
     * The citizenship question, the terms box and the acknowledgement belong to activating an
     * inactive account only. The acknowledgement shows once the store details allow it.
     */
    private void initActivationViews() {
        ssnInputLayout.setVisibility(getInactiveAccountMode() ? View.VISIBLE : View.GONE);
        checkbox.setVisibility(getInactiveAccountMode() ? View.VISIBLE : View.GONE);
        usCitizenError.setVisibility(View.GONE);
        // The acknowledgement starts hidden in every mode; only a presenter callback can show it.
        showAcknowledgeCheckBox(false);
        if (!getInactiveAccountMode())
            return;
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> usCitizenError.setVisibility(View.GONE));
        safetyNetClient = SafetyNet.getClient(this);
        // The stored user supplies both the store id for the store details and the brand id for
        // the settings lookup.
        UserModel userModel = (UserModel) new Preferences(this).getPreferenceObject("USER_OBJECT", UserModel.class);
        presenter.getStoreDetails(this, userModel.getStore().getId());
        // Reads the brand's reCAPTCHA bypass setting.
        StoreInteractor storeInteractor = new StoreInteractorImp();
        storeInteractor.getBrandExtraSettings(this, userModel.getStore().getBrand_instore_id(), new OnResponse<BrandExtraSettingsResponse>() {
            @Override
            public void onNext(BrandExtraSettingsResponse response) {
                // Defaulting to false first means a response without setting 90 ends as false
                // rather than null. Only the exact string "1" turns the bypass on, so "true" or
                // "01" leave it off.
                byPassValue = false;
                for (BrandExtraSettingsResponse.BrandExtraSettingsData setting : response.getSettings()) {
                    if (setting.getAppSettingsId() == 90) {
                        byPassValue = "1".equals(setting.getSettingValue());
                        break;
                    }
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // An error settles on false, while a lost connection leaves the value null;
                // getByPassValue reads both as false.
                byPassValue = false;
            }

            @Override
            public void onNoInternetConnection() {
                showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Save is always present; the logout item is added on top of it.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The inactive-account screen is opened on a cleared task, so logging out is its way back.
        if (getInactiveAccountMode())
            getMenuInflater().inflate(R.menu.menu_logoutt, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save:
                // validInputs marks every failing field in one pass, so the keyboard is hidden and
                // a request starts only when nothing failed.
                if (validInputs()) {
                    hideKeyboard();
                    // Activation must first fetch a token. The success path reaches
                    // sendChangeCreditCardRequest through sendActivateInActiveAccountRequest, so
                    // the form is read only after the token arrives.
                    if (getInactiveAccountMode())
                        openRecaptcha();
                    else
                        sendChangeCreditCardRequest();
                }
                return true;
            case R.id.nav_logout:
                presenter.logout();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initToolbar() {
        // The title is turned off on the action bar and then set on the toolbar itself, with the
        // back arrow drawable replacing the default up icon.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(getString(R.string.change_credit_card));
    }

    /**
     * Each text field clears its own layout's error as soon as the user types in it.
     */
    private void initEditTexts() {
        addTextWatcher(cardHolderNameEditText, cardHolderNameInputLayout);
        addTextWatcher(address1EditText, address1InputLayout);
        addTextWatcher(address2EditText, address2InputLayout);
        addTextWatcher(cityEditText, cityInputLayout);
        addTextWatcher(stateEditText, stateTextInputLayout);
        addTextWatcher(zipCodeEditText, zipCodeInputLayout);
        addTextWatcher(cardNumberEditText, cardNumberInputLayout);
        addTextWatcher(cardCodeEditText, cardCodeInputLayout);
    }

    private void initSpinners() {
        // Months are stored as "1" to "12" with no leading zero; sendChangeCreditCardRequest adds
        // the zero when it builds the date.
        ArrayList<String> monthsArray = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthsArray.add(String.valueOf(i));
        }
        ArrayAdapter<String> monthsAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, monthsArray);
        cardMonthSpinner.setAdapter(monthsAdapter);

        ArrayList<String> yearsArray = new ArrayList<>();
        // Eleven years, from the current year Y to Y+10, with Y at position 0. Earlier years
        // cannot be picked, so only the month check in validInputs can fail for year Y.
        final int yearStart = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = yearStart; i <= yearStart + 10; i++) {
            yearsArray.add(String.valueOf(i));
        }
        ArrayAdapter<String> yearsAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, yearsArray);
        cardYearSpinner.setAdapter(yearsAdapter);

        // One listener serves both spinners, and picking any month or year hides the expiry error
        // until the next validation.
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                cardDateError.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };

        cardMonthSpinner.setOnItemSelectedListener(listener);
        cardYearSpinner.setOnItemSelectedListener(listener);
    }

    @Override
    public void setCountries(final ArrayList<CountryModel> countryModels) {
        // Reading both lists from the same map keeps position i of countryNames paired with
        // position i of countryCodes.
        countries = new LinkedHashMap<>();
        for (int i = 0; i < countryModels.size(); i++) {
            countries.put(countryModels.get(i).getName(), countryModels.get(i).getCode());
        }
        countryCodes = new ArrayList<>(countries.values());
        countryNames = new ArrayList<>(countries.keySet());


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, countryNames);
        countrySpinner.setAdapter(adapter);
        // The default country is found by code, not by name, so it depends on the server sending
        // the same code as R.string.us.
        int position = countryCodes.indexOf(getString(R.string.us));
        countrySpinner.setSelection(position);
        // Each pick shows the free-text state field until setStates answers. A non-empty list then
        // swaps the spinner back in. The position indexes countryCodes because both lists share
        // the map's order.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                stateInputLayout.setVisibility(View.GONE);
                stateTextInputLayout.setVisibility(View.VISIBLE);
                presenter.getStates(countryCodes.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setStates(ArrayList<StateModel> stateModels) {
        // The state spinner is used only for a non-empty list. An empty list keeps the free-text
        // field, and that visibility later decides whether validInputs checks the typed state and
        // whether the request sends a code or the typed text.
        if (!stateModels.isEmpty()) {
            stateInputLayout.setVisibility(View.VISIBLE);
            stateTextInputLayout.setVisibility(View.GONE);

            states = new LinkedHashMap<>();
            for (int i = 0; i < stateModels.size(); i++) {
                states.put(stateModels.get(i).getName(), stateModels.get(i).getCode());
            }
            stateCodes = new ArrayList<>(states.values());
            stateNames = new ArrayList<>(states.keySet());


            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, stateNames);
            stateSpinner.setAdapter(adapter);
            // The selection resets to the first state so it never points past the end of a shorter
            // new list.
            stateSpinner.setSelection(0);

        } else {
            stateInputLayout.setVisibility(View.GONE);
            stateTextInputLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs every check without stopping early, sets an error on each failing field and returns
     * true only if none failed. The name isEmptyError covers format failures as well as blanks.
     */
    boolean validInputs() {
        boolean isEmptyError = false;
        if (isEmpty(address1EditText.getText().toString())) {
            address1InputLayout.setError(getString(R.string.required_field));
            isEmptyError = true;
        } else {
            // Accepts Latin, Cyrillic and Han letters, digits, space and the listed punctuation,
            // so "12 Main St., Apt #4" matches and a Greek letter fails. The blank case was
            // already rejected above, so the * only matters for the optional fields.
            Pattern pattern = Pattern.compile("^[\\p{IsLatin}А-Яа-яЁё\\p{IsHan}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            Matcher matcher = pattern.matcher(address1EditText.getText().toString());
            if (!matcher.matches()) {
                address1InputLayout.setError(getString(R.string.card_address_available_format));
                isEmptyError = true;
            }
        }

        // The second address line is optional and is checked for format only when it is not blank.
        if (!isEmpty(address2EditText.getText().toString())) {
            Pattern pattern = Pattern.compile("^[\\p{IsLatin}А-Яа-яЁё\\p{IsHan}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            Matcher matcher = pattern.matcher(address2EditText.getText().toString());
            if (!matcher.matches()) {
                address2InputLayout.setError(getString(R.string.card_address_available_format));
                isEmptyError = true;
            }
        }

        if (isEmpty(cityEditText.getText().toString())) {
            cityInputLayout.setError(getString(R.string.required_field));
            isEmptyError = true;
        } else {
            Pattern pattern = Pattern.compile("^[\\p{IsLatin}А-Яа-яЁё\\p{IsHan}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            Matcher matcher = pattern.matcher(cityEditText.getText().toString());
            if (!matcher.matches()) {
                cityInputLayout.setError(getString(R.string.card_address_available_format));
                isEmptyError = true;
            }
        }

        // When the typed state field shows, the state is optional and checked only for format.
        // When the state spinner shows instead, this branch makes the zip code required.
        if (stateTextInputLayout.getVisibility() == View.VISIBLE) {
            if (!isEmpty(stateEditText.getText().toString())) {
                Pattern pattern = Pattern.compile("^[\\p{IsLatin}А-Яа-яЁё\\p{IsHan}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
                Matcher matcher = pattern.matcher(stateEditText.getText().toString());
                if (!matcher.matches()) {
                    stateTextInputLayout.setError(getString(R.string.card_address_available_format));
                    isEmptyError = true;
                }
            }
        } else {
            if (isEmpty(zipCodeEditText.getText().toString())) {
                zipCodeInputLayout.setError(getString(R.string.required_field));
                isEmptyError = true;
            }
        }

        if (!isEmpty(zipCodeEditText.getText().toString())) {
            // Postal codes may hold only ASCII letters, digits, hyphens and spaces: "A1B 2C3"
            // passes and "12345#" fails. This format check runs in both state modes.
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9- ]*$");
            Matcher matcher = pattern.matcher(zipCodeEditText.getText().toString());
            if (!matcher.matches()) {
                zipCodeInputLayout.setError("Invalid Postal code");
                isEmptyError = true;
            }
        }

        if (isEmpty(cardHolderNameEditText.getText().toString())) {
            cardHolderNameInputLayout.setError(getString(R.string.required_field));
            isEmptyError = true;
        } else {
            // Same character set as the address pattern but without Cyrillic and Han letters.
            Pattern pattern = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            Matcher matcher = pattern.matcher(cardHolderNameEditText.getText().toString());
            if (!matcher.matches()) {
                cardHolderNameInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
                isEmptyError = true;
            }
        }

        if (isEmpty(cardNumberEditText.getText().toString())) {
            cardNumberInputLayout.setError(getString(R.string.required_field));
            isEmptyError = true;
        } else if (cardNumberEditText.getText().toString().length() < 13) {
            cardNumberInputLayout.setError("Card Number should be at least 13 digits");
            isEmptyError = true;
        } else {
            Pattern pattern = Pattern.compile("^[0-9]*$");
            Matcher matcher = pattern.matcher(cardNumberEditText.getText().toString());
            if (!matcher.matches()) {
                cardNumberInputLayout.setError("Only English characters are accepted");
                isEmptyError = true;
            }
        }

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 matches the spinner's 1 to 12. If the current
        // month is 5, picking year Y with month 4 fails and month 5 passes, so the current month
        // is still accepted.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // parseInt cannot fail here because initSpinners fills both spinners only with numeric
        // strings.
        int selectedYear = Integer.parseInt(cardYearSpinner.getSelectedItem().toString());
        int selectedMonth = Integer.parseInt(cardMonthSpinner.getSelectedItem().toString());
        if (selectedYear < currentYear || (selectedYear == currentYear && selectedMonth < currentMonth)) {
            cardDateError.setVisibility(View.VISIBLE);
            isEmptyError = true;
        } else {
            cardDateError.setVisibility(View.GONE);
        }

        if (isEmpty(cardCodeEditText.getText().toString())) {
            cardCodeInputLayout.setError(getString(R.string.required_field));
            isEmptyError = true;
        } else {
            // The security code accepts any number of digits; only its emptiness and character set
            // are checked.
            Pattern pattern = Pattern.compile("^[0-9]*$");
            Matcher matcher = pattern.matcher(cardCodeEditText.getText().toString());
            if (!matcher.matches()) {
                cardCodeInputLayout.setError("Only English numbers are accepted");
                isEmptyError = true;
            }
        }
        // The country code can only be looked up once the country list has loaded.
        if (countries == null)
            isEmptyError = true;
        if (getInactiveAccountMode()) {
            // Neither citizenship button checked shows the shared error under the group; the
            // group's change listener hides it again.
            if (!yesIsUsCitizen.isChecked() && !noIsUsCitizen.isChecked()) {
                usCitizenError.setVisibility(View.VISIBLE);
                isEmptyError = true;
            }
            if (!checkbox.isChecked()) {
                checkbox.setError(getString(R.string.required_field));
                isEmptyError = true;
            } else
                checkbox.setError(null);
            // The acknowledgement is required only while it is visible, and a hidden box has its
            // error cleared.
            if (acknowledgmentCheckBox.getVisibility() == View.VISIBLE && !acknowledgmentCheckBox.isChecked()) {
                acknowledgmentCheckBox.setError(getString(R.string.required_field));
                isEmptyError = true;
            } else
                acknowledgmentCheckBox.setError(null);
        }
        return !isEmptyError;
    }

    /**
     * Gets a reCAPTCHA token and then sends the activation. A failure the helper does not handle
     * still sends the activation without a token when the brand allows the bypass.
     */
    private void openRecaptcha() {
        // Both listeners are tied to this activity, so the Tasks API drops them when the activity
        // stops.
        safetyNetClient.verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this, response -> {
                    // An empty or null token takes neither branch and shows nothing, leaving the
                    // user on the form.
                    if (response.getTokenResult() != null && !response.getTokenResult().isEmpty()) {
                        recaptchaToken = response.getTokenResult();
                        sendActivateInActiveAccountRequest();
                    }
                })
                .addOnFailureListener(this, e -> {
                    // The bypass or the toast is reached only when the failure is an ApiException
                    // and the helper returns true; any other failure is ignored here.
                    if (e instanceof ApiException && RecaptchaErrorsUtils.INSTANCE.handleRecaptchaInternalError(this, safetyNetClient, (ApiException) e)) {
                        if (getByPassValue()) {
                            recaptchaToken = null;
                            sendActivateInActiveAccountRequest();
                        } else
                            showToastMessage(e.getMessage());
                    }
                });
    }

    private void sendChangeCreditCardRequest() {
        Preferences preferences = new Preferences(this);
        // The account id comes from the stored user rather than from the form.
        final UserModel userModel = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        final int userId = userModel.getAccount().getId();
        final String address = address1EditText.getText().toString();
        final String address1 = address2EditText.getText().toString();
        // The code is looked up by the displayed name, which depends on validInputs having ensured
        // countries is loaded.
        final String countryCode = countries.get(String.valueOf(countrySpinner.getSelectedItem()));
        final String city = cityEditText.getText().toString();
        final String zipCode = zipCodeEditText.getText().toString();
        final String cardHolderName = cardHolderNameEditText.getText().toString();
        final String cardNumber = cardNumberEditText.getText().toString();
        final String cardCode = cardCodeEditText.getText().toString();
        // Expiry date in "yyyy-MM" form
        String date = cardYearSpinner.getSelectedItem() + "-";
        if (cardMonthSpinner.getSelectedItem().toString().length() == 1) {
            date += "0";
        }
        date += cardMonthSpinner.getSelectedItem().toString();
        // A visible spinner sends the state's code from states; otherwise the typed text is sent
        // as it is, including an empty string.
        String state = stateInputLayout.getVisibility() == View.VISIBLE ? states.get(String.valueOf(stateSpinner.getSelectedItem())) :
                stateEditText.getText().toString();
        // Status 2 is tested before the inactive mode. For activation, the citizenship flag is 1
        // only for "yes", so it is also 0 when neither button is checked, and the acknowledgement
        // goes as null while the box is hidden.
        if (accountStatus == 2)
            presenter.suspendedChangeCreditCard(userId, address, address1, city, state,
                    countryCode, zipCode, cardHolderName, cardNumber, date, cardCode);
        else if (getInactiveAccountMode())
            presenter.activateInactiveAccount(userId, address, address1, city, state,
                    countryCode, zipCode, cardHolderName, cardNumber, date, cardCode,
                    checkbox.isChecked(), yesIsUsCitizen.isChecked() ? 1 : 0, recaptchaToken,
                    acknowledgmentCheckBox.getVisibility() == View.VISIBLE ? acknowledgmentCheckBox.isChecked() : null);
        else
            presenter.changeCreditCard(userId, address, address1, city, state,
                    countryCode, zipCode, cardHolderName, cardNumber, date, cardCode);
    }

    @Override
    public void sendActivateInActiveAccountRequest() {
        // The count rises before the request leaves, so the presenter sees 1 during the first
        // attempt.
        numberOfActivationAttempts++;
        // The box stays locked while the request is out; an error unlocks it again.
        enablingAcknowledgeCheckBox(false);
        sendChangeCreditCardRequest();
    }

    @Override
    public boolean getByPassValue() {
        // Null means the brand settings have not arrived or the connection failed, and either case
        // counts as no bypass.
        return byPassValue != null && byPassValue;
    }

    @Override
    public boolean getInactiveAccountMode() {
        return accountStatus == -1;
    }

    @Override
    public int getNumberOfActivationAttempts() {
        return numberOfActivationAttempts;
    }

    @Override
    public void enablingAcknowledgeCheckBox(Boolean value) {
        // Null is taken as false, so the box stays locked.
        acknowledgmentCheckBox.setEnabled(value != null && value);
    }

    @Override
    public void showAcknowledgeCheckBox(Boolean value) {
        // The box and its text always share one visibility, and null hides both.
        int visibility = value != null && value ? View.VISIBLE : View.GONE;
        acknowledgmentCheckBox.setVisibility(visibility);
        acknowledgmentTextView.setVisibility(visibility);
    }

    @Override
    public void initHelpScoutBeacon() {
        // An enabled Beacon is already configured.
        if (Beacon.isEnabled())
            return;
        // The stored setting falls back to the resource id, and the null check falls back to it
        // again if the stored value itself is null.
        String beaconId = SharedPreferencesManager.instance.getPreferenceString("SETTING_BEACON", getString(R.string.beacon_id));
        new Beacon.Builder()
                .withBeaconId(beaconId != null ? beaconId : getString(R.string.beacon_id))
                .build();
    }

    @Override
    public void startHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task removes this screen and anything beneath it, so back cannot return to
        // the card form; finish ends this instance as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when no view has focus, because there is no window token to hide the
        // keyboard from.
        if (inputManager != null && getWindow().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    private boolean isEmpty(String string) {
        // Whitespace-only text counts as empty, so "   " is treated as a missing required field.
        return string.isEmpty() || string.trim().length() == 0;
    }

    private void addTextWatcher(final TextInputEditText editText, final TextInputLayout inputLayout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Disabling the error removes both the message and its reserved space; the next
                // setError with text turns it back on.
                inputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void close() {
        // Reports success to the caller with an empty result intent before finishing.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showProgress(boolean show) {
        // The dialog cannot be cancelled by the user, so only showProgress(false) dismisses it.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToastMessage(int message) {
        // Takes a string resource id; the overload below takes ready text such as exception
        // messages.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
