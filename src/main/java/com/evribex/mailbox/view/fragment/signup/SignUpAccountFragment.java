/*
 * Builds the account step of a sign-up flow. It collects name, optional company, email, phone and
 * password, shows the chosen store's mailing address, and lets the user pick one of the store's
 * plans. onCreateView binds the views, wires the listeners and renders the address from a GeoJSON
 * feature passed in the activity intent. It then shows a blocking progress dialog and asks the
 * presenter for the store's plans, which arrive through setStorePlans and setDefaultStorePlan. The
 * Next menu item follows the terms checkbox; tapping it validates every field, sends the form to
 * the presenter and keeps a SignUpAccountModel and the matching plan for the getters.
 */
package com.evribex.mailbox.view.fragment.signup;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.mapbox.geojson.Feature;
import com.evribex.mailbox.Interfaces.OnStorePlansListener;
import com.evribex.mailbox.Interfaces.OnTabChangedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.SignUpAccountModel;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.presenter.SignUpAccountPresenter;
import com.evribex.mailbox.presenter.SignUpAccountPresenterImp;
import com.evribex.mailbox.utils.NetworkUtils;
import com.evribex.mailbox.view.SignUpAccountView;

import java.util.List;
import java.util.regex.Pattern;

public class SignUpAccountFragment extends Fragment implements SignUpAccountView {
    /**
     * Root of the inflated layout; getSelectedPlan looks up the checked radio button through it,
     * so it is only usable after onCreateView.
     */
    View inflatedView;

    @BindView(R.id.address_company_name)
    TextView companyName;

    @BindView(R.id.address1)
    TextView address1;

    @BindView(R.id.address2)
    TextView address2;

    @BindView(R.id.incoming_mail_val)
    TextView incomingMail;

    @BindView(R.id.open_scan_val)
    TextView openScan;

    @BindView(R.id.subscription_fee_val)
    TextView subscriptionFee;

    @BindView(R.id.done_button)
    TextView doneButton;

    @BindView(R.id.change_button)
    TextView changeButton;

    @BindView(R.id.terms_check_box)
    CheckBox checkbox;

    @BindView(R.id.plans_radio_button)
    RadioGroup plansGroup;

    @BindView(R.id.current_plan)
    TextView plan;

    @BindView(R.id.signUpAccountScrollView)
    ScrollView signUpAccountScrollView;

    @BindView(R.id.user_first_name_input_layout)
    TextInputLayout userFirstNameInputLayout;

    @BindView(R.id.user_last_name_input_layout)
    TextInputLayout userLastNameInputLayout;

    @BindView(R.id.user_company_input_layout)
    TextInputLayout userCompanyInputLayout;

    @BindView(R.id.user_email_input_layout)
    TextInputLayout userEmailInputLayout;

    @BindView(R.id.user_phone_number_input_layout)
    TextInputLayout userPhoneNumberInputLayout;

    @BindView(R.id.user_password_input_layout)
    TextInputLayout userPasswordInputLayout;

    @BindView(R.id.user_confirm_password_input_layout)
    TextInputLayout userConfirmPasswordInputLayout;

    @BindView(R.id.user_first_name)
    EditText userFirstName;

    @BindView(R.id.user_last_name)
    EditText userLastName;

    @BindView(R.id.user_company)
    EditText userCompany;

    @BindView(R.id.user_phone_number)
    EditText phoneNumber;

    @BindView(R.id.user_email)
    EditText email;

    @BindView(R.id.user_password)
    EditText userPassword;

    @BindView(R.id.user_confirm_password)
    EditText userConfirmPassword;

    /**
     * Set through setOnTabChangedListener; the home action and nextTab call it without a null
     * check, so it must be set before either can run.
     */
    OnTabChangedListener tabListener;
    private OnStorePlansListener onStorePlansListener;
    /**
     * Null until onCreateOptionsMenu runs; the checkbox listener returns early while it is null.
     */
    Menu optionsMenu;
    SignUpAccountPresenter presenter;
    Feature storeFeature;
    /**
     * Built lazily by the first showProgress call and then reused for every later show and
     * dismiss.
     */
    MaterialDialog progressDialog;

