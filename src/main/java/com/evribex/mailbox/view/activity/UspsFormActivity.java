/*
 * Runs a multi-step USPS consent form wizard. onCreate asks the presenter for timezones and the
 * current user, and the UspsFormView callbacks (setCurrentUser, then addUsers page by page for
 * admins) fill a shared UspsFormViewModel before initFragments builds the step list. The toolbar's
 * next item and the back key move currentStep through fragmentList, and each fragment saves its
 * data before it is left. The final step reports the notarization choice through NotarizeListener,
 * which builds a NotarizeModel from the view model and the timezone list and hands it to the
 * presenter. A downloaded result is written to a document the user picks in the system
 * create-document picker.
 */
package com.evribex.mailbox.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.NotarizeListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.model.NotarizeModel;
import com.evribex.mailbox.model.model.StateModel;
import com.evribex.mailbox.model.model.TimezoneModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.model.UspsFormViewModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;
import com.evribex.mailbox.presenter.UspsFormPresenter;
import com.evribex.mailbox.presenter.UspsFormPresenterImp;
import com.evribex.mailbox.view.UspsFormView;
import com.evribex.mailbox.view.fragment.usps.UspsBusinessInformationFragment;
import com.evribex.mailbox.view.fragment.usps.UspsFragment;
import com.evribex.mailbox.view.fragment.usps.UspsGenerateFormsFragment;
import com.evribex.mailbox.view.fragment.usps.UspsUsersAddressesFragment;
import com.evribex.mailbox.view.fragment.usps.UspsUsersIdDocumentsFragment;
import com.evribex.mailbox.view.fragment.usps.UspsUsersRelationshipsFragment;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class UspsFormActivity extends BaseActivity implements
        UspsFormView,
        NotarizeListener {
    /**
     * Request code passed to startActivityForResult in createNotarizeFile and matched in
     * onActivityResult to recognise the picker's result.
     */
    private static final int CREATE_NOTARIZE_FILE = 1;

    @BindView(R.id.uspsToolbar)
    Toolbar uspsToolbar;
    @BindView(R.id.uspsFragmentContainer)
    FrameLayout uspsFragmentContainer;
    /**
     * Kept from onCreateOptionsMenu so refreshView can show or hide the next item; it stays null
     * until the menu is built, which refreshView checks.
     */
    Menu menu;
    /**
     * Shared state for the step fragments, assigned only in initViewModel, which runs from
     * setCurrentUser, so every method that reads it relies on that callback having come first.
     */
    UspsFormViewModel uspsFormViewModel;
    private UspsFormPresenter presenter;
    /**
     * Built on the first showProgress call and reused for every later show or dismiss.
     */
    private MaterialDialog progressDialog;
    /**
     * Ordered wizard steps filled by initFragments with the generate-forms step last; currentStep
     * indexes into it.
     */
    private List<UspsFragment> fragmentList = new ArrayList<>();
    /**
     * Index of the shown step; at 0 the back key opens the close warning instead of stepping back.
     */
    private int currentStep = 0;
    /**
     * Filled by setTimezones; generateNotarizeModel scans it when the user has no usable timezone
     * id.
     */
    ArrayList<TimezoneModel> timezones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usps_form);
        ButterKnife.bind(this);
        initToolbar();
        // The spinner stays up until the user list has loaded and initFragments, or
        // onFailedToLoadUsers, dismisses it.
        showProgress(true);
        presenter = new UspsFormPresenterImp(this, this);
        // Both requests go out together, but the steps are built only after setCurrentUser
        // arrives, so the form waits on the user.
        presenter.getTimezones();
        presenter.getCurrentUser();

    }

    private void initViewModel() {
        uspsFormViewModel = ViewModelProviders.of(this).get(UspsFormViewModel.class);
        // Fragments can change the toolbar title through this LiveData; with the activity as
        // lifecycle owner, observation stops when it is destroyed.
        uspsFormViewModel.getActivityTitle().observe(this, uspsToolbar::setTitle);
        Preferences preferencesHelper = new Preferences(this);
        // The view model's current user comes from the stored preferences object under
        // "USER_OBJECT".
        UserModel userModel = (UserModel) preferencesHelper.getPreferenceObject("USER_OBJECT", UserModel.class);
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
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_next, menu);
        // Saved for refreshView, which toggles the next item on every step change.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_next:
                nextStep();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the steps: relationships, addresses, business information only for an admin of a
     * business account, ID documents, then generate forms. A business admin thus gets 5 steps and
     * everyone else 4, so the next item is hidden at index 4 or 3 respectively.
     */
    private void initFragments() {
        UserModel currentUser = uspsFormViewModel.getCurrentUser().getValue();
        Fragment fragment1 = new UspsUsersRelationshipsFragment();
        fragmentList.add((UspsFragment) fragment1);
        Fragment fragment2 = new UspsUsersAddressesFragment();
        fragmentList.add((UspsFragment) fragment2);
        if (currentUser.isAdmin() && currentUser.getAccount().isBusiness()) {
            Fragment fragment3 = new UspsBusinessInformationFragment();
            fragmentList.add((UspsFragment) fragment3);
        }
        Fragment fragment4 = new UspsUsersIdDocumentsFragment();
        fragmentList.add((UspsFragment) fragment4);

        UspsGenerateFormsFragment fragment5 = new UspsGenerateFormsFragment();
        // Registers this activity so the final step can start online or local notarization.
        fragment5.setNotarizeListener(this);
        fragmentList.add((UspsFragment) fragment5);
        currentStep = 0;
        switchFragment(fragmentList.get(0));
        refreshView();
        // Lookups load after the first step is shown; states are fetched only for the "US" code.
        // Addresses start at page 1, and addAddresses keeps requesting pages until one comes back
        // empty.
        presenter.getCountries();
        presenter.getStates("US");
        presenter.getBrandExtraSettings();
        presenter.getAddresses(this, 1);
        // Hides the spinner shown in onCreate.
        showProgress(false);
    }

    /**
     * Leaves a step only when validateInput passes, saving the fragment's data first so the shared
     * view model is current for later steps. It relies on refreshView hiding the next item on the
     * last step to keep currentStep inside fragmentList.
     */
    private void nextStep() {
        if (fragmentList.get(currentStep).validateInput()) {
            hideKeyboard();
            fragmentList.get(currentStep).saveData();
            currentStep++;
            switchFragment(fragmentList.get(currentStep));
            refreshView();
        }
    }

    /**
     * commitNow attaches the new step synchronously, before refreshView runs; since commitNow
     * cannot be combined with addToBackStack, steps never enter the fragment back stack and
     * onBackPressed walks them through currentStep.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.uspsFragmentContainer, fragment);
        getSupportFragmentManager().popBackStack();
        transaction.commitNow();
    }

    private void refreshView() {
        if (menu != null) {
            // Example: with 5 steps the next item is hidden at currentStep 4 and shown at 0
            // through 3.
            if (currentStep == fragmentList.size() - 1) {
                menu.findItem(R.id.action_next).setVisible(false);
            } else {
                menu.findItem(R.id.action_next).setVisible(true);
            }
        }
    }

    /**
     * Collects the current user, all loaded users and the corporate officers from the view model,
     * picks a timezone code, and drops the account and officers unless the user is an admin of a
     * business account.
     */
    private NotarizeModel generateNotarizeModel() {
        NotarizeModel notarizeModel;
        UserModel userModel = uspsFormViewModel.getCurrentUser().getValue();
        ArrayList<UserModel> allUsers = uspsFormViewModel.getAllUsers().getValue();
        ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers = uspsFormViewModel.getCorporateOfficers().getValue();

        int timeZone = userModel.getTime_zone_id();

        // No usable timezone on the user: match the device timezone, falling back to 2
        if (timeZone <= 1) {
            TimeZone defaultTimeZone = TimeZone.getDefault();
            timeZone = 2;
            // The device zone id is compared with each model's abbreviation and the first match's
            // code is used; e.g. a user id of 0 or 1 with no matching abbreviation leaves the code
            // at 2.
            for (TimezoneModel timezoneModel : timezones) {
                if (defaultTimeZone.getID().equals(timezoneModel.getAbbreviation())) {
                    timeZone = timezoneModel.getCode();
                    break;
                }
            }
        }
        notarizeModel = new NotarizeModel(timeZone, userModel.getAccount(), allUsers, corporateOfficers);
        // Same condition that adds the business step and fetches officers, so only business admins
        // send account and officer data.
        if (!uspsFormViewModel.getCurrentUser().getValue().isAdmin() || !uspsFormViewModel.getCurrentUser().getValue().getAccount().isBusiness()) {
            notarizeModel.setAccount(null);
            notarizeModel.setCorporateOfficers(null);
        }
        return notarizeModel;
    }

    @Override
    public void onOnlineNotarize() {
        NotarizeModel notarizeModel = generateNotarizeModel();
        // The online path hands the model to generateNotarize, while onLocalNotarize below hands
        // it to downloadNotarize.
        presenter.generateNotarize(notarizeModel);
    }

    @Override
    public void onLocalNotarize() {
        NotarizeModel notarizeModel = generateNotarizeModel();
        presenter.downloadNotarize(notarizeModel);
    }

    @Override
    public void createNotarizeFile(String type, String name) {
        // Opens the system picker to create an openable document with the given MIME type and
        // suggested name; the chosen Uri comes back in onActivityResult under
        // CREATE_NOTARIZE_FILE.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_TITLE, name);
        startActivityForResult(intent, CREATE_NOTARIZE_FILE);
    }

    public void closeForm() {
        finish();
    }


    @Override
    public void setTimezones(ArrayList<TimezoneModel> timezones) {
        this.timezones = timezones;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        // A cancelled picker or a result without data is ignored with no message.
        if (resultCode == Activity.RESULT_OK && resultData != null) {
            if (requestCode == CREATE_NOTARIZE_FILE) {
                try {
                    Uri uri = resultData.getData();
                    // The stream is opened here and handed to the presenter's saveNotarizeFile;
                    // any exception while opening or saving ends in the toast below.
                    OutputStream outputStream = getContentResolver().openOutputStream(uri);
                    presenter.saveNotarizeFile(outputStream);
                } catch (Exception e) {
                    Toast.makeText(this, "Failed to save the file, please try again.", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // On the first step back asks before leaving; on any other step the current fragment saves
        // its data without validation and the previous step is shown.
        if (currentStep == 0) {
            closeWarning();
        } else {
            fragmentList.get(currentStep).saveData();
            currentStep--;
            switchFragment(fragmentList.get(currentStep));
            refreshView();
        }
    }


    @Override
    public void setCurrentUser(UserModel userModel) {
        // initViewModel has to run first because every line below reads uspsFormViewModel.
        initViewModel();
        if (uspsFormViewModel.getCurrentUser().getValue().isAdmin() && uspsFormViewModel.getCurrentUser().getValue().getAccount().isBusiness()) {
            // Officers are fetched only for business admins, matching the business step condition.
            presenter.getCorporateOfficers(uspsFormViewModel.getCurrentUser().getValue().getAccount().getId());
        }
        if (uspsFormViewModel.getCurrentUser().getValue().isAdmin()) {
            // Admins page through all users from page 1 and addUsers builds the steps when done;
            // non-admins get a one-user list and the steps are built at once.
            presenter.getUsers(this, 1);
        } else {
            ArrayList<UserModel> users = new ArrayList<>();
            users.add(uspsFormViewModel.getCurrentUser().getValue());
            uspsFormViewModel.addUsers(users);
            uspsFormViewModel.setTotalUsers(1);
            initFragments();
        }
    }

    @Override
    public void addUsers(ArrayList<UserModel> users, UserModel currentUser, int total, int pageNum) {
        if (currentUser != null) {
            uspsFormViewModel.addUser(0, currentUser);
        }
        uspsFormViewModel.addUsers(users);
        uspsFormViewModel.setTotalUsers(total);
        if (!users.isEmpty() && uspsFormViewModel.getAllUsers().getValue().size() < total) {
            presenter.getUsers(this, pageNum + 1);
        } else {
            showProgress(false);
            initFragments();
        }
    }

    @Override
    public void onFailedToLoadUsers() {
        showProgress(false);
        // Non-cancelable error whose only button closes the form, because the steps cannot be
        // built without the user list.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Failed to load users, please try again later.").setTitle("Error").setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, id1) -> {
                    dialog.dismiss();
                    closeForm();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void closeWarning() {
        // Non-cancelable choice: the positive button only dismisses and keeps the user on the
        // form, while the neutral button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(Html.fromHtml("The USPS Form 1583, otherwise known as the Postal Consent Form, is required by the United States Postal Service. We cannot receive your mail without it. To complete it later, see the Postal Consent Form page for instructions"))
                .setTitle(R.string.usps_form_1583).setCancelable(false)
                .setPositiveButton("Let's do it ", (dialog, id1) -> {
                    dialog.dismiss();
                }).setNeutralButton("Close", (dialog, id) -> {
            dialog.dismiss();
            closeForm();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void showProgress(boolean show) {
        // A single dialog instance is reused, so repeated show calls do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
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
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFinishDialogMessage(int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setTitle(R.string.usps_form_1583)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, id1) -> {
                    dialog.dismiss();
                    closeForm();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void showFinishDialogMessage(String url) {
        // Builds a message whose leading click_here text is a link that opens url in a Custom Tab,
        // followed by the success message; OK closes the form.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Cancels input events still queued for the message view so the tap is not handled
                // again after the link opens.
                widget.cancelPendingInputEvents();
                CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
                intent.launchUrl(UspsFormActivity.this, Uri.parse(url));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in selection_color with no underline.
                ds.setUnderlineText(false);
                ds.setColor(UspsFormActivity.this.getResources().getColor(R.color.selection_color));
            }
        };
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString ss1 = new SpannableString(getString(R.string.click_here));
        // The span covers only the click_here text, so only that part reacts to taps.
        ss1.setSpan(clickableSpan, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(ss1);
        sb.append(" ");
        sb.append(getString(R.string.launch_online_notary_success_message));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(sb).setTitle(R.string.usps_form_1583)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, id1) -> {
                    dialog.dismiss();
                    closeForm();
                });
        AlertDialog alert = builder.create();
        // The message TextView exists only once the dialog is shown, so the movement method that
        // makes the span clickable is set after show().
        alert.show();
        ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void setStates(ArrayList<StateModel> states) {
        // Maps display name to code in the received order; LinkedHashMap keeps insertion order,
        // and a repeated name keeps its first position but takes the later code.
        LinkedHashMap<String, String> statesLinkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < states.size(); i++) {
            statesLinkedHashMap.put(states.get(i).getName(), states.get(i).getCode());
        }
        uspsFormViewModel.setStates(statesLinkedHashMap);
    }

    @Override
    public void setCountries(ArrayList<CountryModel> countries) {
        // Same name-to-code mapping as setStates.
        LinkedHashMap<String, String> countriesLinkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < countries.size(); i++) {
            countriesLinkedHashMap.put(countries.get(i).getName(), countries.get(i).getCode());
        }
        uspsFormViewModel.setCountries(countriesLinkedHashMap);
    }

    @Override
    public void setCorporateOfficers(ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers) {
        uspsFormViewModel.setCorporateOfficers(corporateOfficers);
    }

    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // There is nothing to hide when no view in the window holds focus.
        if (imm != null && getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void setOnlineNotaryEnabled(boolean enabled) {
        uspsFormViewModel.setOnlineNotaryEnabled(enabled);
    }

    @Override
    public void addAddresses(ArrayList<AddressesResponse.Data.AccountAddress> accountAddresses, int pageNum) {
        // An empty page ends paging; each non-empty page is appended and the next one requested,
        // so 3 pages of addresses take 4 requests.
        if (!accountAddresses.isEmpty()) {
            uspsFormViewModel.addAddresses(accountAddresses);
            presenter.getAddresses(this, pageNum + 1);
        }
    }

    @Override
    public void setUserRelationNote(String note) {
        uspsFormViewModel.setUserRelationNote(note);
    }
}
