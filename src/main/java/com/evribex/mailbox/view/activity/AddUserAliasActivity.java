/*
 * Screen for adding or editing a recipient alias of a user, either as an individual (title plus
 * first, middle and last name) or as a business (one name). onCreate binds the views, lets the
 * radio group swap which form is shown, fills the title spinner, creates the presenter, then reads
 * the user and an optional alias from the intent extras. An alias extra switches the screen to
 * edit mode: the fields are prefilled and the type choice is hidden. The save menu item runs
 * validateInput and then passes the field values to the presenter's addAlias or updateAlias. The
 * presenter answers through the view callbacks for progress, errors, toasts and close, which
 * returns RESULT_OK to the caller.
 */
package com.evribex.mailbox.view.activity;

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
import com.evribex.mailbox.model.model.UserAliasesModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.presenter.AddUserAliasPresenter;
import com.evribex.mailbox.utils.Constants;
import com.evribex.mailbox.view.AddUserAliasView;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class AddUserAliasActivity extends BaseActivity implements AddUserAliasView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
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

    @BindView(R.id.aliasTitleSpinner)
    Spinner aliasTitleSpinner;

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

    /**
     * Built by initSpinner from the title map's keys. initAliasDate looks up title positions in
     * it, so initSpinner must run before any prefill.
     */
    ArrayAdapter<String> aliasTitleSpinnerAdapter;

    MaterialDialog progressDialog;
    /**
     * Created in onCreate before the extras are read, so it exists before any save can happen.
     */
    AddUserAliasPresenter presenter;

    /**
     * Read from EXTRA_USER and stays null if that extra is absent. Only its code number is used,
     * and only when adding an alias.
     */
    private UserModel selectedUser;
    // Set when an existing alias is passed in for editing
    private boolean editAliasMode = false;

    /**
     * Alias received through EXTRA_ALIAS; its id is the key passed to updateAlias in edit mode.
     */
    private UserAliasesModel selectedAlias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_alias);
        // Must come before any use of the view fields, which are filled by
        // AddUserAliasActivity_ViewBinding.
        ButterKnife.bind(this);

        initToolbar();

        // Registered before the prefill so that when initAliasDate checks businessAlias, this
        // listener fires and shows the business form instead of the individual one.
        aliasTypeRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.individualAlias) {
                individualAliasLayout.setVisibility(View.VISIBLE);
                businessAliasLayout.setVisibility(View.GONE);
            } else if (checkedId == R.id.businessAlias) {
                individualAliasLayout.setVisibility(View.GONE);
                businessAliasLayout.setVisibility(View.VISIBLE);
            }
        });

        initEditTexts();
        // Runs before the extras are read, because initAliasDate needs the adapter to map a stored
        // title to a spinner position.
        initSpinner();

        presenter = new AddUserAliasPresenter(this, this);

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getSerializable("EXTRA_USER") != null) {
                selectedUser = (UserModel) getIntent().getExtras().getSerializable("EXTRA_USER");
            }
        }

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getSerializable("EXTRA_ALIAS") != null) {
                // Edit mode is chosen only by the presence of EXTRA_ALIAS; EXTRA_USER plays no
                // part in it.
                editAliasMode = true;
                selectedAlias = (UserAliasesModel) getIntent().getExtras().getSerializable("EXTRA_ALIAS");
                initAliasDate(selectedAlias);

                // The type cannot be changed while editing, which matches updateAlias taking no
                // type argument.
                aliasTypeRadioGroup.setVisibility(View.GONE);

                // Replaces the add title that initToolbar set earlier in onCreate.
                toolbar.setTitle(getString(R.string.edit_recipient));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_edit_user, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save:

                if (validateInput()) {
                    hideKeyboard();

                    // 0 means individual and 1 means business; any state where individual is not
                    // checked counts as business.
                    int aliasType = individualAlias.isChecked() ? 0 : 1;

                    // Stays 0 if the spinner has no selection. Otherwise the shown text is mapped
                    // back to its id through the same map whose keys filled the spinner.
                    int title = 0;
                    if (aliasTitleSpinner.getSelectedItem() != null) {
                        title = Constants.UserTitleValueToId.get(aliasTitleSpinner.getSelectedItem().toString());
                    }

                    // Call action add alias
                    if (!editAliasMode) {
                        // A business alias sends its name in the first-name slot, with null for
                        // title, middle name and last name.
                        if (aliasType == 0) {
                            presenter.addAlias(selectedUser.getUser_code_num(), aliasType, title, firstNameEditText.getText().toString(), middleNameEditText.getText().toString(), lastNameEditText.getText().toString());
                        } else
                            presenter.addAlias(selectedUser.getUser_code_num(), aliasType, null, businessAliasEditText.getText().toString(), null, null);
                    }
                    // Call action edit alias
                    else {
                        // Mirrors the add branch, but targets the existing alias id instead of the
                        // user's code number.
                        if (aliasType == 0)
                            presenter.updateAlias(selectedAlias.getId(), title, firstNameEditText.getText().toString(), middleNameEditText.getText().toString(), lastNameEditText.getText().toString());
                        else
                            presenter.updateAlias(selectedAlias.getId(), null, businessAliasEditText.getText().toString(), null, null);
                    }
                }
                // The item is consumed even when validation fails; the field errors stay visible
                // for the user to fix.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(getString(R.string.add_recipient));
    }

    /**
     * Each field's error disappears as soon as its text changes.
     */
    private void initEditTexts() {
        addTextWatcher(firstNameEditText, firstNameInputLayout);
        addTextWatcher(middleNameEditText, middleNameInputLayout);
        addTextWatcher(lastNameEditText, lastNameInputLayout);
        addTextWatcher(businessAliasEditText, businessAliasInputLayout);
    }

    private void initSpinner() {
        // Titles appear in the key iteration order of the map, and position 0 is the default
        // selection.
        ArrayList<String> titleList = new ArrayList<>(Constants.UserTitleValueToId.keySet());
        aliasTitleSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, titleList);
        aliasTitleSpinner.setAdapter(aliasTitleSpinnerAdapter);
        aliasTitleSpinner.setSelection(0);
    }

    /**
     * Fills both forms from the alias. The business name is read from the first name, just as save
     * sends it.
     */
    private void initAliasDate(UserAliasesModel alias) {
        if (alias == null)
            return;

        businessAlias.setChecked(alias.isBusiness());
        firstNameEditText.setText(alias.getFirstName());
        middleNameEditText.setText(alias.getMiddleName());
        lastNameEditText.setText(alias.getLastName());
        businessAliasEditText.setText(alias.getFirstName());

        // Maps the stored title id to its text and then to that text's position in the adapter.
        String titleText = Constants.UserTitleIdToValue.get(alias.getTitle());
        aliasTitleSpinner.setSelection(aliasTitleSpinnerAdapter.getPosition(titleText));
    }

    /**
     * Checks only the fields of the type currently checked. Every failing field gets an error and
     * requests focus, so the last failing one keeps focus: with first and last name both blank,
     * both show errors and focus ends on last name.
     */
    private boolean validateInput() {
        boolean valid = true;
        // The whole value may contain only Latin-script letters, digits, spaces and the listed
        // punctuation. The star would accept an empty string, but blankness is checked first.
        String regex = "^[\\p{Latin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$";

        //Check individualAlias
        if (individualAlias.isChecked()) {
            if (isEmpty(firstNameEditText.getText().toString())) {
                firstNameInputLayout.setError(getString(R.string.empty_field));
                firstNameInputLayout.requestFocus();
                valid = false;
            } else if (!Pattern.compile(regex).matcher(firstNameEditText.getText().toString()).matches()) {
                firstNameInputLayout.setError(getString(R.string.name_available_format));
                firstNameInputLayout.requestFocus();
                valid = false;
            }

            // The middle name is optional: it is checked against the pattern only when it is not
            // blank.
            if (!isEmpty(middleNameEditText.getText().toString())) {
                if (!Pattern.compile(regex).matcher(middleNameEditText.getText().toString()).matches()) {
                    middleNameInputLayout.setError(getString(R.string.name_available_format));
                    middleNameInputLayout.requestFocus();
                    valid = false;
                }
            }

            if (isEmpty(lastNameEditText.getText().toString())) {
                lastNameInputLayout.setError(getString(R.string.empty_field));
                lastNameInputLayout.requestFocus();
                valid = false;
            } else if (!Pattern.compile(regex).matcher(lastNameEditText.getText().toString()).matches()) {
                lastNameInputLayout.setError(getString(R.string.name_available_format));
                lastNameInputLayout.requestFocus();
                valid = false;
            }

        } else {
            if (isEmpty(businessAliasEditText.getText().toString())) {
                businessAliasInputLayout.setError(getString(R.string.empty_field));
                businessAliasInputLayout.requestFocus();
                valid = false;
            } else if (!Pattern.compile(regex).matcher(businessAliasEditText.getText().toString()).matches()) {
                businessAliasInputLayout.setError(getString(R.string.name_available_format));
                businessAliasInputLayout.requestFocus();
                valid = false;
            }

        }

        return valid;
    }

    /**
     * The result intent carries no data; the caller learns only that the save succeeded.
     */
    @Override
    public void close() {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Reports a name error from the presenter. For an individual, both first and last name show
     * it, and last name ends up with focus.
     */
    @Override
    public void showNameError(String errMsg) {
        if (individualAlias.isChecked()) {
            firstNameInputLayout.setError(errMsg);
            firstNameInputLayout.requestFocus();
            lastNameInputLayout.setError(errMsg);
            lastNameInputLayout.requestFocus();
        } else {
            businessAliasInputLayout.setError(errMsg);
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

    /**
     * The dialog is built on first use and reused afterwards. It cannot be cancelled, so the user
     * cannot dismiss it while a request is running.
     */
    @Override
    public void showProgress(boolean isShow) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (isShow)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    /**
     * Returns true for "" and for whitespace-only text such as "   ". The argument must be
     * non-null, which getText().toString() ensures here.
     */
    public boolean isEmpty(String str) {
        return (str.isEmpty()) || (str.trim().length() == 0);
    }

    /**
     * Uses the window token of the focused view and does nothing when no view has focus.
     */
    void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && getWindow().getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

}