    /**
     * Stays null until onNextClicked passes validation, so getSignUpAccount returns null before
     * the first valid submit.
     */
    SignUpAccountModel signUpAccount;
    /**
     * Filled by setStorePlans; onNextClicked loops over it, so Next must not run before plans have
     * loaded.
     */
    private List<StorePlansResponse.StorePlanModel> plans;
    /**
     * Keeps its previous value when no loaded plan has the id the presenter returns for the
     * selected label.
     */
    private StorePlansResponse.StorePlanModel selectedStorePlan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        inflatedView = inflater.inflate(R.layout.fragment_sign_up_account, container, false);
        // Binding must come before the init calls below, since each of them reads the bound views.
        ButterKnife.bind(this, inflatedView);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);

        initEditTexts();
        initCheckBox();
        initChangePlanButtons(inflatedView);

        // Parses the GeoJSON string extra; initAddressSection reads this feature's properties, so
        // it must run after this line.
        storeFeature = Feature.fromJson(getActivity().getIntent().getStringExtra("BRAND_ADDRESS_FEATURE"));
        initAddressSection();

        // The dialog cannot be cancelled, so it stays up until showProgress(false) is called.
        showProgress(true);

        presenter = new SignUpAccountPresenterImp(this, getContext());
        // The store id extra is a string; a non-numeric or missing value makes parseInt throw
        // here.
        presenter.getStorePlans(Integer.parseInt(getActivity().getIntent().getStringExtra("BRAND_STORE_ID")));

        return inflatedView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_sign_up, menu);
        // Kept so the checkbox listener can enable or disable the Next item later.
        optionsMenu = menu;
        optionsMenu.findItem(R.id.next_action).setVisible(true);
        // Mirrors the checkbox at inflation time, because the box may already be checked when the
        // menu is built.
        optionsMenu.findItem(R.id.next_action).setEnabled(checkbox.isChecked());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.next_action:
                onNextClicked();
                return true;
            case android.R.id.home:
                // The Up arrow steps back one tab instead of leaving the activity.
                tabListener.prevTab();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showProgress(boolean isLoading) {
        // progress(true, 0) makes an indeterminate spinner; the builder needs a context, so the
        // first call must happen while the fragment is attached.
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(getContext())
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        if (isLoading)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    /**
     * Each watcher clears its own layout's error as soon as the user edits that field.
     */
    private void initEditTexts() {
        addTextWatcher(userFirstName, userFirstNameInputLayout);
        addTextWatcher(userLastName, userLastNameInputLayout);
        addTextWatcher(userCompany, userCompanyInputLayout);
        addTextWatcher(email, userEmailInputLayout);
        addTextWatcher(phoneNumber, userPhoneNumberInputLayout);
        addTextWatcher(userPassword, userPasswordInputLayout);
        addTextWatcher(userConfirmPassword, userConfirmPasswordInputLayout);

        // On focus loss the first and last names are capitalized; for example "  ann  lee" becomes
        // "Ann  Lee". setText also fires the text watchers on these fields.
        View.OnFocusChangeListener listener = (view, isFocused) -> {
            if (!isFocused) {
                TextView editText = (TextView) view;
                editText.setText(capitalize(editText.getText().toString()));
            }
        };

        userFirstName.setOnFocusChangeListener(listener);
        userLastName.setOnFocusChangeListener(listener);
    }

    private void initCheckBox() {
        // Span that makes only the inserted phrase tappable; tapping it opens the terms URL.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Drops the checkbox's own deferred click, so tapping the link does not also
                // toggle the box.
                textView.cancelPendingInputEvents();
                NetworkUtils.openUrl(getContext(), getString(R.string.terms_and_conditions_url));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drawn without underline and in the selection colour instead of the default link
                // style.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.selection_color));
            }
        };
        SpannableString termsAndCondStr = new SpannableString("Terms and Conditions");
        termsAndCondStr.setSpan(clickableSpan, 0, termsAndCondStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // expandTemplate puts the span into the ^1 slot of the string resource, keeping the
        // ClickableSpan intact.
        CharSequence checkboxText = TextUtils.expandTemplate(getString(R.string.terms_and_conditions), termsAndCondStr);
        checkbox.setText(checkboxText);
        // A ClickableSpan only receives taps when the text view uses LinkMovementMethod.
        checkbox.setMovementMethod(LinkMovementMethod.getInstance());

        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Before the menu exists there is nothing to toggle; onCreateOptionsMenu reads the
            // checkbox state itself when it runs.
            if (optionsMenu == null) return;
            MenuItem nextItem = optionsMenu.findItem(R.id.next_action);
            if (nextItem != null)
                nextItem.setEnabled(isChecked);
        });
    }

    /**
     * Change reveals the plan radio group; Done hides it again and copies the checked label into
     * the plan text.
     */
    private void initChangePlanButtons(View view) {
        changeButton.setOnClickListener(value -> {
            changeButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
            plansGroup.setVisibility(View.VISIBLE);
        });

        doneButton.setOnClickListener(value -> {
            doneButton.setVisibility(View.GONE);
            changeButton.setVisibility(View.VISIBLE);
            plansGroup.setVisibility(View.GONE);

            // getCheckedRadioButtonId is -1 when nothing is checked, findViewById then returns
            // null and the label is left unchanged.
            RadioButton selectedRadioButton = view.findViewById(plansGroup.getCheckedRadioButtonId());
            if (selectedRadioButton != null)
                plan.setText(selectedRadioButton.getText());
        });
    }

    @Override
    public void setOnTabChangedListener(OnTabChangedListener listener) {
        this.tabListener = listener;
    }

    public void setOnStorePlansListener(OnStorePlansListener onStorePlansListener) {
        this.onStorePlansListener = onStorePlansListener;
    }

    @Override
    public void setStorePlans(List<StorePlansResponse.StorePlanModel> plans) {
        // Builds one radio button per plan in list order; checking a button fills the plan name,
        // fee and feature-limit labels from that plan.
        this.plans = plans;
        for (int i = 0; i < plans.size(); i++) {
            StorePlansResponse.StorePlanModel model = plans.get(i);

            RadioButton button = new RadioButton(getContext());
            button.setText(model.getName());
            // A generated id lets the RadioGroup keep only one button checked and lets
            // getSelectedPlan find it again.
            button.setId(View.generateViewId());
            button.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    plan.setText(model.getName());

                    // The plan price goes into the ^1 slot of the fee template.
                    CharSequence feesText = TextUtils.expandTemplate(getString(R.string.subscription_fees), model.getPrice());
                    subscriptionFee.setText(feesText);

                    // Incoming mail shows the limit of operation 14 in feature 116; it is blanked
                    // when either is missing, so values from a previously checked plan do not
                    // linger.
                    StorePlansResponse.PlanFeature planFeature116 = model.getPlanFeatureById(116);
                    if (planFeature116 != null) {
                        StorePlansResponse.PlanFeatureOperation operation14 = planFeature116.getPlanFeatureOperationById(14);
                        if (operation14 != null) {
                            int limit = operation14.getLimit();
                            // The limit is passed twice: once to pick the plural form and once as
                            // the format argument, so a limit of 30 yields the plural text with 30
                            // in it.
                            incomingMail.setText(getResources().getQuantityString(R.plurals.available_feature_limit, limit, limit));
                        } else {
                            incomingMail.setText("");
                        }
                    } else {
                        incomingMail.setText("");
                    }

                    // Same pattern for feature 121, which holds its limit directly with no
                    // operation lookup.
                    StorePlansResponse.PlanFeature planFeature121 = model.getPlanFeatureById(121);
                    if (planFeature121 != null) {
                        int limit = planFeature121.getLimit();
                        openScan.setText(getResources().getQuantityString(R.plurals.available_feature_limit, limit, limit));
                    } else {
                        openScan.setText("");
                    }
                }
            });
            RadioGroup.LayoutParams radioButtonLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            plansGroup.addView(button, radioButtonLayoutParams);
        }

        // The listener hears about the plans only after all the buttons have been added to the
        // group.
        if (onStorePlansListener != null)
            onStorePlansListener.onStorePlansLoaded(plans);
    }

    @Override
    public void setDefaultStorePlan(int defaultStorePlanPosition) {
        // -1 means there is no default plan, and nothing is checked.
        if (defaultStorePlanPosition == -1)
            return;
        // The position is used as a child index of plansGroup; checking the button fires its
        // listener, which fills the plan labels.
        RadioButton defaultStoreRadioButton = (RadioButton) plansGroup.getChildAt(defaultStorePlanPosition);
        defaultStoreRadioButton.setChecked(true);
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void initAddressSection() {
        // Line one is the store address plus " PMB", followed by a white "_" and a blue "#", each
        // coloured by its own span.
        String address1Str = storeFeature.getStringProperty("address") + " PMB";
        SpannableStringBuilder address1Sb = new SpannableStringBuilder();
        address1Sb.append(address1Str);
        SpannableString spannableUserId = new SpannableString("_");
        spannableUserId.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, spannableUserId.length(), 0);
        address1Sb.append(spannableUserId);
        SpannableString spannableUserIdPlaceholder = new SpannableString("#");
        spannableUserIdPlaceholder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_blue_color)), 0, spannableUserIdPlaceholder.length(), 0);
        address1Sb.append(spannableUserIdPlaceholder);
        // Line two reads "city, state zip" from the same feature.
        String address2Str = storeFeature.getStringProperty("city") + ", " +
                storeFeature.getStringProperty("state") + " " +
                storeFeature.getStringProperty("zip_code");

        address1.setText(address1Sb, TextView.BufferType.SPANNABLE);
        address2.setText(address2Str);

        // Mirrors the typed name into the address card, but only while the company field is empty,
        // because a company name takes priority.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!userCompany.getText().toString().trim().isEmpty())
                    return;
                // With first "Ann" and an empty last name this is "Ann ", which is not blank after
                // trim and is shown.
                String name = userFirstName.getText().toString() + " " + userLastName.getText().toString();
                if (name.trim().isEmpty())
                    companyName.setVisibility(View.GONE);
                else {
                    companyName.setText(name);
                    companyName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        userFirstName.addTextChangedListener(watcher);
        userLastName.addTextChangedListener(watcher);

        // Company changes always refresh the card: the company wins, and an empty company falls
        // back to the first and last name.
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = userCompany.getText().toString();
                if (name.trim().isEmpty())
                    name = userFirstName.getText().toString() + " " + userLastName.getText().toString();
                if (name.trim().isEmpty())
                    companyName.setVisibility(View.GONE);
                else {
                    companyName.setText(name);
                    companyName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };
        userCompany.addTextChangedListener(nameWatcher);
    }

    /**
     * Runs on the Next menu item; nothing is sent unless every field passes.
     */
    private void onNextClicked() {
        if (!validate())
            return;

        // The spinner stays up while the registration request runs.
        showProgress(true);

        int storeId = Integer.parseInt(getActivity().getIntent().getStringExtra("BRAND_STORE_ID"));
        int addressId = Integer.parseInt(getActivity().getIntent().getStringExtra("BRAND_ADDRESS_ID"));
        // Any non-empty company text marks the account as a company, sent as 1 or 0.
        boolean isCompany = !userCompany.getText().toString().isEmpty();
        String userEmail = email.getText().toString();
        String userPassword = this.userPassword.getText().toString();
        String userConfirmPassword = this.userConfirmPassword.getText().toString();
        String userFirstName = this.userFirstName.getText().toString();
        String userLastName = this.userLastName.getText().toString();
        String userPhone = phoneNumber.getText().toString();
        // An empty company is sent as null rather than an empty string.
        String userCompany = !this.userCompany.getText().toString().isEmpty() ? this.userCompany.getText().toString() : null;
        // The presenter turns the checked radio label into a plan id; an empty label is passed
        // when no plan is checked.
        int planId = presenter.getPlanId(getSelectedPlan());

        // Finds the loaded plan with that id so getSelectedStorePlan can return it later.
        for (StorePlansResponse.StorePlanModel storePlan : plans) {
            if (storePlan.getId() == planId) {
                selectedStorePlan = storePlan;
                break;
            }
        }

        signUpAccount = new SignUpAccountModel(isCompany ? 1 : 0, addressId, presenter.getPlanId(getSelectedPlan()),
                userEmail, userPassword, userConfirmPassword,
                userFirstName, userLastName, userCompany, userPhone, true);

        // The presenter receives the plan's label from getSelectedPlan, while the stored model
        // holds the plan id.
        presenter.registerAccountLead(storeId, isCompany ? 1 : 0,
                addressId, getSelectedPlan(), userEmail,
                userEmail, userPassword, userConfirmPassword,
                userFirstName, userLastName,
                userCompany, userPhone, true);
    }

    @Override
    public void nextTab() {
        // Both password fields are emptied before moving on, so they are not kept in the form
        // after this step.
        clearSensitiveData();
        tabListener.nextTab();
    }

    public SignUpAccountModel getSignUpAccount() {
        return signUpAccount;
    }

    public StorePlansResponse.StorePlanModel getSelectedStorePlan() {
        return selectedStorePlan;
    }

    private void clearSensitiveData() {
        userPassword.setText("");
        userConfirmPassword.setText("");
    }

    /**
     * Each validator runs before the && with valid, so every field is checked and shows its own
     * error even after an earlier one has failed.
     */
    private boolean validate() {
        boolean valid = true;
        valid = validateUserName(userFirstName, userFirstNameInputLayout) && valid;
        valid = validateUserName(userLastName, userLastNameInputLayout) && valid;
        // Company is optional and is only validated when something has been typed.
        if (userCompany.getText().length() > 0) {
            valid = validateBusinessName(userCompany, userCompanyInputLayout) && valid;
        }
        valid = validateEmail() && valid;
        valid = validatePhoneNumber() && valid;
        valid = validatePasswords() && valid;

        return valid;
    }

    /**
     * Checks in order (empty, spaces only, leading or trailing space, over 60 characters, allowed
     * characters) and sets only the first failing error; " Ann" fails the third check.
     */
    private boolean validateUserName(EditText editText, TextInputLayout layout) {
        String val = editText.getText().toString();
        if (val.isEmpty()) {
            layout.setError("Field can't be blank");
            return false;
        } else if (val.trim().isEmpty()) {
            layout.setError("Field can't be space only");
            return false;
        } else if (val.trim().length() != val.length()) {
            layout.setError("Field can't start or end with space");
            return false;
        } else if (val.length() > 60) {
            layout.setError("Field must have maximum 60 characters");
            return false;
        } else {
            // Allows Latin letters, digits, space and the listed punctuation; the pattern is
            // compiled on each call.
            Pattern nameFormat = Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            if (!nameFormat.matcher(val).matches()) {
                layout.setError(getString(R.string.name_available_format));
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules as validateUserName, with a wider pattern that also accepts Cyrillic and Han
     * characters.
     */
    private boolean validateBusinessName(EditText editText, TextInputLayout layout) {
        String val = editText.getText().toString();
        if (val.isEmpty()) {
            layout.setError("Field can't be blank");
            return false;
        } else if (val.trim().isEmpty()) {
            layout.setError("Field can't be space only");
            return false;
        } else if (val.trim().length() != val.length()) {
            layout.setError("Field can't start or end with space");
            return false;
        } else if (val.length() > 60) {
            layout.setError("Field must have maximum 60 characters");
            return false;
        } else {
            Pattern nameFormat = Pattern.compile("^[\\p{Latin}А-Яа-яЁё\\p{Han}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            if (!nameFormat.matcher(val).matches()) {
                layout.setError(getString(R.string.businessName_available_format));
                return false;
            }
        }
        return true;
    }

    /**
     * The password must be 8 to 60 characters, have no leading or trailing space and use only the
     * allowed characters; only then is the confirmation compared.
     */
    private boolean validatePasswords() {
        String val = userPassword.getText().toString();
        if (val.isEmpty()) {
            userPasswordInputLayout.setError("Password can't be blank");
            return false;
        } else if (val.trim().isEmpty()) {
            userPasswordInputLayout.setError("Password can't be space only");
            return false;
        } else if (val.trim().length() != val.length()) {
            userPasswordInputLayout.setError("Password can't start or end with space");
            return false;
        } else if (val.length() < 8) {
            userPasswordInputLayout.setError("Password must have minimum 8 characters");
            return false;
        } else if (val.length() > 60) {
            userPasswordInputLayout.setError("Password must have maximum 60 characters");
            return false;
        } else {
            Pattern nameFormat = Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            if (!nameFormat.matcher(val).matches()) {
                userPasswordInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
                return false;
            } else if (!userConfirmPassword.getText().toString().equals(val)) {
                // A mismatch is reported on the confirmation field's layout, not on the password
                // layout.
                userConfirmPasswordInputLayout.setError("Those passwords didn't match");
                return false;
            }
        }
        return true;
    }

    /**
     * Phone allows inner spaces and ASCII letters, has no leading or trailing space check, and is
     * capped at 20 characters before the character check.
     */
    private boolean validatePhoneNumber() {
        String val = phoneNumber.getText().toString();
        if (val.isEmpty()) {
            userPhoneNumberInputLayout.setError("Phone can't be blank");
            return false;
        } else if (val.trim().isEmpty()) {
            userPhoneNumberInputLayout.setError("Phone can't be space only");
            return false;
        } else if (val.length() > 20) {
            userPhoneNumberInputLayout.setError("Phone must have maximum 20 characters");
            return false;
        } else {
            Pattern phoneNumberFormat = Pattern.compile("^[a-zA-Z0-9-.+()\\[\\]{} ]*$");
            if (!phoneNumberFormat.matcher(val).matches()) {
                userPhoneNumberInputLayout.setError(getString(R.string.phone_validation));
                return false;
            }
        }
        return true;
    }

    private boolean validateEmail() {
        String val = email.getText().toString();
        if (val.isEmpty()) {
            userEmailInputLayout.setError("Email can't be blank");
            return false;
        } else if (val.trim().isEmpty()) {
            userEmailInputLayout.setError("Email can't be space only");
            return false;
        } else if (val.trim().length() < val.length()) {
            userEmailInputLayout.setError("Email can't start or end with spaces");
            return false;
        } else {
            // The whole string must match Android's built-in email pattern, not just part of it.
            Pattern emailFormat = Patterns.EMAIL_ADDRESS;
            if (!emailFormat.matcher(val).matches()) {
                userEmailInputLayout.setError("Email isn't valid");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the checked button's label, or "" when no plan is checked because the lookup with id
     * -1 returns null.
     */
    private String getSelectedPlan() {
        int selectedRadioButtonId = plansGroup.getCheckedRadioButtonId();
        RadioButton selectedRadioButton = inflatedView.findViewById(selectedRadioButtonId);
        return selectedRadioButton != null ? selectedRadioButton.getText().toString() : "";
    }

    private void addTextWatcher(EditText editText, TextInputLayout layout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the error on any edit; a later setError with a message turns error display
                // back on.
                layout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Trims the text, then uppercases the first character and every character that follows a
     * space; text that is blank after trimming is returned unchanged, spaces included.
     */
    private String capitalize(String capString) {
        char[] capChars = capString.trim().toCharArray();
        if (capChars.length == 0)
            return capString;

        capChars[0] = Character.toUpperCase(capChars[0]);
        for (int i = 1; i < capChars.length; i++) {
            if (capChars[i - 1] == ' ') {
                capChars[i] = Character.toUpperCase(capChars[i]);
            }
        }

        return new String(capChars);
    }
}
