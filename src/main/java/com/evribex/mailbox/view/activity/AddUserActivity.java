/*
 * Screen for creating a user, or for editing one passed in the intent under "EXTRA_USER".
 * Depending on the user-type radio group, it shows either personal-name fields or a single
 * business-name field. onCreate binds views, wires listeners, builds the title spinner and asks
 * the presenter for timezones, which arrive later through setTimezones; in edit mode it also fills
 * the form and hides the type selector. Saving validates every field locally, then hands the
 * values to the presenter's addUser or updateUser. Delete and restore also go through the
 * presenter, whose callbacks swap the two menu items and set userEdited, so leaving the screen
 * afterwards reports RESULT_OK.
 */
package com.evribex.mailbox.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.TimezoneModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.AddUserPresenter;
import com.evribex.mailbox.utils.Constants;
import com.evribex.mailbox.view.AddUserView;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class AddUserActivity extends BaseActivity implements AddUserView {


    /**
     * Views
     **/
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.emailInputLayout)
    TextInputLayout emailInputLayout;
    @BindView(R.id.emailEditText)
    TextInputEditText emailEditText;
    @BindView(R.id.userTypeRadioGroup)
    RadioGroup userTypeRadioGroup;
    @BindView(R.id.individualUser)
    RadioButton individualUser;
    @BindView(R.id.businessUser)
    RadioButton businessUser;
    @BindView(R.id.individualUserLayout)
    ConstraintLayout individualUserLayout;
    @BindView(R.id.businessUserLayout)
    ConstraintLayout businessUserLayout;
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
    @BindView(R.id.businessInputLayout)
    TextInputLayout businessInputLayout;
    @BindView(R.id.businessEditText)
    TextInputEditText businessEditText;
    @BindView(R.id.phoneInputLayout)
    TextInputLayout phoneInputLayout;
    @BindView(R.id.phoneEditText)
    TextInputEditText phoneEditText;
    @BindView(R.id.alternatePhoneInputLayout)
    TextInputLayout alternatePhoneInputLayout;
    @BindView(R.id.alternatePhoneEditText)
    TextInputEditText alternatePhoneEditText;
    @BindView(R.id.userTitleSpinner)
    Spinner userTitleSpinner;
    @BindView(R.id.timezoneSpinner)
    Spinner timezoneSpinner;
    @BindView(R.id.adminCheckBox)
    CheckBox adminCheckBox;

    /**
     * Menus
     **/
    MenuItem deleteMenuItem;
    /**
     * Both items are looked up in onCreateOptionsMenu and stay null until the menu exists, which
     * is why every callback null-checks them before changing visibility.
     */
    MenuItem restoreMenuItem;

    /**
     * Other views
     **/
    MaterialDialog progressDialog;

    /**
     * Presenter
     **/
    AddUserPresenter presenter;

    /**
     * Objects
     **/
    ArrayAdapter<String> userTitleSpinnerAdapter;
    /**
     * User being edited, read from the intent extra; it stays null in add mode, and that null is
     * what the menu setup and setTimezones use to tell the two modes apart.
     */
    UserModel selectedUser;

    /**
     * Flags
     **/
    boolean editUserMode = false;
    /**
     * Set once a deactivate or restore succeeds; onBackPressed then finishes through close() so
     * the caller receives RESULT_OK.
     */
    boolean userEdited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_user);

        // Must run right after setContentView: every init call below reads the bound view fields,
        // which are null before binding.
        ButterKnife.bind(this);
        initToolbar();
        // Only switches which field group is visible; validation and save read
        // individualUser.isChecked() themselves to pick the same group.
        userTypeRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.individualUser) {
                individualUserLayout.setVisibility(View.VISIBLE);
                businessUserLayout.setVisibility(View.GONE);
            } else if (checkedId == R.id.businessUser) {
                individualUserLayout.setVisibility(View.GONE);
                businessUserLayout.setVisibility(View.VISIBLE);
            }
        });
        initEditTexts();
        initSpinner();
        presenter = new AddUserPresenter(AddUserActivity.this, AddUserActivity.this);
        // The request is answered later through setTimezones, so the timezone spinner stays empty
        // until the presenter responds.
        presenter.getTimezones();

        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("EXTRA_USER") != null) {
            editUserMode = true;
            selectedUser = (UserModel) getIntent().getExtras().getSerializable("EXTRA_USER");
            // Runs after initSpinner because initUserDate looks up the title position in
            // userTitleSpinnerAdapter, which initSpinner creates.
            initUserDate(selectedUser);
            userTypeRadioGroup.setVisibility(View.GONE);
            toolbar.setTitle(getString(R.string.edit_user));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_edit_user, menu);
        deleteMenuItem = menu.findItem(R.id.action_delete);
        restoreMenuItem = menu.findItem(R.id.action_restore);
        // The logged-in user is read back from preferences under "USER_OBJECT". Only when that
        // user is not restorable does this code make either item visible: delete for a selected
        // user who is not restorable, restore for one who is. In add mode selectedUser is null, so
        // this code makes neither visible.
        if (!((UserModel) new Preferences(AddUserActivity.this).getPreferenceObject("USER_OBJECT", UserModel.class)).isRestorable()) {
            if (selectedUser != null && !selectedUser.isRestorable() && deleteMenuItem != null) {
                deleteMenuItem.setVisible(true);
            } else if (selectedUser != null && selectedUser.isRestorable() && restoreMenuItem != null) {
                restoreMenuItem.setVisible(true);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_save:
                if (validateInput()) {
                    hideKeyboard();
                    UserModel userModel = (UserModel) new Preferences(AddUserActivity.this).getPreferenceObject("USER_OBJECT", UserModel.class);
                    // 0 = individual, 1 = business
                    int type = !individualUser.isChecked() ? 1 : 0;
                    // Turns the displayed title text back into its id through
                    // Constants.UserTitleValueToId; 0 is used only when the spinner has no
                    // selection.
                    int userTitleId = userTitleSpinner.getSelectedItem() != null ? Constants.UserTitleValueToId.get(userTitleSpinner.getSelectedItem().toString()) : 0;
                    // Timezone ids are taken as spinner position plus one, e.g. the first entry at
                    // position 0 is sent as id 1; setTimezones applies the reverse subtraction.
                    int timeZoneId = timezoneSpinner.getSelectedItemPosition() + 1;
                    // New users are created under the logged-in user's account id, while edits
                    // target selectedUser's code number.
                    if (!editUserMode) {
                        if (type == 0) {
                            presenter.addUser(
                                    userModel.getAccount().getId(), type, userTitleId,
                                    emailEditText.getText().toString(),
                                    firstNameEditText.getText().toString(), middleNameEditText.getText().toString(),
                                    lastNameEditText.getText().toString(), phoneEditText.getText().toString(),
                                    alternatePhoneEditText.getText().toString(), timeZoneId, adminCheckBox.isChecked());
                        } else {
                            // For a business, the business name travels in the first-name slot,
                            // with null for title, middle name and last name.
                            presenter.addUser(
                                    userModel.getAccount().getId(), type, null, emailEditText.getText().toString(),
                                    businessEditText.getText().toString(), null,
                                    null, phoneEditText.getText().toString(),
                                    alternatePhoneEditText.getText().toString(), timeZoneId, adminCheckBox.isChecked());
                        }

                    } else {
                        if (type == 0) {
                            presenter.updateUser(
                                    selectedUser.getUser_code_num(), userTitleId, emailEditText.getText().toString(),
                                    firstNameEditText.getText().toString(), middleNameEditText.getText().toString(),
                                    lastNameEditText.getText().toString(), phoneEditText.getText().toString(),
                                    alternatePhoneEditText.getText().toString(), timeZoneId, adminCheckBox.isChecked());

                        } else {
                            presenter.updateUser(
                                    selectedUser.getUser_code_num(), null, emailEditText.getText().toString(),
                                    businessEditText.getText().toString(), null,
                                    null, phoneEditText.getText().toString(),
                                    alternatePhoneEditText.getText().toString(), timeZoneId, adminCheckBox.isChecked());
                        }
                    }
                }
                // Consumes the event even when validation fails, leaving the field errors on
                // screen for the user to correct.
                return true;
            case R.id.action_delete:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AddUserActivity.this);
                // Deactivation happens only from the positive button; the user's full name fills
                // both placeholders of the warning string.
                dialogBuilder.setTitle(R.string.please_confirm)
                        .setMessage(getString(R.string.deactivate_user_warning, selectedUser.getFull_name(), selectedUser.getFull_name()))
                        .setPositiveButton(R.string.ok, (dialog, i) -> presenter.deactivateUser(selectedUser))
                        .setNeutralButton(R.string.cancel, (dialog, i) -> dialog.cancel());
                dialogBuilder.show();
                return true;
            case R.id.action_restore:
                presenter.restoreUser(selectedUser);
                return true;
            case android.R.id.home:
                // Routes the toolbar arrow through onBackPressed so the userEdited result handling
                // applies to it as well.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (userEdited) {
            close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Init views
     **/
    private void initToolbar() {
        // Uses the bound toolbar, so it depends on ButterKnife.bind having run first in onCreate.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(getString(R.string.add_user));
    }

    /**
     * Attaches a watcher pairing each edit text with its layout; the seven pairs match the fields
     * that validateInput can flag.
     */
    private void initEditTexts() {
        addTextWatcher(emailEditText, emailInputLayout);
        addTextWatcher(firstNameEditText, firstNameInputLayout);
        addTextWatcher(middleNameEditText, middleNameInputLayout);
        addTextWatcher(lastNameEditText, lastNameInputLayout);
        addTextWatcher(businessEditText, businessInputLayout);
        addTextWatcher(phoneEditText, phoneInputLayout);
        addTextWatcher(alternatePhoneEditText, alternatePhoneInputLayout);
    }

    private void initSpinner() {
        ArrayList<String> userTitleList = new ArrayList<>();
        // The spinner lists the keys of Constants.UserTitleValueToId in that map's iteration
        // order, and setSelection(0) preselects the first of them.
        for (String title : Constants.UserTitleValueToId.keySet()) {
            userTitleList.add(title);
        }
        userTitleSpinnerAdapter = new ArrayAdapter<>(AddUserActivity.this, android.R.layout.simple_spinner_dropdown_item, userTitleList);
        userTitleSpinner.setAdapter(userTitleSpinnerAdapter);
        userTitleSpinner.setSelection(0);
    }

    private void initUserDate(UserModel selectedUser) {
        if (selectedUser == null) return;

        // Checking businessUser for a business record fires the radio group listener, so the
        // visible layout follows the stored type.
        businessUser.setChecked(selectedUser.isBusiness());
        emailEditText.setText(selectedUser.getEmail());
        firstNameEditText.setText(selectedUser.getFirst_name());
        middleNameEditText.setText(selectedUser.getMiddle_name());
        lastNameEditText.setText(selectedUser.getLast_name());
        // The business field is filled from the first name, mirroring how save sends a business
        // name in the first-name slot.
        businessEditText.setText(selectedUser.getFirst_name());
        phoneEditText.setText(selectedUser.getPhone());
        alternatePhoneEditText.setText(selectedUser.getAlternate_phone());
        adminCheckBox.setChecked(selectedUser.isAdmin());
        // Converts the stored title id to its display text, then to the adapter position of that
        // text.
        String titleValue = Constants.UserTitleIdToValue.get(selectedUser.getTitle_id());
        userTitleSpinner.setSelection(userTitleSpinnerAdapter.getPosition(titleValue));
    }

    private boolean validateInput() {
        // Checks every field instead of stopping at the first failure, so all errors appear at
        // once. Each failing field also requests focus, leaving focus on the last failure in check
        // order. Only the group matching the selected user type is checked.
        boolean valid = true;
        if (isEmpty(emailEditText.getText().toString())) {
            emailInputLayout.setError(getString(R.string.empty_field));
            emailInputLayout.requestFocus();
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
            emailInputLayout.setError(getString(R.string.invalid_format));
            emailInputLayout.requestFocus();
            valid = false;
        }
        if (individualUser.isChecked()) {
            if (isEmpty(firstNameEditText.getText().toString())) {
                firstNameInputLayout.setError(getString(R.string.empty_field));
                firstNameInputLayout.requestFocus();
                valid = false;
            } else if (!Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(firstNameEditText.getText().toString()).matches()) {
                firstNameInputLayout.setError(getString(R.string.name_available_format));
                firstNameInputLayout.requestFocus();
                valid = false;
            }
            // Middle name is optional: it is format-checked only when it is not blank.
            if (!isEmpty(middleNameEditText.getText().toString()) && !Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(middleNameEditText.getText().toString()).matches()) {
                middleNameInputLayout.setError(getString(R.string.name_available_format));
                middleNameInputLayout.requestFocus();
                valid = false;
            }
            if (isEmpty(lastNameEditText.getText().toString())) {
                lastNameInputLayout.setError(getString(R.string.empty_field));
                lastNameInputLayout.requestFocus();
                valid = false;
            } else if (!Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(lastNameEditText.getText().toString()).matches()) {
                lastNameInputLayout.setError(getString(R.string.name_available_format));
                lastNameInputLayout.requestFocus();
                valid = false;
            }
        } else {
            if (isEmpty(businessEditText.getText().toString())) {
                businessInputLayout.setError(getString(R.string.empty_field));
                businessInputLayout.requestFocus();
                valid = false;
            } else if (!Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(businessEditText.getText().toString()).matches()) {
                businessInputLayout.setError(getString(R.string.name_available_format));
                businessInputLayout.requestFocus();
                valid = false;
            }
        }
        // Phone numbers are optional; when present they may hold only letters, digits, space,
        // hyphen, dot, plus and brackets, e.g. "+1 (555) 0100" passes while "555#1" fails.
        if (!isEmpty(phoneEditText.getText().toString()) && !Pattern.compile("^[a-zA-Z0-9-.+()\\[\\]{} ]*$").matcher(phoneEditText.getText().toString()).matches()) {
            phoneInputLayout.setError(getString(R.string.phone_validation));
            phoneInputLayout.requestFocus();
            valid = false;
        }
        if (!isEmpty(alternatePhoneEditText.getText().toString()) && !Pattern.compile("^[a-zA-Z0-9-.+()\\[\\]{} ]*$").matcher(alternatePhoneEditText.getText().toString()).matches()) {
            alternatePhoneInputLayout.setError(getString(R.string.phone_validation));
            alternatePhoneInputLayout.requestFocus();
            valid = false;
        }
        return valid;
    }

    @Override
    public void setTimezones(ArrayList<TimezoneModel> timezones) {
        // Names are listed in the order received, so a spinner position maps back to a timezone
        // only if that order matches the ids.
        ArrayList<String> timezoneNames = new ArrayList<>();
        for (TimezoneModel model : timezones) {
            timezoneNames.add(model.getName());
        }
        ArrayAdapter<String> timezoneSpinnerAdapter = new ArrayAdapter<>(AddUserActivity.this, android.R.layout.simple_spinner_dropdown_item, timezoneNames);
        timezoneSpinner.setAdapter(timezoneSpinnerAdapter);
        timezoneSpinner.setSelection(0);
        if (selectedUser != null) {
            // In edit mode this overrides the default with the stored zone, e.g. time_zone_id 3
            // selects position 2.
            timezoneSpinner.setSelection(selectedUser.getTime_zone_id() - 1);
        }
    }


    @Override
    public void onUserDeactivated() {
        // Swaps delete for restore so the menu reflects the new state without reloading.
        userEdited = true;
        if (deleteMenuItem != null) {
            deleteMenuItem.setVisible(false);
        }
        if (restoreMenuItem != null) {
            restoreMenuItem.setVisible(true);
        }
    }

    @Override
    public void onUserRestored() {
        // Reverse of onUserDeactivated: restore is hidden and delete is shown again.
        userEdited = true;
        if (deleteMenuItem != null) {
            deleteMenuItem.setVisible(true);
        }
        if (restoreMenuItem != null) {
            restoreMenuItem.setVisible(false);
        }
    }

    @Override
    public void showToastMessage(int messageID) {
        Toast.makeText(AddUserActivity.this, messageID, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(AddUserActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        // The dialog is built lazily on first use and reused afterwards; cancelable(false) keeps
        // the user from dismissing it while a request runs.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(AddUserActivity.this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (show) progressDialog.show();
        else progressDialog.dismiss();
    }

    @Override
    public void showEmailError(String message) {
        emailInputLayout.setError(message);
        emailInputLayout.requestFocus();
    }

    @Override
    public void showNameError(String message) {
        // For individuals the same message goes on both first and last name, and focus ends on the
        // last-name field because it is set second.
        if (individualUser.isChecked()) {
            firstNameInputLayout.setError(message);
            firstNameInputLayout.requestFocus();
            lastNameInputLayout.setError(message);
            lastNameInputLayout.requestFocus();
        } else {
            businessInputLayout.setError(message);
            businessInputLayout.requestFocus();
        }
    }

    @Override
    public void close() {
        // Reports RESULT_OK with an empty intent and finishes the screen.
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    public boolean isEmpty(String value) {
        // Whitespace-only input counts as empty, e.g. "   " trims to length 0; the value must be
        // non-null, since isEmpty() is called on it directly.
        return value.isEmpty() || value.trim().length() == 0;
    }

    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Does nothing when the input service is unavailable or no view has focus, since the
        // window token comes from the focused view.
        if (imm != null && getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
