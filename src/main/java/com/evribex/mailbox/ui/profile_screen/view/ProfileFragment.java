/*
 * Runs the profile edit screen: on creation it asks the presenter for the current user and for the
 * timezone list, and the presenter answers through showUser and setTimezones in either order. A
 * shared toggle, initialRequestsCompleted, holds the form hidden until both answers are in,
 * because the spinner selection needs both the list and the user's timezone id. The loaded user
 * decides which name fields and business-name controls are shown. Save checks the visible fields
 * locally, then sends a user update and, when the business name is editable, an account update.
 * The progress dialog closes only after every request sent has reported completion.
 */
package com.evribex.mailbox.ui.profile_screen.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.AccountModel;
import com.evribex.mailbox.model.model.TimezoneModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.profile_screen.presenter.ProfilePresenter;
import com.evribex.mailbox.ui.profile_screen.presenter.ProfilePresenterImp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfileFragment extends Fragment implements ProfileFragmentView {

    @BindView(R.id.timezone)
    Spinner timezone;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    @BindView(R.id.username_layout)
    TextInputLayout usernameLayout;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.fname_layout)
    TextInputLayout fnameLayout;
    @BindView(R.id.fname)
    EditText fname;
    @BindView(R.id.mname_layout)
    TextInputLayout mnameLayout;
    @BindView(R.id.mname)
    EditText mname;
    @BindView(R.id.lname_layout)
    TextInputLayout lnameLayout;
    @BindView(R.id.lname)
    EditText lname;
    @BindView(R.id.name_layout)
    TextInputLayout nameLayout;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.phone_layout)
    TextInputLayout phoneLayout;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.alternate_phone_layout)
    TextInputLayout alternatePhoneLayout;
    @BindView(R.id.alternate_phone)
    EditText alternatePhone;
    @BindView(R.id.business_name_edittext_layout)
    TextInputLayout businessNameEditTextLayout;
    @BindView(R.id.business_name_edittext)
    EditText businessNameEditText;
    @BindView(R.id.business_name_layout)
    LinearLayout businessNameLayout;
    @BindView(R.id.business_name_textview_layout)
    LinearLayout businessNameTextViewLayout;
    @BindView(R.id.business_name_textview)
    TextView businessNameTextView;
    @BindView(R.id.user_profile_layout)
    LinearLayout userProfileLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.all_name_layout)
    LinearLayout allNameLayout;

    Menu mOptionsMenu;
    /**
     * Built on first use in showProgress and reused after that, so showing and hiding always act
     * on the same dialog.
     */
    MaterialDialog mProgressDialog;
    Context context;
    UserModel user;
    ProfilePresenter mPresenter;

    /**
     * Acts as a two-step toggle rather than a plain done flag: false until the first of the two
     * initial responses arrives, true after it, and reset to false once the second response has
     * shown the form.
     */
    boolean initialRequestsCompleted;
    /**
     * False only while an account update is in flight next to the user update, so
     * onRequestCompleted knows to ignore the first completion.
     */
    boolean editRequestCompleted = true;

    @Override
    public void setAccount(AccountModel account) {
    }

    @Override
    public void setUser(UserModel user) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        getActivity().setTitle(R.string.profile);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, rootView);
        // init swipe layout
        mSwipeContainer.setRefreshing(true);
        initialRequestsCompleted = false;
        context = getActivity();
        // The presenter gets this fragment as its view, so every result below comes back through
        // the ProfileFragmentView callbacks.
        mPresenter = new ProfilePresenterImp(this);
        mPresenter.getUser(context);
        mPresenter.getTimezones(context);
        // Each field gets a watcher that hides its error as soon as the user types in it.
        initEditTexts();
        return rootView;
    }

    private void initEditTexts() {
        addTextWatcher(username, usernameLayout);
        addTextWatcher(fname, fnameLayout);
        addTextWatcher(mname, mnameLayout);
        addTextWatcher(lname, lnameLayout);
        addTextWatcher(name, nameLayout);
        addTextWatcher(businessNameEditText, businessNameEditTextLayout);
        addTextWatcher(email, emailLayout);
        addTextWatcher(phone, phoneLayout);
        addTextWatcher(alternatePhone, alternatePhoneLayout);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
        // Kept so the menu is still reachable after inflation.
        this.mOptionsMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_save) {
            // Errors from an earlier save attempt are cleared first, so only the faults in the
            // current input are shown.
            clearErrors();
            if (validInputs()) {
                showProgress(true);
                hideKeyboard();
                HashMap<String, String> userParams = new HashMap<>();
                HashMap<String, String> accountParams = new HashMap<>();
                userParams.put("phone", phone.getText().toString());
                userParams.put("alternate_phone", alternatePhone.getText().toString());
                userParams.put("email", email.getText().toString());
                userParams.put("username", username.getText().toString());

                // The visible name block decides the keys sent: an individual sends first, middle
                // and last name, and a business user's single name field goes out as first_name.
                if (allNameLayout.getVisibility() == View.VISIBLE) {
                    userParams.put("first_name", fname.getText().toString());
                    userParams.put("middle_name", mname.getText().toString());
                    userParams.put("last_name", lname.getText().toString());
                } else {
                    userParams.put("first_name", name.getText().toString());
                }

                // The editable business-name field is shown only to admins of business accounts,
                // so only they send an account update. The flag then makes onRequestCompleted wait
                // for a second completion.
                if (businessNameEditTextLayout.getVisibility() == View.VISIBLE) {
                    accountParams.put("business_name", businessNameEditText.getText().toString());
                    mPresenter.updateAccount(context, accountParams);
                    editRequestCompleted = false;
                }

                // Spinner positions start at 0 and timezone ids at 1, so the third entry (position
                // 2) is sent as "3". This is the same offset that initialRequestsCompleted
                // subtracts.
                userParams.put("timezone_id", String.valueOf(timezone.getSelectedItemPosition() + 1));
                mPresenter.updateUser(context, userParams);
            }
        }

        // Every menu item, save included, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * setErrorEnabled(false) also removes the space the error text takes up under each field, not
     * just the message.
     */
    void clearErrors() {
        usernameLayout.setError(null);
        usernameLayout.setErrorEnabled(false);
        fnameLayout.setError(null);
        fnameLayout.setErrorEnabled(false);
        mnameLayout.setError(null);
        mnameLayout.setErrorEnabled(false);
        lnameLayout.setError(null);
        lnameLayout.setErrorEnabled(false);
        nameLayout.setError(null);
        nameLayout.setErrorEnabled(false);
        businessNameEditTextLayout.setError(null);
        businessNameEditTextLayout.setErrorEnabled(false);
        emailLayout.setError(null);
        emailLayout.setErrorEnabled(false);
        phoneLayout.setError(null);
        phoneLayout.setErrorEnabled(false);
        alternatePhoneLayout.setError(null);
        alternatePhoneLayout.setErrorEnabled(false);
    }

    void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a view has focus, because its window token is the one
        // passed to the input manager.
        if (inputMethodManager != null && getActivity().getWindow().getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void showProgress(final boolean show) {
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }

        if (show) {
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showErrorDialog(int titleRes, int messageRes, int buttonRes) {
        new MaterialDialog.Builder(getActivity())
                .title(titleRes)
                .content(messageRes)
                .positiveText(buttonRes)
                .show();
    }

    @Override
    public void showSuccessDialog(final int titleRes, final int buttonRes) {
        // The first resource is shown as the dialog body, not as a title. Pressing the button
        // leaves the screen through the activity's back action.
        new MaterialDialog.Builder(getActivity())
                .content(titleRes)
                .positiveText(buttonRes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getActivity().onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void onRequestCompleted() {
        // With two requests in flight the first call only sets the flag back to true and the
        // second closes the dialog. Example: an admin of a business account saves, the user update
        // finishes and the dialog stays, then the account update finishes and it closes. With one
        // request the first call closes it.
        if (editRequestCompleted) showProgress(false);
        else editRequestCompleted = true;
    }

    @Override
    public void showUser(UserModel user) {
        // Stored so initialRequestsCompleted can read the timezone id once the list has arrived.
        this.user = user;

        // The business-name section depends on the account type, and whether it can be edited
        // depends on the admin role.
        businessNameLayout.setVisibility(user.getAccount().isBusiness() ? View.VISIBLE : View.GONE);

        if (user.getAccount().isBusiness()) {
            if (user.isAdminUser()) adminUser(user);
            else nonAdminUser(user);
        }

        // Whether one name field or three are shown depends on the user's own business flag, which
        // is checked apart from the account's.
        if (user.isBusiness()) businessUser(user);
        else individualUser(user);
        username.setText(user.getUsername());
        email.setText(user.getEmail());
        phone.setText(user.getPhone());
        alternatePhone.setText(user.getAlternatePhone());

        // Counts as one of the two initial responses.
        initialRequestsCompleted();
    }

    @Override
    public void setTimezones(ArrayList<TimezoneModel> timezones) {
        // Names keep the list's order, so a spinner position is also an index into the timezones
        // list.
        ArrayList<String> timezoneNames = getTimezones(timezones);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, timezoneNames);
        timezone.setAdapter(adapter);
        initialRequestsCompleted();
    }

    /**
     * Called once by showUser and once by setTimezones. The first call only sets the flag; the
     * second has both the adapter and the user, so it selects the user's timezone (id 5 selects
     * position 4), shows the form and stops the refresh spinner. It also disables further pull
     * gestures.
     */
    public void initialRequestsCompleted() {
        if (initialRequestsCompleted) {
            timezone.setSelection(user.getTimeZoneId() - 1);
            userProfileLayout.setVisibility(View.VISIBLE);
            mSwipeContainer.setRefreshing(false);
            mSwipeContainer.setEnabled(false);
            initialRequestsCompleted = false;
        } else initialRequestsCompleted = true;
    }

    ArrayList<String> getTimezones(ArrayList<TimezoneModel> timezones) {
        ArrayList<String> result = new ArrayList<>();
        for (TimezoneModel timezone : timezones)
            result.add(timezone.getName());
        return result;
    }

    /**
     * A business user edits one name field, filled from the first name.
     */
    void businessUser(UserModel user) {
        name.setText(user.getFirstName());
        allNameLayout.setVisibility(View.GONE);
        nameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * An individual edits first, middle and last name in separate fields.
     */
    void individualUser(UserModel user) {
        fname.setText(user.getFirstName());
        mname.setText(user.getMiddleName());
        lname.setText(user.getLastName());
        nameLayout.setVisibility(View.GONE);
        allNameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Admins get the editable business-name field and the read-only text is hidden.
     */
    void adminUser(UserModel user) {
        businessNameLayout.setVisibility(View.VISIBLE);
        businessNameTextViewLayout.setVisibility(View.GONE);
        businessNameEditTextLayout.setVisibility(View.VISIBLE);
        businessNameEditText.setText(user.getAccount().getBusiness_name());
    }

    /**
     * Other members of a business account see the business name as read-only text.
     */
    void nonAdminUser(UserModel user) {
        businessNameLayout.setVisibility(View.VISIBLE);
        businessNameTextViewLayout.setVisibility(View.VISIBLE);
        businessNameEditTextLayout.setVisibility(View.GONE);
        businessNameTextView.setText(user.getAccount().getBusiness_name());
    }

    /**
     * Checks every field instead of stopping at the first fault, so all errors appear at once.
     * Each failing field takes focus, so the last failure in check order ends up focused. Names
     * must not be blank, are limited to 60 characters and must match the Latin pattern; the middle
     * name is optional. Username and email are required and limited to 100 characters. The phone
     * numbers are optional and limited to 20 characters.
     */
    boolean validInputs() {
        boolean hasErrors = false;
        if (allNameLayout.getVisibility() == View.VISIBLE) {
            if (isEmpty(fname.getText().toString())) {
                fnameLayout.setError(getString(R.string.empty_field));
                fnameLayout.requestFocus();
                hasErrors = true;
            } else if (fname.getText().toString().length() > 60) {
                fnameLayout.setError(getString(R.string.max_60_char));
                fnameLayout.requestFocus();
                hasErrors = true;
            } else {
                // Accepts only letters of the Latin script, digits, spaces and the listed
                // punctuation. Because of the * it would also accept an empty string, but blank
                // input has already been caught above.
                Pattern patternName = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
                Matcher matcher = patternName.matcher(fname.getText().toString());
                if (!matcher.matches()) {
                    fnameLayout.setError(getString(R.string.name_available_format));
                    fnameLayout.requestFocus();
                    hasErrors = true;
                }
            }

            // The middle name may be blank; its pattern is checked only when it has text.
            if (mname.getText().toString().length() > 60) {
                mnameLayout.setError(getString(R.string.max_60_char));
                mnameLayout.requestFocus();
                hasErrors = true;
            } else if (!isEmpty(mname.getText().toString())) {
                Pattern patternName = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
                Matcher matcher = patternName.matcher(mname.getText().toString());
                if (!matcher.matches()) {
                    mnameLayout.setError(getString(R.string.name_available_format));
                    mnameLayout.requestFocus();
                    hasErrors = true;
                }
            }

            if (isEmpty(lname.getText().toString())) {
                lnameLayout.setError(getString(R.string.empty_field));
                lnameLayout.requestFocus();
                hasErrors = true;
            } else if (lname.getText().toString().length() > 60) {
                lnameLayout.setError(getString(R.string.max_60_char));
                lnameLayout.requestFocus();
                hasErrors = true;
            } else {
                Pattern patternName = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
                Matcher matcher = patternName.matcher(lname.getText().toString());
                if (!matcher.matches()) {
                    lnameLayout.setError(getString(R.string.name_available_format));
                    lnameLayout.requestFocus();
                    hasErrors = true;
                }
            }
        } else if (isEmpty(name.getText().toString())) {
            nameLayout.setError(getString(R.string.empty_field));
            nameLayout.requestFocus();
            hasErrors = true;
        } else if (name.getText().toString().length() > 60) {
            nameLayout.setError(getString(R.string.max_60_char));
            nameLayout.requestFocus();
            hasErrors = true;
        } else {
            Pattern patternName = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            Matcher matcher = patternName.matcher(name.getText().toString());
            if (!matcher.matches()) {
                nameLayout.setError(getString(R.string.name_available_format));
                nameLayout.requestFocus();
                hasErrors = true;
            }
        }

        // The pattern check in the else branch also runs when the field is hidden. An empty field
        // passes, because the pattern accepts zero characters. This pattern also allows Cyrillic
        // and Han characters, unlike the name pattern.
        if (businessNameEditTextLayout.getVisibility() == View.VISIBLE && isEmpty(businessNameEditText.getText().toString())) {
            businessNameEditTextLayout.setError(getString(R.string.empty_field));
            businessNameEditTextLayout.requestFocus();
            hasErrors = true;
        } else {
            Pattern patternBusinessName = Pattern.compile("^[\\p{IsLatin}А-Яа-яЁё\\p{IsHan}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            Matcher matcher = patternBusinessName.matcher(businessNameEditText.getText().toString());
            if (!matcher.matches()) {
                businessNameEditTextLayout.setError(getString(R.string.businessName_available_format));
                businessNameEditTextLayout.requestFocus();
                hasErrors = true;
            }
        }

        if (isEmpty(username.getText().toString())) {
            usernameLayout.setError(getString(R.string.empty_field));
            usernameLayout.requestFocus();
            hasErrors = true;
        } else if (username.getText().toString().length() > 100) {
            usernameLayout.setError(getString(R.string.max_100_char));
            usernameLayout.requestFocus();
            hasErrors = true;
        } else {
            Pattern patternUsername = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
            Matcher matcher = patternUsername.matcher(username.getText().toString());
            if (!matcher.matches()) {
                usernameLayout.setError(getString(R.string.name_available_format));
                usernameLayout.requestFocus();
                hasErrors = true;
            }
        }

        if (isEmpty(email.getText().toString())) {
            emailLayout.setError(getString(R.string.empty_field));
            emailLayout.requestFocus();
            hasErrors = true;
        } else if (email.getText().toString().length() > 100) {
            emailLayout.setError(getString(R.string.max_100_char));
            emailLayout.requestFocus();
            hasErrors = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
            emailLayout.setError(getString(R.string.invalid_format));
            emailLayout.requestFocus();
            hasErrors = true;
        }

        // There is no required check: an empty phone passes, since the pattern accepts zero
        // characters.
        if (phone.getText().toString().length() > 20) {
            phoneLayout.setError(getString(R.string.max_20_char));
            phoneLayout.requestFocus();
            hasErrors = true;
        } else {
            // Allows ASCII letters, digits, spaces and a few separators and brackets.
            Pattern patternPhone = Pattern.compile("^[a-zA-Z0-9-.+()\\[\\]{} ]*$");
            Matcher matcher = patternPhone.matcher(phone.getText().toString());
            if (!matcher.matches()) {
                phoneLayout.setError(getString(R.string.phone_validation));
                phoneLayout.requestFocus();
                hasErrors = true;
            }
        }

        if (alternatePhone.getText().toString().length() > 20) {
            alternatePhoneLayout.setError(getString(R.string.max_20_char));
            alternatePhoneLayout.requestFocus();
            hasErrors = true;
        } else {
            Pattern patternPhone = Pattern.compile("^[a-zA-Z0-9-.+()\\[\\]{} ]*$");
            Matcher matcher = patternPhone.matcher(alternatePhone.getText().toString());
            if (!matcher.matches()) {
                alternatePhoneLayout.setError(getString(R.string.phone_validation));
                alternatePhoneLayout.requestFocus();
                hasErrors = true;
            }
        }

        return !hasErrors;
    }

    boolean isEmpty(String value) {
        // Whitespace-only text counts as empty: "   " trims to length 0 and returns true.
        return value.isEmpty() || value.trim().length() == 0;
    }

    @Override
    public void showToastMessage(int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNoInternetConnection() {
        showToastMessage(R.string.error_no_internet_connection);
        // The inline progress bar is hidden so the screen does not keep showing progress after the
        // request has failed.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFieldError(int fieldId, int message) {
        // Maps a server-reported field to its layout. Only email, first name and last name are
        // handled; any other id is ignored.
        switch (fieldId) {
            case R.id.email:
                emailLayout.setError(getString(message));
                break;
            case R.id.fname:
                fnameLayout.setError(getString(message));
                break;
            case R.id.lname:
                lnameLayout.setError(getString(message));
                break;
        }
    }

    private void addTextWatcher(EditText textField, final TextInputLayout layout) {
        textField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing in a field hides the error validation left on it, without clearing the
                // other fields' errors.
                layout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
