/*
 * Runs a multi-step wizard for USPS Form 1583. The presenter first loads timezones and the current
 * user. It then either pages through every user (for admins) or uses the current user alone, and
 * only after that builds the ordered list of step fragments. The menu's next item moves forward
 * only after the current step validates and saves its input, and back saves the step and returns
 * to the previous one. Countries, states, addresses, officers and settings arrive through
 * UspsFormView callbacks and are stored in an activity-scoped UspsFormViewModel. The last step
 * triggers online or local notarization through NotarizeListener, and a local file is written
 * through a system create-document picker whose stream goes back to the presenter.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.NotarizeListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.model.NotarizeModel;
import com.evribex.mailbox.model.model.StateModel;
import com.evribex.mailbox.model.model.TimezoneModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;
import com.evribex.mailbox.ui.usps_screens.presenter.UspsFormPresenter;
import com.evribex.mailbox.ui.usps_screens.presenter.UspsFormPresenterImp;
import com.evribex.mailbox.ui.usps_screens.view_model.UspsFormViewModel;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class UspsFormActivity extends BaseActivityJava implements UspsFormView, NotarizeListener {

    /**
     * Request code that lets onActivityResult recognise the result of the create-document picker
     * started in createNotarizeFile.
     */
    private static final int CREATE_NOTARIZE_FILE = 1;
    @BindView(R.id.uspsToolbar)
    Toolbar uspsToolbar;
    @BindView(R.id.uspsFragmentContainer)
    FrameLayout uspsFragmentContainer;
    /**
     * Kept so refreshView can toggle the next item later; it stays null until onCreateOptionsMenu
     * has run.
     */
    Menu menu;
    /**
     * Filled by setTimezones and read by generateNotarizeModel, so it must have arrived before any
     * notarize action.
     */
    ArrayList<TimezoneModel> timezones;
    UspsFormViewModel uspsFormViewModel;
    private UspsFormPresenter presenter;
    private MaterialDialog progressDialog;
    /**
     * Ordered wizard steps, filled once by initFragments; currentStep indexes into this list.
     */
    private List<UspsFragment> fragmentList = new ArrayList<>();
    private int currentStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usps_form);
        ButterKnife.bind(this);
        initToolbar();
        // The spinner stays up while the user list loads; initFragments or the failure callback
        // dismisses it.
        showProgress(true);
        presenter = new UspsFormPresenterImp(this, this);
        presenter.getTimezones();
        // The view model does not exist until setCurrentUser calls initViewModel, so the other
        // callbacks that write to it must come after this one.
        presenter.getCurrentUser();
    }

    private void initViewModel() {
        // Scoped to this activity, so every step sees the same data; the title LiveData drives the
        // toolbar title from here on.
        uspsFormViewModel = ViewModelProviders.of(this).get(UspsFormViewModel.class);
        uspsFormViewModel.getActivityTitle().observe(this, uspsToolbar::setTitle);
        UserModel userModel = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        uspsFormViewModel.setCurrentUser(userModel);
    }

    private void initToolbar() {
        setSupportActionBar(uspsToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
        uspsToolbar.setTitle("USPS");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        this.menu = menu;
        // If this runs before the steps exist, the list is empty and size-1 is -1, so the item
        // stays visible; with five steps it is hidden on step 4.
        if (currentStep == fragmentList.size() - 1)
            menu.findItem(R.id.action_next).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_next) {
            nextStep();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds 4 steps, or 5 when the user is an admin of a business account (relationships,
     * addresses, business info, ID documents, generate forms); the last step gets this activity as
     * its notarize listener.
     */
    private void initFragments() {
        UserModel userModel = uspsFormViewModel.getCurrentUser().getValue();
        UspsUsersRelationshipsFragment relationshipsFragment = new UspsUsersRelationshipsFragment();
        fragmentList.add(relationshipsFragment);
        UspsUsersAddressesFragment addressesFragment = new UspsUsersAddressesFragment();
        fragmentList.add(addressesFragment);
        if (userModel.isAdminUser() && userModel.getAccount().isBusiness()) {
            UspsBusinessInformationFragment businessFragment = new UspsBusinessInformationFragment();
            fragmentList.add(businessFragment);
        }
        UspsUsersIdDocumentsFragment idDocument = new UspsUsersIdDocumentsFragment();
        fragmentList.add(idDocument);
        UspsGenerateFormsFragment generateFormsFragment = new UspsGenerateFormsFragment();
        generateFormsFragment.setNotarizeListener(this);
        fragmentList.add(generateFormsFragment);
        currentStep = 0;
        switchFragment(fragmentList.get(currentStep));
        refreshView();
        // Lookup data is requested only once the view model and the steps exist; each reply lands
        // in one of the setter callbacks below.
        presenter.getCountries();
        presenter.getStates("US");
        presenter.getBrandExtraSettings();
        // Starts address paging at page 1; addAddresses keeps requesting the following pages.
        presenter.getAddresses(this, 1);
        showProgress(false);
    }

    private void nextStep() {
        // There is no bounds check here: the next item is hidden on the last step, which keeps
        // currentStep+1 inside the list.
        if (fragmentList.get(currentStep).validateInput()) {
            hideKeyboard();
            fragmentList.get(currentStep).saveData();
            currentStep++;
            switchFragment(fragmentList.get(currentStep));
            refreshView();
        }
    }

    /**
     * The replace is never added to the back stack, so moving between steps is driven by
     * currentStep and onBackPressed; commitNow runs it synchronously, so the new step is attached
     * before refreshView runs.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.uspsFragmentContainer, fragment);
        fragmentManager.popBackStack();
        transaction.commitNow();
    }

    private void refreshView() {
        if (menu != null) {
            menu.findItem(R.id.action_next).setVisible(currentStep != fragmentList.size() - 1);
        }
    }

    /**
     * Combines the user, all loaded users and the corporate officers from the view model into the
     * payload for both notarize paths.
     */
    private NotarizeModel generateNotarizeModel() {
        UserModel userModel = uspsFormViewModel.getCurrentUser().getValue();
        ArrayList<UserModel> allUsers = uspsFormViewModel.getAllUsers().getValue();
        ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers =
                uspsFormViewModel.getCorporateOfficers().getValue();
        int timezoneId = userModel.getTimeZoneId();
        // An id of 1 or less counts as unset, so the device zone ID is matched against each
        // entry's abbreviation. For example, a device zone equal to some entry's abbreviation
        // yields that entry's code.
        if (timezoneId <= 1) {
            TimeZone timeZone = TimeZone.getDefault();
            // Falls back to timezone id 2 when the device zone is not in the list
            timezoneId = 2;
            for (TimezoneModel tz : timezones) {
                if (timeZone.getID().equals(tz.getAbbreviation())) {
                    timezoneId = tz.getCode();
                    break;
                }
            }
        }
        NotarizeModel notarizeModel = new NotarizeModel(timezoneId, userModel.getAccount(), allUsers, corporateOfficers);
        // For anyone other than an admin of a business account, the account and officers are
        // removed, leaving the timezone and users.
        if (!uspsFormViewModel.getCurrentUser().getValue().isAdminUser() || !uspsFormViewModel.getCurrentUser().getValue().getAccount().isBusiness()) {
            notarizeModel.setAccount(null);
            notarizeModel.setCorporateOfficers(null);
        }
        return notarizeModel;
    }

    @Override
    public void onOnlineNotarize() {
        presenter.generateNotarize(generateNotarizeModel());
    }

    @Override
    public void onLocalNotarize() {
        presenter.downloadNotarize(generateNotarizeModel());
    }

    @Override
    public void createNotarizeFile(String mimeType, String defaultFileName) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_TITLE, defaultFileName);
        startActivityForResult(intent, CREATE_NOTARIZE_FILE);
    }

    public void closeForm() {
        finish();
    }

    @Override
    public void setTimezones(ArrayList<TimezoneModel> list) {
        timezones = list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Results that were cancelled, have no data or carry another request code are ignored; the
        // try block belongs to this if.
        if (resultCode == Activity.RESULT_OK && resultData != null && requestCode == CREATE_NOTARIZE_FILE)
            try {
                ContentResolver contentResolver = getContentResolver();
                // The presenter writes the document into this stream, and a failure either in
                // opening or in saving shows the download error toast.
                OutputStream output = contentResolver.openOutputStream(resultData.getData());
                presenter.saveNotarizeFile(output);
            } catch (Exception e) {
                showToastMessage(R.string.error_notary_download);
            }
    }

    @Override
    public void onBackPressed() {
        // On the first step there is nowhere to go back to, so the user is asked whether to leave
        // the form.
        if (currentStep == 0) {
            closeWarning();
        } else {
            // Input is saved without validation, so partial entries survive going back.
            fragmentList.get(currentStep).saveData();
            currentStep--;
            switchFragment(fragmentList.get(currentStep));
            refreshView();
        }
    }

    @Override
    public void setCurrentUser(UserModel userModel) {
        // The user stored in the view model is read from preferences inside initViewModel, not
        // taken from the argument.
        initViewModel();
        if (uspsFormViewModel.getCurrentUser().getValue().isAdminUser() && uspsFormViewModel.getCurrentUser().getValue().getAccount().isBusiness()) {
            // Officers are needed only for the business step and the business part of the notarize
            // payload.
            presenter.getCorporateOfficers(uspsFormViewModel.getCurrentUser().getValue().getAccount().getId());
        }
        if (uspsFormViewModel.getCurrentUser().getValue().isAdminUser()) {
            // Admins page through all users starting at page 1; any other user is the only entry,
            // so the steps can be built at once.
            presenter.getUsers(this, 1);
        } else {
            ArrayList<UserModel> list = new ArrayList<>();
            list.add(uspsFormViewModel.getCurrentUser().getValue());
            uspsFormViewModel.addUsers(list);
            uspsFormViewModel.setTotalUsers(1);
            initFragments();
        }
    }

    @Override
    public void addUsers(ArrayList<UserModel> list, UserModel userCredential, int total, int page) {
        if (userCredential != null) {
            // A non-null credential user is inserted at the head of the list, ahead of the paged
            // users.
            uspsFormViewModel.addUser(0, userCredential);
        }
        uspsFormViewModel.addUsers(list);
        uspsFormViewModel.setTotalUsers(total);
        if (!list.isEmpty() && uspsFormViewModel.getAllUsers().getValue().size() < total) {
            presenter.getUsers(this, page + 1);
        } else {
            showProgress(false);
            initFragments();
        }
    }

    @Override
    public void onFailedToLoadUsers() {
        showProgress(false);
        // Not cancelable: OK is the only way out, and it closes the form.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Failed to load users, please try again later.")
                .setTitle("Error")
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    dialog.dismiss();
                    closeForm();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void closeWarning() {
        // "Let's do it" only dismisses the dialog and leaves the user on the first step; "Close"
        // finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(Html.fromHtml("The USPS Form 1583, otherwise known as the Postal Consent Form, is required by the United States Postal Service. We cannot receive your mail without it. To complete it later, see the Postal Consent Form page for instructions"))
                .setTitle(R.string.usps_form_1583)
                .setCancelable(false)
                .setPositiveButton("Let's do it ", (dialog, id) -> dialog.dismiss())
                .setNeutralButton("Close", (dialog, id) -> {
                    dialog.dismiss();
                    closeForm();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void showProgress(boolean showProgress) {
        // Built once on first use and reused for every show and hide afterwards.
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(this).progress(true, 0).content(R.string.loading)
                    .cancelable(false).build();
        if (showProgress) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFinishDialogMessage(int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setTitle(R.string.usps_form_1583)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    dialog.dismiss();
                    closeForm();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void showFinishDialogMessage(String url) {
        // Builds a message that starts with a clickable "click here" span, which opens the URL in
        // a Custom Tab, followed by the success text.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                view.cancelPendingInputEvents();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(UspsFormActivity.this, Uri.parse(url));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // Draws the link in the selection colour without an underline, in place of the
                // default link style.
                ds.setColor(getResources().getColor(R.color.selection_color));
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString clickable = new SpannableString(getString(R.string.click_here));
        clickable.setSpan(clickableSpan, 0, clickable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(clickable);
        builder.append(" ");
        builder.append(getString(R.string.launch_online_notary_success_message));

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(builder)
                .setTitle(R.string.usps_form_1583)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    dialog.dismiss();
                    closeForm();
                });
        AlertDialog alert = alertDialogBuilder.create();
        // The movement method must be set after show(), once the message view exists; without it
        // the span would not respond to taps.
        alert.show();
        ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setStates(ArrayList<StateModel> list) {
        // A LinkedHashMap keeps the list order and maps display name to code. A repeated name
        // keeps its first position but takes the last code.
        LinkedHashMap<String, String> states = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            states.put(list.get(i).getName(), list.get(i).getCode());
        }
        uspsFormViewModel.setStates(states);
    }

    @Override
    public void setCountries(ArrayList<CountryModel> list) {
        LinkedHashMap<String, String> countries = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            countries.put(list.get(i).getName(), list.get(i).getCode());
        }
        uspsFormViewModel.setCountries(countries);
    }

    @Override
    public void setCorporateOfficers(ArrayList<CorporateOfficersResponse.CorporateOfficer> list) {
        uspsFormViewModel.setCorporateOfficers(list);
    }

    /**
     * Called before moving forward so the keyboard does not stay over the next step.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only hide when a view has focus
            if (getWindow().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void setOnlineNotaryEnabled(boolean isEnabled) {
        uspsFormViewModel.setOnlineNotaryEnabled(isEnabled);
    }

    @Override
    public void addAddresses(ArrayList<AddressesResponse.Data.AccountAddress> addresses, int page) {
        // Each non-empty page is added and the next one requested, so pages 1 and 2 with data
        // followed by an empty page 3 stop after three calls.
        if (!addresses.isEmpty()) {
            uspsFormViewModel.addAddresses(addresses);
            presenter.getAddresses(this, page + 1);
        }
    }

    @Override
    public void setUserRelationNote(String message) {
        uspsFormViewModel.setUserRelationNote(message);
    }
}
