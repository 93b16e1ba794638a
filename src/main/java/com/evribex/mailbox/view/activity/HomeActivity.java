/*
 * Hosts the signed-in home screen: a toolbar, a left drawer with three swappable panels (main
 * menu, one settings menu shared by user and account settings, and a paged folder list), and a
 * single container whose fragment is replaced on each navigation. Drawer taps, notification extras
 * and presenter callbacks all lead into the start…Fragment methods, which set the checked item in
 * both menus and swap the container's fragment. The presenter is created in onCreate and drives
 * the view through the HomeView callbacks, which fill the drawer header, cache flags and show or
 * hide settings items. On a fresh start the activity also checks for a flexible in-app update,
 * reports the messaging token to the presenter, and opens the screen or tab named by a
 * notification's extras.
 */
package com.evribex.mailbox.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.helpscout.beacon.Beacon;
import com.helpscout.beacon.model.PreFilledForm;
import com.helpscout.beacon.ui.BeaconActivity;
import com.evribex.mailbox.Interfaces.OnChangeTitleListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.DeviceModel;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.HomeActivityPresenter;
import com.evribex.mailbox.presenter.HomeActivityPresenterImp;
import com.evribex.mailbox.utils.FirebaseAnalyticsUtils;
import com.evribex.mailbox.utils.FormatUtils;
import com.evribex.mailbox.view.HomeView;
import com.evribex.mailbox.view.adapter.FolderListAdapter;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;
import com.evribex.mailbox.view.fragment.AddressBookFragment;
import com.evribex.mailbox.view.fragment.AddressesFragment;
import com.evribex.mailbox.view.fragment.AllMailsFragment;
import com.evribex.mailbox.view.fragment.ChangeAddressFragment;
import com.evribex.mailbox.view.fragment.EmailNotificationsFragment;
import com.evribex.mailbox.view.fragment.FiltersFragment;
import com.evribex.mailbox.view.fragment.FolderMailFragment;
import com.evribex.mailbox.view.fragment.ManageFoldersFragment;
import com.evribex.mailbox.view.fragment.ProfileFragment;
import com.evribex.mailbox.view.fragment.SecurityFragment;
import com.evribex.mailbox.view.fragment.SubscriptionFragment;
import com.evribex.mailbox.view.fragment.TrashMailFragment;
import com.evribex.mailbox.view.fragment.UsersFragment;
import com.evribex.mailbox.view.fragment.outgoing.OutgoingMailFragment;
import com.evribex.mailbox.view.fragment.usps.UspsIntroductionFragment;

import io.doorbell.android.Doorbell;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts both as the presenter's view and as the title listener for hosted fragments, so fragments
 * and the presenter change the toolbar and drawer through this one class.
 */
