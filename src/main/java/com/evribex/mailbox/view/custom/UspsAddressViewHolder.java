/*
 * Holds one collapsible address form in a RecyclerView list. The constructor binds the views,
 * hooks a watcher to each text field and starts the form collapsed; tapping the header toggles it
 * while expansion is enabled. Callers fill the form through setViewValues and the two spinner
 * setup methods, and may hide the arrow and lock the form open with enableExpansion(false).
 * validateInputs checks every field against required and character-set rules and marks failures on
 * their input layouts. The watchers hide a field's error as soon as its text changes.
 */
package com.evribex.mailbox.view.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UspsAddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.addressHeaderLayout)
    public ConstraintLayout addressHeaderLayout;

    @BindView(R.id.inputConstraintLayout)
    public ConstraintLayout inputConstraintLayout;

    @BindView(R.id.address1InputLayout)
    public TextInputLayout address1InputLayout;
    @BindView(R.id.address2InputLayout)
    public TextInputLayout address2InputLayout;
    @BindView(R.id.cityInputLayout)
    public TextInputLayout cityInputLayout;
    @BindView(R.id.zipCodeInputLayout)
    public TextInputLayout zipCodeInputLayout;
    @BindView(R.id.phoneInputLayout)
    public TextInputLayout phoneInputLayout;

    @BindView(R.id.addressTitle)
    public TextView addressTitle;
    @BindView(R.id.address1EditText)
    public TextInputEditText address1EditText;
    @BindView(R.id.address2EditText)
    public TextInputEditText address2EditText;
    @BindView(R.id.cityEditText)
    public TextInputEditText cityEditText;
    @BindView(R.id.zipCodeEditText)
    public TextInputEditText zipCodeEditText;
    @BindView(R.id.phoneEditText)
    public TextInputEditText phoneEditText;
    @BindView(R.id.yesIsUsCitizen)
    public RadioButton yesIsUsCitizen;
    @BindView(R.id.noIsUsCitizen)
    public RadioButton noIsUsCitizen;

    @BindView(R.id.expandArrow)
    public ImageView expandArrow;
    @BindView(R.id.businessRegisteredCheckbox)
    public CheckBox businessRegisteredCheckbox;

    @BindView(R.id.SSNInputLayout)
    public LinearLayout SSNInputLayout;

    @BindView(R.id.countrySpinner)
    public Spinner countrySpinner;
    @BindView(R.id.stateSpinner)
    public Spinner stateSpinner;
    @BindView(R.id.textView) public TextView textView;

    @BindView(R.id.countryInputLayout)
    public LinearLayout countryInputLayout;

    @BindView(R.id.stateInputLayout)
    public LinearLayout stateInputLayout;

    @BindView(R.id.stateTextInputLayout)
    public TextInputLayout stateTextInputLayout;

    @BindView(R.id.stateEditText)
    public TextInputEditText stateEditText;

    /**
     * Read by the header click listener; while false, taps on the header do nothing.
     */
    boolean expandEnabled = true;

    /**
     * Only BUSINESS_ADDRESS changes validation; validateInputs applies the user rules to any other
     * value, including USER_ADDRESS.
     */
    public final int USER_ADDRESS = 1;
    public final int BUSINESS_ADDRESS = 2;

    public UspsAddressViewHolder(View itemView) {
        super(itemView);

        // Binding has to come first, because initEditTexts and contract use the bound views.
        ButterKnife.bind(this, itemView);

        initEditTexts();

        contract();
        this.addressHeaderLayout.setOnClickListener(v -> {
            if (!expandEnabled)
                return;

            // Any visibility other than GONE, including INVISIBLE, counts as expanded, so the tap
            // collapses the form.
            if (inputConstraintLayout.getVisibility() == View.GONE)
                expand();
            else
                contract();
        });
    }

    public void setupCountriesSpinner(ArrayList<String> countries) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(itemView.getContext(),  android.R.layout.simple_spinner_dropdown_item, countries);
        countrySpinner.setAdapter(arrayAdapter);

        // indexOf gives -1 when the United States string resource is not in the list.
        int position = countries.indexOf(itemView.getContext().getString(R.string.united_states));

        countrySpinner.setSelection(position);
    }

    public void setupStatesSpinner(ArrayList<String> states) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, states);
        stateSpinner.setAdapter(arrayAdapter);

        stateSpinner.setSelection(0);
    }

    public void expand() {
        expandArrow.setRotation(180);
        inputConstraintLayout.setVisibility(View.VISIBLE);
    }

    public void contract() {
        expandArrow.setRotation(0);
        inputConstraintLayout.setVisibility(View.GONE);
    }

    public void enableExpansion(boolean enable) {
        this.expandEnabled = enable;

        if (enable) {
            expandArrow.setVisibility(View.VISIBLE);
        } else {
            // Disabling also forces the form open, since with the arrow hidden and taps ignored
            // the user could no longer open it. Enabling only shows the arrow and leaves the
            // current state as it is.
            expandArrow.setVisibility(View.GONE);
            expand();
        }
    }

    /**
     * Each watcher is tied to the layout that shows that field's error.
     */
    private void initEditTexts() {
        addTextWatcher(address1EditText, address1InputLayout);
        addTextWatcher(address2EditText, address2InputLayout);
        addTextWatcher(cityEditText, cityInputLayout);
        addTextWatcher(stateEditText, stateTextInputLayout);
        addTextWatcher(zipCodeEditText, zipCodeInputLayout);
        addTextWatcher(phoneEditText, phoneInputLayout);
    }

    public void setViewValues(String addressType, String address1, String address2, String city, String postalCode, String phoneNumber, int residentialCitizen) {
        addressTitle.setText(addressType);
        address1EditText.setText(address1);
        address2EditText.setText(address2);
        cityEditText.setText(city);
        zipCodeEditText.setText(postalCode);
        phoneEditText.setText(phoneNumber);

        // Any value other than 0 checks the yes button.
        if (residentialCitizen == 0)
            noIsUsCitizen.setChecked(true);
        else
            yesIsUsCitizen.setChecked(true);

    }

    /**
     * Every check runs without an early return, so all failing fields show their errors together,
     * and the result is true only when none failed. Errors are only set here, never cleared; a
     * field that now passes keeps an earlier error until its text changes and its watcher hides
     * it.
     */
    public boolean validateInputs(int addressType) {
        boolean anyErrors = false;

        String errorMessage = itemView.getContext().getString(R.string.user_address_available_format);
        // The field must consist wholly of characters from the listed scripts, Cyrillic letters,
        // digits and the listed punctuation; the trailing * lets an empty string match. The
        // business pattern below allows fewer scripts.
        String regex = "^[\\p{IsLatin}\\p{IsHan}\\p{IsArabic}\\p{IsThai}\\p{IsHebrew}\\p{IsHiragana}\\p{IsKatakana}\\u4E00-\\u9FAFА-Яа-яЁё0-9,.{}:\\[\\]\u2022\"”\u2018\u2019\u201E\u201C\u060C\u00B4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$©™®#)(<>{}^` \\/\\\\]*$";
        if (addressType == BUSINESS_ADDRESS ) {
            errorMessage = itemView.getContext().getString(R.string.business_address_available_format);
            regex = "^[\\p{IsLatin}А-Яа-яЁё\\p{IsHan}0-9,.{}:\\[\\]\u2022\"”\u2018\u2019\u201E\u201C\u060C\u00B4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$©™®#)(<>^` \\/\\\\]*$";
        }

        // Blank means empty or whitespace only; a blank required field gets the required message
        // instead of the format check.
        if (isEmpty(address1EditText.getText().toString())) {
            anyErrors = true;
            address1InputLayout.setError(getString(R.string.required_field));
        } else {
            Pattern address1Pattern = Pattern.compile(regex);
            if (!address1Pattern.matcher(address1EditText.getText().toString()).matches()) {
                anyErrors = true;
                address1InputLayout.setError(errorMessage);
            }
        }

        Pattern address2Pattern = Pattern.compile(regex);
        if (!address2Pattern.matcher(address2EditText.getText().toString()).matches()){
            anyErrors = true;
            address2InputLayout.setError(errorMessage);
        }

        if (isEmpty(cityEditText.getText().toString())) {
            anyErrors = true;
            cityInputLayout.setError(getString(R.string.required_field));
        }else {
            Pattern cityAddressPattern = Pattern.compile(regex);
            if (!cityAddressPattern.matcher(cityEditText.getText().toString()).matches()) {
                anyErrors = true;
                cityInputLayout.setError(errorMessage);
            }
        }

        // When the free-text state field is visible, state is optional but checked for format when
        // filled, and a postal code is not required; otherwise the postal code is required. For
        // example, a hidden state field with an empty zip gives the required error.
        if (stateTextInputLayout.getVisibility() == View.VISIBLE) {
            if (!isEmpty(stateEditText.getText().toString())) {
                Pattern stateAddressPattern = Pattern.compile(regex);
                if (!stateAddressPattern.matcher(stateEditText.getText().toString()).matches()) {
                    anyErrors = true;
                    stateTextInputLayout.setError(errorMessage);
                }
            }
        }
        else {
            if (isEmpty(zipCodeEditText.getText().toString())) {
                anyErrors = true;
                zipCodeInputLayout.setError(getString(R.string.required_field));
            }
        }

        // Any non-blank postal code must be letters, digits, hyphens or spaces: "AB1 2CD" passes,
        // "12345#" fails.
        if (!isEmpty(zipCodeEditText.getText().toString())) {
            Pattern pcPattern = Pattern.compile("^[a-zA-Z0-9- ]*$");
            Matcher matcher = pcPattern.matcher(zipCodeEditText.getText().toString());
            if (!matcher.matches()) {
                anyErrors = true;
                zipCodeInputLayout.setError("Invalid Postal code");
            }
        }

        if (isEmpty(phoneEditText.getText().toString())) {
            anyErrors = true;
            phoneInputLayout.setError(getString(R.string.required_field));
        } else {
            // Besides letters, digits, brackets and spaces, the range +-. accepts the characters
            // from '+' through '.', so "+1 (20) 300-40" passes and "1#2" fails.
            Pattern pnPattern = Pattern.compile("^[a-zA-Z0-9()\\[\\]{}+-. ]*$");
            Matcher matcher = pnPattern.matcher(phoneEditText.getText().toString());
            if (!matcher.matches()) {
                anyErrors = true;
                phoneInputLayout.setError(getString(R.string.phone_validation));
            }
        }

        return !anyErrors;
    }

    public void setSsnVisibility(int visibility) {
        SSNInputLayout.setVisibility(visibility);
    }

    public void setBusinessRegisteredVisibility(int visibility) {
        businessRegisteredCheckbox.setVisibility(visibility);
    }


    private String getString(int id) {
        return itemView.getContext().getString(id);
    }

    /**
     * Returns true for empty or whitespace-only text, so "   " counts as empty.
     */
    private boolean isEmpty(String str) {
        return str.isEmpty() || str.trim().length() == 0;
    }

    /**
     * Wires a field to its layout so that editing the text clears the visible error.
     */
    private void addTextWatcher(EditText editText, TextInputLayout inputLayout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, even one that leaves the text invalid, hides the error until
                // validateInputs calls setError again.
                inputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
