/*
 * Form screen for creating or editing a recipient alias of a user. An alias is either individual
 * (title plus first, middle and last name) or business (a single name). onCreate binds the views
 * and wires the type radio group to swap the two input panels. It then fills the title spinner and
 * reads the intent extras: EXTRA_USER supplies the owner for a new alias, and EXTRA_ALIAS switches
 * to edit mode, fills in the fields and hides the type choice. Save validates the visible panel,
 * then calls the presenter's addAlias or updateAlias. The presenter answers through showProgress,
 * showNameError, showToastMessage and close.
 */
package com.evribex.mailbox.ui.add_user_alias_screen.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.model.model.UserAliasesModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.add_user_alias_screen.presenter.AddUserAliasPresenter;
import com.evribex.mailbox.ui.add_user_alias_screen.presenter.AddUserAliasPresenterImp;
import com.evribex.mailbox.utils.Constants;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddUserAliasActivity extends BaseActivityJava implements AddUserAliasView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created by showProgress on its first call and reused for every later show or dismiss.
     */
    MaterialDialog progressDialog;
    @BindView(R.id.aliasTypeRadioGroup)
    RadioGroup aliasTypeRadioGroup;
    @BindView(R.id.individualAlias)
    RadioButton individualAlias;
    @BindView(R.id.businessAlias)
    RadioButton businessAlias;
    @BindView(R.id.individualAliasLayout)
    ConstraintLayout individualAliasLayout;
    @BindView(R.id.businessAliasLayout)
    ConstraintLayout businessAliasLayout;
    @BindView(R.id.firstNameInputLayout)
    TextInputLayout firstNameInputLayout;
    @BindView(R.id.firstNameEditText)
    TextInputEditText firstNameEditText;
    @BindView(R.id.middleNameInputLayout)
    TextInputLayout middleNameInputLayout;
    @BindView(R.id.middleNameEditText)
    TextInputEditText middleNameEditText;
    @BindView(R.id.lastNameInputLayout)
    TextInputLayout lastNameInputLayout;
    @BindView(R.id.lastNameEditText)
    TextInputEditText lastNameEditText;
    @BindView(R.id.businessAliasInputLayout)
    TextInputLayout businessAliasInputLayout;
    @BindView(R.id.businessAliasEditText)
    TextInputEditText businessAliasEditText;
    @BindView(R.id.aliasTitleSpinner)
    Spinner aliasTitleSpinner;


    /**
     * Kept as a field because initAliasDate looks up a title's position in it.
     */
    ArrayAdapter<String> aliasTitleSpinnerAdapter;

    AddUserAliasPresenter presenter;
    private UserModel selectedUser;
    /**
     * Set only when EXTRA_ALIAS is present. In that mode save calls updateAlias with this alias's
     * id.
     */
    private UserAliasesModel selectedAlias;
    private boolean editAliasMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_alias);
        ButterKnife.bind(this);

        initToolbar();
        // Only the matching panel is shown. validateInput and save both branch on
        // individualAlias.isChecked(), so the fields they read are the ones on screen.
        aliasTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.individualAlias) {
                individualAliasLayout.setVisibility(View.VISIBLE);
                businessAliasLayout.setVisibility(View.GONE);
            } else if (checkedId == R.id.businessAlias) {
                individualAliasLayout.setVisibility(View.GONE);
                businessAliasLayout.setVisibility(View.VISIBLE);
            }

        });
        initEditTexts();
        // The spinner must be filled before initAliasDate below, which looks up the stored title's
        // position in the adapter.
        initSpinner();
        presenter = new AddUserAliasPresenterImp(this, this);
        if (getIntent().getExtras() != null) {
            // selectedUser is only read in add mode, where save sends its user code number.
            if (getIntent().getExtras().getSerializable("EXTRA_USER") != null) {
                selectedUser = (UserModel) getIntent().getExtras().getSerializable("EXTRA_USER");
            }

            if (getIntent().getExtras().getSerializable("EXTRA_ALIAS") != null) {
                // Edit mode hides the type choice, so the alias keeps the type initAliasDate set.
                // The title set here replaces the add title that initToolbar set earlier.
                editAliasMode = true;
                selectedAlias = (UserAliasesModel) getIntent().getExtras().getSerializable("EXTRA_ALIAS");
                initAliasDate(selectedAlias);
                aliasTypeRadioGroup.setVisibility(View.GONE);
                toolbar.setTitle(getString(R.string.edit_recipient));
            }

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_edit_user, menu);

        // Returning true makes the inflated menu, including the save action, visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.action_save: {
                // The save click is consumed even when validation fails. In that case the field
                // errors are shown and no request is sent.
                if (validateInput()) {
                    hideKeyboard();
                    // A business alias is sent as address type 1, an individual alias as 0.
                    int addressType = !individualAlias.isChecked() ? 1 : 0;
                    // With no spinner selection the title stays 0. Otherwise the displayed label
                    // is mapped back to its id through Constants.UserTitleValueToId.
                    int title = 0;
                    if (aliasTitleSpinner.getSelectedItem() != null) {
                        title = Constants.UserTitleValueToId.get(aliasTitleSpinner.getSelectedItem().toString());
                    }
                    if (!editAliasMode){
                        if (addressType == 0) {
                            presenter.addAlias(selectedUser.getUserCodeNum(), addressType, title, firstNameEditText.getText().toString(), middleNameEditText.getText().toString(), lastNameEditText.getText().toString());
                        } else { //business
                            // A business alias has no title and puts its single name in the
                            // first-name slot, with middle and last name null. initAliasDate reads
                            // the name back from that same slot.
                            presenter.addAlias(selectedUser.getUserCodeNum(), addressType, null,businessAliasEditText.getText().toString(),  null, null);
                        }

                    }else {
                          if (addressType == 0) {
                            // An update identifies the alias only by its id. The address type is
                            // not sent again, since the type choice is hidden in this mode.
                            presenter.updateAlias(selectedAlias.getId(),title, firstNameEditText.getText().toString(), middleNameEditText.getText().toString(), lastNameEditText.getText().toString());
                        } else { //business
                            presenter.updateAlias(selectedAlias.getId(), null,businessAliasEditText.getText().toString(),  null, null);
                        }
                    }


                }

                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The up button uses the app's own back arrow drawable. Presses arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);

        toolbar.setTitle(getString(R.string.add_recipient));

    }

    private void initEditTexts() {
        // Each edit text is paired with the input layout that shows its errors.
        addTextWatcher(firstNameEditText, firstNameInputLayout);
        addTextWatcher(middleNameEditText, middleNameInputLayout);
        addTextWatcher(lastNameEditText, lastNameInputLayout);
        addTextWatcher(businessAliasEditText, businessAliasInputLayout);
    }

    private void initSpinner() {
        // Spinner labels are the map's keys, in the order the map iterates them. Selection 0 is
        // the first of those keys.
        ArrayList<String> aliasTitles = new ArrayList<>(Constants.UserTitleValueToId.keySet());
        aliasTitleSpinnerAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, aliasTitles);

        aliasTitleSpinner.setAdapter(aliasTitleSpinnerAdapter);
        aliasTitleSpinner.setSelection(0);
    }
    /**
     * Copies the business flag, every name field and the title from an existing alias. A business
     * alias's name is read from getFirstName, the slot save writes it to. The title id is mapped
     * to its label and then to that label's adapter position.
     */
    private void initAliasDate(UserAliasesModel selectedAlias){
        // A null alias leaves the form at its defaults.
        if (selectedAlias == null)
            return;
        businessAlias.setChecked(selectedAlias.isBusiness());
        firstNameEditText.setText(selectedAlias.getFirstName());
        middleNameEditText.setText(selectedAlias.getMiddleName());
        lastNameEditText.setText(selectedAlias.getLastName());
        businessAliasEditText.setText(selectedAlias.getFirstName());
        String title = Constants.UserTitleIdToValue.get(selectedAlias.getTitle());
        aliasTitleSpinner.setSelection(aliasTitleSpinnerAdapter.getPosition(title));
    }

    /**
     * Validates only the panel chosen by the type radio buttons. In the individual panel, first
     * and middle name failures set valid to false and checking continues. The last-name check and
     * the business checks return false at once. Because every failing field calls requestFocus,
     * the last one checked keeps the focus. For example, if both first and last name are empty,
     * the cursor ends in last name.
     */
    private boolean validateInput() {
        // Individual names are all checked so every invalid field shows its error
        boolean valid = true;
        if (individualAlias.isChecked()) {
            // Accepts only Latin-script letters, digits, spaces and the listed punctuation. The
            // trailing * also matches an empty string, so emptiness is checked separately. For
            // example, "O'Neil-Smith" passes, while a name written in Cyrillic letters fails.
            String regex = "^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(\\<\\>^` \\/\\\\]*$";
            if (isEmpty(firstNameEditText.getText().toString())) {
                firstNameInputLayout.setError(getString(R.string.empty_field));
                firstNameInputLayout.requestFocus();
                valid = false;

            } else {
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(firstNameEditText.getText().toString());

                if (!m.matches()) {

                    firstNameInputLayout.setError(getString(R.string.name_available_format));
                    firstNameInputLayout.requestFocus();
                    valid = false;
                }
            }
            // Middle name is optional. An empty or blank value skips the check, and only a typed
            // value must match the pattern.
            if (!isEmpty(middleNameEditText.getText().toString())) {
                Pattern pMiddleName = Pattern.compile(regex);
                Matcher mMiddleName = pMiddleName.matcher(middleNameEditText.getText().toString());

                if (!mMiddleName.matches()) {
                    middleNameInputLayout.setError(getString(R.string.name_available_format));
                    middleNameInputLayout.requestFocus();
                    valid = false;
                }
            }

            // Returning here skips the pattern check, so an empty last name shows only the
            // empty-field error.
            if (isEmpty(lastNameEditText.getText().toString())) {
                lastNameInputLayout.setError(getString(R.string.empty_field));
                lastNameInputLayout.requestFocus();
                return false;
            }
            Pattern pLName = Pattern.compile(regex);
            Matcher mLName = pLName.matcher(lastNameEditText.getText().toString());

            if (!mLName.matches()) {
                lastNameInputLayout.setError(getString(R.string.name_available_format));
                lastNameInputLayout.requestFocus();
                return false;
            }
        } else {
            // A business alias has a single field, so the first failure returns at once.
            if (isEmpty(businessAliasEditText.getText().toString())) {
                businessAliasInputLayout.setError(getString(R.string.empty_field));
                businessAliasInputLayout.requestFocus();
                return false;
            }
            String regex = "^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(\\<\\>^` \\/\\\\]*$";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(businessAliasEditText.getText().toString());

            if (!m.matches()) {

                businessAliasInputLayout.setError(getString(R.string.name_available_format));
                businessAliasInputLayout.requestFocus();
                return false;
            }
        }

        return valid;
    }

    @Override
    public void close() {
        // RESULT_OK with an empty intent tells the launching screen that the alias was saved. No
        // data goes back with it.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showNameError(String message) {
        // A duplicate full name cannot be pinned to one field, so both required individual name
        // fields show the message. lastNameInputLayout requests focus last and keeps it.
        if(individualAlias.isChecked()){
            firstNameInputLayout.setError(message);
            firstNameInputLayout.requestFocus();
            lastNameInputLayout.setError(message);
            lastNameInputLayout.requestFocus();
        }else {
            businessAliasInputLayout.setError(message);
            businessAliasInputLayout.requestFocus();
        }
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showProgress(boolean show) {
        // Built once and kept for reuse. cancelable(false) stops the user from dismissing it
        // during a request, so only showProgress(false) closes it.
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

    public boolean isEmpty(String text) {
        // Whitespace-only text counts as empty: "   " trims to length 0, so this returns true. The
        // argument must not be null; callers pass getText().toString().
        return text.isEmpty() || text.trim().length() == 0;
    }


    void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input service is unavailable or no view has focus, because
        // the window token comes from the focused view.
        if (inputMethodManager != null && getWindow().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

}