public class HomeActivity extends BaseActivity implements HomeView, OnChangeTitleListener {

    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.nav_settings)
    NavigationView mSettingsNavigationView;
    /**
     * Main drawer panel; it, the settings panel and the folders panel are shown and hidden in turn
     * to switch what the drawer displays.
     */
    @BindView(R.id.nav_menu_layout)
    NestedScrollView mNavigationViewLayout;
    /**
     * Settings panel, reused for both the user settings group and the account settings group of
     * mSettingsNavigationView.
     */
    @BindView(R.id.nav_settings_menu_layout)
    NestedScrollView mSettingsNavigationViewLayout;
    /**
     * Folders panel holding the back arrow, the manage-folders button and the paged folder list.
     */
    @BindView(R.id.nav_folders_menu_layout)
    View mFoldersNavigationViewLayout;
    @BindView(R.id.logout_button)
    TextView mNavLogout;
    @BindView(R.id.version_name)
    TextView mVersionName;
    @BindView(R.id.version_name2)
    TextView mSettingsVersionName;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.foldersMenuBack)
    ImageView mFoldersMenuBack;
    @BindView(R.id.manageFoldersButton)
    TextView mManageFoldersButton;
    @BindView(R.id.foldersRecyclerView)
    RecyclerView mFoldersRecyclerView;

    /**
     * Created in onCreate before any drawer or fragment code runs, since those paths call into it.
     */
    private HomeActivityPresenter mHomePresenterImp;

    /**
     * Pages the folder list; showFolders resets it whenever page 1 arrives so paging restarts from
     * the top.
     */
    EndlessRecyclerViewScrollListener endlessFoldersRecyclerViewScrollListener;

    private FolderListAdapter mFolderMenuListAdapter;

    /**
     * Keeps the PENDING update toast to one showing per activity instance.
     */
    private boolean mDownloadToastAppeared = false;
    /**
     * Cached results of presenter callbacks, reapplied when the account or user settings group is
     * opened later.
     */
    private boolean isAdminUser = false;
    private boolean uspsEnabled = false;
    private boolean autoScanEnabled = false;
    /**
     * True while the settings panel shows the account group, false while it shows the user group;
     * the HomeView callbacks below only touch the menu items of the group that is showing.
     */
    private boolean accountSettingsMenuSelected = false;
    private AppUpdateManager mAppUpdateManager;
    private InstallStateUpdatedListener mInstallStateUpdatedListener;


    private FirebaseAnalyticsUtils mFirebaseAnalyticsUtils;
    /**
     * Request code passed to the update flow; no result handler in this class reads it.
     */
    private final int APP_UPDATE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the annotated views can be found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);

        mHomePresenterImp = new HomeActivityPresenterImp(this);

        mFirebaseAnalyticsUtils = new FirebaseAnalyticsUtils(this);


        // Toolbar, drawer listeners and the folder adapter are set up on every creation, including
        // restores, because views are rebuilt each time.
        initToolbar();
        initNavigationView();
        initFolderMenuListAdapter();

        // On a restore the fragment manager brings back the container's fragment, so the initial
        // fragment, the update check and the token step only run on a fresh start.
        if (savedInstanceState != null) {
            return;
        }

        // Opens the Usps screen only when the launch intent asks for USPS_MODE and the user's main
        // service site country code equals the R.string.us value; otherwise the inbox opens.
        if (getIntent().getBooleanExtra("USPS_MODE", false) && mHomePresenterImp.getUser(this)
                .getStore().getMain_service_site().getCountryCode().equals(getResources().getString(R.string.us))) {
            startUspsFragment();
        } else {
            startHomeFragment();
        }


        checkForUpdate();
        initFCM();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the presenter's onCreate on every resume, and startHomeFragment calls it too, so it
        // can run several times per activity.
        mHomePresenterImp.onCreate(this);

        // An update may finish downloading while the app is in the background; completing it on
        // resume installs it once the user returns.
        if (mAppUpdateManager != null) {
            mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager.completeUpdate();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is registered only when checkForUpdate passes its version check, hence the
        // null test before unregistering.
        if (mAppUpdateManager != null && mInstallStateUpdatedListener != null) {
            mAppUpdateManager.unregisterListener(mInstallStateUpdatedListener);
        }
        super.onDestroy();
    }

    /**
     * The home-as-up button carries the menu icon and acts as the drawer toggle through
     * onOptionsItemSelected; the toolbar title is set directly rather than through the action bar.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav_menu);
    }

    /**
     * Wires the three drawer panels: main menu taps start fragments or switch panels, settings
     * taps start settings fragments, and back arrows return to the main panel.
     */
    private void initNavigationView() {

        // Devices without telephony hide the call item, since makeCall sends ACTION_CALL.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            mNavigationView.getMenu().findItem(R.id.nav_call).setVisible(false);
        }

        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        startHomeFragment();
                        break;
                    case R.id.nav_trash:
                        startTrashFragment();
                        break;
                    case R.id.nav_feedback:
                        // Doorbell app id and key come from preferences with string resources as
                        // defaults; the id is parsed as a long for the Doorbell constructor.
                        Preferences preferences = new Preferences(HomeActivity.this);
                        UserModel userModel = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
                        String doorbellId = preferences.getPreferenceString("SETTING_DOORBELL_APP_ID", getString(R.string.doorbell_id));
                        String doorbellKey = preferences.getPreferenceString("SETTING_DOORBELL_API_KEY", getString(R.string.doorbell_key));
                        Doorbell doorbellDialog = new Doorbell(HomeActivity.this, Long.parseLong(doorbellId), doorbellKey);
                        // Hides the "powered by" field when the dialog exposes one.
                        if (doorbellDialog.getPoweredByField() != null)
                            doorbellDialog.getPoweredByField().setVisibility(View.GONE);
                        doorbellDialog.setEmail(userModel.getEmail());
                        doorbellDialog.show();
                        // The analytics feedback event is sent only after feedback has actually
                        // been sent, not when the dialog opens.
                        doorbellDialog.setOnFeedbackSentCallback(data ->
                                mFirebaseAnalyticsUtils.sendFeedbackEvent()
                        );
                        break;
                    // Account settings and user settings share the settings panel;
                    // refreshAccountSettings or refreshUserSettings chooses which menu group it
                    // shows.
                    case R.id.nav_account_settings:
                        mNavigationViewLayout.setVisibility(View.GONE);
                        mSettingsNavigationViewLayout.setVisibility(View.VISIBLE);
                        refreshAccountSettings();
                        break;
                    case R.id.nav_user_settings:
                        mNavigationViewLayout.setVisibility(View.GONE);
                        mSettingsNavigationViewLayout.setVisibility(View.VISIBLE);
                        refreshUserSettings();
                        break;
                    case R.id.nav_outgoing:
                        startOutgoingFragment();
                        break;
                    case R.id.nav_support:
                        mFirebaseAnalyticsUtils.sendGetSupportEvent();
                        initHelpScoutBeacon();
                        BeaconActivity.open(HomeActivity.this);
                        break;
                    // Loads page 1 of the folders, which makes showFolders replace the list and
                    // reset paging, then shows the folder panel.
                    case R.id.nav_folders:
                        mHomePresenterImp.getFolders(HomeActivity.this, 1);
                        mNavigationViewLayout.setVisibility(View.GONE);
                        mFoldersNavigationViewLayout.setVisibility(View.VISIBLE);
                        mFolderMenuListAdapter.refresh();
                        break;
                    case R.id.nav_call:
                        // The dialog opens only if permission is already held; otherwise
                        // onRequestPermissionsResult opens it once request code 1 is granted.
                        if (mHomePresenterImp.hasCallPermission(HomeActivity.this)) showMakeCallDialog();
                        break;

                    default:
                        return false;
                }

                // Folders, user settings and account settings only swap drawer panels, so the
                // drawer stays open for them; every other item closes it and clears the folder
                // selection.
                if (item.getItemId() != R.id.nav_folders &&
                        item.getItemId() != R.id.nav_user_settings &&
                        item.getItemId() != R.id.nav_account_settings) {
                    mDrawerLayout.closeDrawers();
                    mFolderMenuListAdapter.clearSelected();
                }
                // Returning true lets the navigation view mark the tapped item as checked.
                return true;
            }
        });


        mNavLogout.setOnClickListener(view -> {
            mFirebaseAnalyticsUtils.sendLogoutEvent();
            mHomePresenterImp.logout(HomeActivity.this);
        });

        // Gives the three items that open a sub-panel the same trailing image view.
        mNavigationView.getMenu().findItem(R.id.nav_folders).setActionView(R.layout.menu_setting_image);
        mNavigationView.getMenu().findItem(R.id.nav_user_settings).setActionView(R.layout.menu_setting_image);
        mNavigationView.getMenu().findItem(R.id.nav_account_settings).setActionView(R.layout.menu_setting_image);

        mSettingsNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_my_addresses:
                        startAddressesFragment();
                        break;
                    case R.id.nav_address_book:
                        startAddressBookFragment();
                        break;
                    case R.id.nav_manage_folders:
                        startManageFoldersFragment();
                        break;
                    case R.id.nav_subscription:
                        startSubscriptionFragment();
                        break;
                    case R.id.nav_usps:
                        startUspsFragment();
                        break;
                    case R.id.nav_change_address:
                        startChangeAddressFragment();
                        break;
                    case R.id.nav_turn_on_auto_scan:
                        turnOnAutoScan();
                        break;
                    case R.id.nav_turn_off_auto_scan:
                        mHomePresenterImp.editAutoScanFilter(HomeActivity.this);
                        break;
                    case R.id.nav_email_notifications:
                        startEmailNotificationsFragment();
                        break;
                    case R.id.nav_filters:
                        startFiltersFragment();
                        break;
                    case R.id.nav_profile:
                        // Tapping Profile while it is already in the container leaves it in place
                        // instead of rebuilding it.
                        if (!(getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer) instanceof ProfileFragment)) {
                            startProfileFragment();
                        }
                        break;
                    case R.id.nav_security:
                        startSecurityFragment();
                        break;
                    case R.id.nav_users:
                        // Users is checked here because startUsersFragment, unlike the other start
                        // methods, sets no checked item itself.
                        mSettingsNavigationView.setCheckedItem(R.id.nav_users);

                        startUsersFragment();
                        break;
                    default:
                        return false;
                }
                // The auto scan items only open a dialog or call the presenter and leave the
                // container unchanged, so the main menu's checked item is kept for them.
                if (item.getItemId() != R.id.nav_turn_on_auto_scan &&
                        item.getItemId() != R.id.nav_turn_off_auto_scan) {
                    mNavigationView.setCheckedItem(R.id.nav_none);
                }
                mDrawerLayout.closeDrawers();
                mFolderMenuListAdapter.clearSelected();
                return true;
            }
        });

        // The settings panel's back arrow lives in its header view, index 0.
        mSettingsNavigationView.getHeaderView(0).findViewById(R.id.settings_menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSettingsNavigationViewLayout.setVisibility(View.GONE);
                mNavigationViewLayout.setVisibility(View.VISIBLE);
            }
        });

        mFoldersMenuBack.setOnClickListener(view -> {
            mFoldersNavigationViewLayout.setVisibility(View.GONE);
            mNavigationViewLayout.setVisibility(View.VISIBLE);
        });

        // Leaves the drawer on the settings panel so that, when reopened, it matches the Manage
        // Folders screen being shown.
        mManageFoldersButton.setOnClickListener(view -> {
            mFoldersNavigationViewLayout.setVisibility(View.GONE);
            mSettingsNavigationViewLayout.setVisibility(View.VISIBLE);

            startManageFoldersFragment();

            mDrawerLayout.closeDrawers();
            mFolderMenuListAdapter.clearSelected();
        });


        // The same label goes in both panels' footers so it stays visible whichever panel is open.
        String version = getString(R.string.version) + " 2.1.1";
        mVersionName.setText(version);
        mSettingsVersionName.setText(version);

    }

    /**
     * The adapter starts empty; pages come in through showFolders, and the scroll listener asks
     * the presenter for the next page when the list nears its end.
     */
    private void initFolderMenuListAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mFoldersRecyclerView.setHasFixedSize(true);
        mFoldersRecyclerView.setLayoutManager(layoutManager);
        endlessFoldersRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mHomePresenterImp.getFolders(HomeActivity.this, page);
            }
        };
        mFoldersRecyclerView.addOnScrollListener(endlessFoldersRecyclerViewScrollListener);
        // Tapping a folder opens its mail in the container and closes the drawer.
        mFolderMenuListAdapter = new FolderListAdapter(new ArrayList<>(), folder -> {
            startFolderFragment(folder);
            mDrawerLayout.closeDrawers();
        });
        mFoldersRecyclerView.setAdapter(mFolderMenuListAdapter);
    }

    void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getWindow().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Both setTitle overloads write straight to the toolbar because the action bar's own title
     * display is turned off in initToolbar.
     */
    @Override
    public void setTitle(int titleId) {
        mToolbar.setTitle(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // Three cases: with the drawer open on a sub-panel, Back returns to the main panel; with
        // the drawer closed on the inbox, Back finishes the activity; in every other case it
        // resets to the main panel, opens the inbox and closes the drawer.
        if (mDrawerLayout.isDrawerOpen(Gravity.START) && (mSettingsNavigationViewLayout.getVisibility() == View.VISIBLE || mFoldersNavigationViewLayout.getVisibility() == View.VISIBLE)) {
            mSettingsNavigationViewLayout.setVisibility(View.GONE);
            mFoldersNavigationViewLayout.setVisibility(View.GONE);
            mNavigationViewLayout.setVisibility(View.VISIBLE);
        } else if (!mDrawerLayout.isDrawerOpen(Gravity.START) && getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer) != null && getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer).getClass() == AllMailsFragment.class) {
            finish();
        } else {
            mSettingsNavigationViewLayout.setVisibility(View.GONE);
            mFoldersNavigationViewLayout.setVisibility(View.GONE);
            mNavigationViewLayout.setVisibility(View.VISIBLE);
            startHomeFragment();
            mNavigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Clears both menus' checked items except Home and the folder selection, then runs the
     * presenter's onCreate before showing the inbox.
     */
    public void startHomeFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_none);
        mNavigationView.setCheckedItem(R.id.nav_home);
        mFolderMenuListAdapter.clearSelected();

        mHomePresenterImp.onCreate(this);

        AllMailsFragment allMailsFragment = new AllMailsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, allMailsFragment);
        // The pop is queued before the commit, so the previous entry is removed first and the back
        // stack keeps a single entry instead of growing with each navigation; every start method
        // below follows the same pattern.
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void startTrashFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_none);
        mNavigationView.setCheckedItem(R.id.nav_trash);
        TrashMailFragment allMailsFragment = new TrashMailFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, allMailsFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void startOutgoingFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_none);
        mNavigationView.setCheckedItem(R.id.nav_outgoing);
        OutgoingMailFragment outgoingMailFragment = new OutgoingMailFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, outgoingMailFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Same as the plain version but passes the tab to open under OUTGOING_TAB; notifications use 1
     * and 2.
     */
    public void startOutgoingFragment(int position) {
        mSettingsNavigationView.setCheckedItem(R.id.nav_none);
        mNavigationView.setCheckedItem(R.id.nav_outgoing);
        Bundle bundle = new Bundle();
        bundle.putInt("OUTGOING_TAB", position);
        OutgoingMailFragment outgoingMailFragment = new OutgoingMailFragment();
        outgoingMailFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, outgoingMailFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void startAddressesFragment() {
        mNavigationView.setCheckedItem(R.id.nav_none);
        mSettingsNavigationView.setCheckedItem(R.id.nav_my_addresses);
        AddressesFragment addressesFragment = new AddressesFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, addressesFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * The Users item is checked by the settings listener before this runs, so the method leaves
     * both menus' checked items alone.
     */
    public void startUsersFragment() {
        UsersFragment usersFragment = new UsersFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, usersFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void startAddressBookFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_address_book);
        AddressBookFragment addressBookFragment = new AddressBookFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, addressBookFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void startManageFoldersFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_manage_folders);
        ManageFoldersFragment manageFoldersFragment = new ManageFoldersFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, manageFoldersFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void startProfileFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_profile);
        ProfileFragment profileFragment = new ProfileFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, profileFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void startSecurityFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_security);
        SecurityFragment securityFragment = new SecurityFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, securityFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void startSubscriptionFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_subscription);
        SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, subscriptionFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void startChangeAddressFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_change_address);
        ChangeAddressFragment changeAddressFragment = new ChangeAddressFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, changeAddressFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void startEmailNotificationsFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_email_notifications);
        EmailNotificationsFragment emailNotificationsFragment = new EmailNotificationsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, emailNotificationsFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void startFiltersFragment() {
        mSettingsNavigationView.setCheckedItem(R.id.nav_filters);
        FiltersFragment filtersFragment = new FiltersFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, filtersFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Also switches the drawer to the settings panel so the Usps item is visible and checked when
     * the drawer opens.
     */
    public void startUspsFragment() {
        mNavigationViewLayout.setVisibility(View.GONE);
        mSettingsNavigationViewLayout.setVisibility(View.VISIBLE);
        mNavigationView.setCheckedItem(R.id.nav_none);
        mSettingsNavigationView.setCheckedItem(R.id.nav_usps);

        UspsIntroductionFragment uspsIntroductionFragment = new UspsIntroductionFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentsContainer, uspsIntroductionFragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * The folder is passed to the fragment as a Serializable under FILTER_BY_FOLDER_NAME, and both
     * menus are unchecked because the folder list keeps its own selection.
     */
    public void startFolderFragment(FolderModel folderModel) {
        mNavigationView.setCheckedItem(R.id.nav_none);
        mSettingsNavigationView.setCheckedItem(R.id.nav_none);
        Fragment folderMailFragment = new FolderMailFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER_BY_FOLDER_NAME", folderModel);

        folderMailFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragmentsContainer, folderMailFragment);

        getSupportFragmentManager().popBackStack();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's nav button, which initToolbar turned into the drawer
        // toggle; the keyboard is hidden so it does not cover the drawer.
        if (item.getItemId() == android.R.id.home) {
            changeDrawerState();
            hideKeyboard();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void changeDrawerState() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }




    /**
     * Request code 1 reopens this activity's call dialog; code 2 is forwarded to AddressesFragment
     * only if it is still in the container. An empty result array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showMakeCallDialog();
                } else {
                    showToastMessage(R.string.call_permission_message);
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer) instanceof AddressesFragment) {
                        ((AddressesFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer)).showMakeCallDialog();
                    }
                } else {
                    showToastMessage(R.string.call_permission_message);
                }
                break;
        }
    }

    /**
     * The dialog shows the text from FormatUtils.formatPhoneNumber and only dials once the
     * positive button is pressed.
     */
    public void showMakeCallDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(FormatUtils.formatPhoneNumber());
        dialog.setTitle(R.string.call);
        dialog.setPositiveButton(R.string.call,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        makeCall();
                    }
                });

        dialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        dialog.show();
    }

    /**
     * Turning auto scan on asks for confirmation first, whereas the turn-off item calls
     * editAutoScanFilter directly.
     */
    private void turnOnAutoScan() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.please_confirm);
        builder.content(R.string.turn_on_auto_scan_warning);
        builder.positiveText(R.string.ok).onPositive((dialog, which) -> mHomePresenterImp.editAutoScanFilter(HomeActivity.this));
        builder.neutralText(R.string.cancel).onNeutral((dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * ACTION_CALL dials without the dialer's confirmation, which is why the platform requires the
     * call permission checked earlier.
     */
    void makeCall() {
        mFirebaseAnalyticsUtils.sendCallEvent();
        startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", "5550100100", null)));
    }


    /**
     * The null check lets fragments call this before or after the bound views exist.
     */
    @Override
    public void changeTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void setUserName(String userName) {
        ((TextView) mNavigationView.getHeaderView(0).findViewById(R.id.user_name)).setText(userName);
    }

    @Override
    public void setStoreName(String storeName) {
        // The store name view is made visible here, so it appears only once the presenter supplies
        // a name.
        TextView storeNameTextView = (TextView) mNavigationView.getHeaderView(0).findViewById(R.id.store_name);
        storeNameTextView.setVisibility(View.VISIBLE);
        storeNameTextView.setText(storeName);
    }

    @Override
    public void setMailboxNumber(String mailboxNumber) {
        ((TextView) mNavigationView.getHeaderView(0).findViewById(R.id.mailbox_number)).setText(mailboxNumber);
    }

    /**
     * A boolean resource chooses intro or login; finish keeps Back from returning to the home
     * screen.
     */
    @Override
    public void startLoginActivity() {
        if (getResources().getBoolean(R.bool.enable_intro)) startActivity(new Intent(HomeActivity.this, IntroActivity.class));
        else startActivity(new Intent(HomeActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void showToastMessage(int resourceId) {
        Toast.makeText(this, resourceId, Toast.LENGTH_LONG).show();
    }

    /**
     * Remembers admin status so refreshAccountSettings can reapply it; the subscription and users
     * items are shown only while the account group is on screen.
     */
    @Override
    public void showUserTaps() {
        isAdminUser = true;
        if (accountSettingsMenuSelected) {
            mSettingsNavigationView.getMenu().findItem(R.id.nav_subscription).setVisible(true);
            mSettingsNavigationView.getMenu().findItem(R.id.nav_users).setVisible(true);
        }
    }

    /**
     * Stores the flag for later and changes the Usps item only while the account group is on
     * screen.
     */
    @Override
    public void enableUsps(boolean enable) {
        uspsEnabled = enable;
        if (accountSettingsMenuSelected)
            mSettingsNavigationView.getMenu().findItem(R.id.nav_usps).setVisible(enable);
    }

    /**
     * The opposite of the two methods above: the item swap happens only while the user settings
     * group is on screen, and exactly one of the on and off items is shown, e.g. enable true shows
     * "turn off" and hides "turn on".
     */
    @Override
    public void setAutoScanFilter(boolean enable) {
        autoScanEnabled = enable;
        if (!accountSettingsMenuSelected) {
            mSettingsNavigationView.getMenu().findItem(R.id.nav_turn_on_auto_scan).setVisible(!enable);
            mSettingsNavigationView.getMenu().findItem(R.id.nav_turn_off_auto_scan).setVisible(enable);
        }
    }

    /**
     * The flag must be cleared before setAutoScanFilter so that method treats the user group as
     * showing and applies the cached state.
     */
    private void refreshUserSettings() {
        accountSettingsMenuSelected = false;
        mSettingsNavigationView.getMenu().setGroupVisible(R.id.user_settings, true);
        mSettingsNavigationView.getMenu().setGroupVisible(R.id.account_settings, false);
        ((TextView) mSettingsNavigationView.getHeaderView(0).findViewById(R.id.header_title)).setText(R.string.nav_user_settings);
        setAutoScanFilter(autoScanEnabled);
    }

    /**
     * The flag is set first so showUserTaps and enableUsps apply the cached admin and Usps state
     * to the newly shown account group.
     */
    private void refreshAccountSettings() {
        accountSettingsMenuSelected = true;
        mSettingsNavigationView.getMenu().setGroupVisible(R.id.user_settings, false);
        mSettingsNavigationView.getMenu().setGroupVisible(R.id.account_settings, true);
        ((TextView) mSettingsNavigationView.getHeaderView(0).findViewById(R.id.header_title)).setText(R.string.nav_account_settings);
        if (isAdminUser) showUserTaps();
        enableUsps(uspsEnabled);
    }

    @Override
    public void showFolders(ArrayList<FolderModel> folderModels, int page) {
        // Page 1 replaces the list and resets the scroll listener so later pages are counted
        // afresh; any other page is appended, e.g. page 2 after a scroll adds its folders below
        // page 1's.
        if (page == 1) {
            endlessFoldersRecyclerViewScrollListener.resetState();
            mFolderMenuListAdapter.setFolders(folderModels);
        } else {
            mFolderMenuListAdapter.addFolders(folderModels);
        }
    }

    @Override
    public void startInbox() {
        // Same rule as in onCreate for choosing between the Usps screen and the inbox, here run
        // when the presenter asks for the inbox.
        if (getIntent().getBooleanExtra("USPS_MODE", false) && mHomePresenterImp.getUser(this)
                .getStore().getMain_service_site().getCountryCode().equals(getResources().getString(R.string.us))) {
            startUspsFragment();
        } else {
            startHomeFragment();
        }
    }

    @Override
    public void initHelpScoutBeacon() {
        // Configures the beacon only once per process; later support taps go straight to
        // BeaconActivity.open.
        if (Beacon.isEnabled()) return;
        Preferences preferences = new Preferences(this);
        UserModel userModel = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        String beaconId;
        // The stored beacon id wins; the resource id is the default and also the fallback when the
        // stored value is null.
        String preferenceBeacon = preferences.getPreferenceString("SETTING_BEACON", getString(R.string.beacon_id));
        if (preferenceBeacon == null)
            beaconId = getString(R.string.beacon_id);
        else {
            beaconId = preferenceBeacon;
        }
        new Beacon.Builder()
                .withBeaconId(beaconId)
                .build();
        // Reset the feedback contact form
        Beacon.contactFormReset();


        // Fill forms
        if (userModel.getEmail() != null) {
            // The form is prefilled with the stored user's full name and email only when an email
            // is present; the other fields are left empty.
            PreFilledForm preFilledForm = new PreFilledForm(userModel.getFull_name(), "", "", new HashMap<String, String>(), new ArrayList<String>(), userModel.getEmail());
            Beacon.addPreFilledForm(preFilledForm);
        }

    }


    /**
     * The manager is created before the version check so onResume and onDestroy can use it even
     * when the check returns early.
     */
    private void checkForUpdate() {
        mAppUpdateManager = AppUpdateManagerFactory.create(this);

        Preferences preferences = new Preferences(this);
        String lastUpdate = preferences.getPreferenceString("LAST_IN_APP_Update ", "0");

        // The stored value is set to the same version label once an update flow has started, so
        // the flow is offered at most once per build.
        if (lastUpdate.equals("2.1.1")) return;

        InstallStateUpdatedListener installStateUpdatedListener = new
                InstallStateUpdatedListener() {
                    @Override
                    public void onStateUpdate(InstallState state) {
                        // DOWNLOADED installs right away; INSTALLED removes this listener; PENDING
                        // shows a single toast for this activity.
                        if (state.installStatus() == InstallStatus.DOWNLOADED)
                            mAppUpdateManager.completeUpdate();
                        else if (state.installStatus() == InstallStatus.INSTALLED) {
                            if (mAppUpdateManager != null)
                                mAppUpdateManager.unregisterListener(this);
                        } else if (state.installStatus() == InstallStatus.PENDING && !mDownloadToastAppeared) {
                            Toast.makeText(HomeActivity.this, R.string.update_message, Toast.LENGTH_SHORT).show();
                            mDownloadToastAppeared = true;
                        }
                    }
                };
        mAppUpdateManager.registerListener(installStateUpdatedListener);
        // Kept in a field so onDestroy can unregister it.
        mInstallStateUpdatedListener = installStateUpdatedListener;
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    // Only flexible updates are started; if none is available but one has already
                    // downloaded, it is installed instead.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        try {
                            mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, HomeActivity.this, APP_UPDATE);
                            preferences.setPreferenceString("LAST_IN_APP_Update ", "2.1.1");
                        } catch (Exception e) {
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        mAppUpdateManager.completeUpdate();
                    }
                });
    }


    /**
     * Handles any notification extras in the launch intent first, then reports the messaging
     * token: a new device record when none is stored, an update when the stored token differs, and
     * nothing when they match.
     */
    public void initFCM() {
        if (getIntent().getExtras() != null) handleNotification(getIntent().getExtras());

        Preferences preferences = new Preferences(this);
        // Read once before the async token request, so the callback compares against the device
        // stored at this moment.
        DeviceModel deviceModel = (DeviceModel) preferences.getPreferenceObject("USER_DEVICE", DeviceModel.class);

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed token request is dropped without retry.
            if (!task.isSuccessful()) return;
            String token = task.getResult();
            if (deviceModel == null)
                mHomePresenterImp.createDevice(HomeActivity.this, token);
            else if (!deviceModel.getDeviceToken().equals(token))
                mHomePresenterImp.updateDeviceToken(HomeActivity.this, deviceModel.getId(), token);
        });
    }

    /**
     * Notification extras arrive as values whose toString holds numbers, so each is parsed with
     * Integer.parseInt; a missing type ends handling, and unknown types do nothing.
     */
    private void handleNotification(Bundle data) {
        if (!data.containsKey("type")) return;
        int type = Integer.parseInt(data.get("type").toString());
        switch (type) {
            case 1:
            case 2:
            case 6:
            case 7:
                if (!data.containsKey("item_ids")) return;
                // Only the first id of a comma-separated list is opened, e.g. item_ids "12,34"
                // opens item 12.
                int itemId = Integer.parseInt(data.get("item_ids").toString().split(",")[0]);
                Intent intent = new Intent(HomeActivity.this, MailDetailsActivity.class);
                intent.putExtra("MAIL_ITEM_ID", itemId);
                intent.putExtra("ITEMS_SECTION", "SECTION_NONE");
                startActivity(intent);
                break;
            case 4:
                if (!data.containsKey("shipment_id")) return;
                // Switches the container to outgoing tab 1 first, so closing the shipment details
                // returns to that list.
                startOutgoingFragment(1);
                int shipmentId = Integer.parseInt(data.get("shipment_id").toString());
                Intent shipmentDetailsIntent = new Intent(HomeActivity.this, ShipmentDetailsActivity.class);
                shipmentDetailsIntent.putExtra("SHIPMENT_TYPE", "Past Shipments");
                shipmentDetailsIntent.putExtra("SHIPMENT_ID", shipmentId);
                startActivity(shipmentDetailsIntent);
                break;
            case 5:
                startOutgoingFragment(2);
                break;

        }
    }


}
