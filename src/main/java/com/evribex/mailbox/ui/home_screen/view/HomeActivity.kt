/*
 * Runs the app's home screen: a navigation drawer that swaps between a main panel, a settings
 * panel, a support panel and a folders panel, beside one container that shows the current content
 * fragment. HomeViewModel LiveData feeds the drawer header, the count badges and the items the
 * settings menu shows, which depend on the user's role and store country. Drawer clicks go from
 * the handle*Navigation methods to start*Fragment methods, which replace the container and pop the
 * previous entry so the back stack stays short. On a fresh launch it also chooses the first
 * screen, checks for a flexible Play in-app update, registers the FCM token and routes the extras
 * of a launching notification.
 */
package com.evribex.mailbox.ui.home_screen.view

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.helpscout.beacon.Beacon
import com.helpscout.beacon.model.PreFilledForm
import com.helpscout.beacon.ui.BeaconActivity
import com.evribex.mailbox.Interfaces.OnChangeTitleListener
import com.evribex.mailbox.Interfaces.OnSwitchBackUserListener
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.ActivityHomeBinding
import com.evribex.mailbox.model.model.ChildSideMenuItem
import com.evribex.mailbox.model.model.DeviceModel
import com.evribex.mailbox.model.model.FolderModel
import com.evribex.mailbox.model.model.MainMenuEnum
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.getMainSideMenuList
import com.evribex.mailbox.model.model.getSettingsSideMenuList
import com.evribex.mailbox.ui.address_book_screen.view.AddressBookFragment
import com.evribex.mailbox.ui.addresses_screen.view.AddressesFragment
import com.evribex.mailbox.ui.close_account_screen.view.CloseAccountActivity
import com.evribex.mailbox.ui.filters_screen.view.FiltersFragment
import com.evribex.mailbox.ui.folders_screens.view.FolderMailFragment
import com.evribex.mailbox.ui.folders_screens.view.ManageFoldersFragment
import com.evribex.mailbox.ui.home_screen.adapter.CustomExpandableMainSideMenuListAdapter
import com.evribex.mailbox.ui.home_screen.adapter.CustomExpandableSettingsListAdapter
import com.evribex.mailbox.ui.home_screen.adapter.FolderListAdapter
import com.evribex.mailbox.ui.home_screen.view.outgoing.OutgoingItemsFragment
import com.evribex.mailbox.ui.home_screen.view.outgoing.PendingConsolidationFragment
import com.evribex.mailbox.ui.home_screen.view.outgoing.PickedUpItemsFragment
import com.evribex.mailbox.ui.home_screen.view_model.HomeViewModel
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.notification_settings_screen.view.NotificationSettingsFragment
import com.evribex.mailbox.ui.notifications_screen.view.NotificationsFragment
import com.evribex.mailbox.ui.profile_screen.view.ProfileFragment
import com.evribex.mailbox.ui.security_screen.view.SecurityFragment
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentDetailsActivity
import com.evribex.mailbox.ui.subscription_screen.view.SubscriptionFragment
import com.evribex.mailbox.ui.trash_mail_screen.TrashMailsFragment
import com.evribex.mailbox.ui.user_aliases_screen.view.UserAliasesFragment
import com.evribex.mailbox.ui.users_screen.view.UsersFragment
import com.evribex.mailbox.ui.usps_screens.view.UspsIntroductionFragment
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.FirebaseAnalyticsUtils
import com.evribex.mailbox.utils.NetworkUtils
import com.evribex.mailbox.utils.PermissionUtils
import com.evribex.mailbox.utils.PhoneFormat
import com.evribex.mailbox.utils.SwitchUserBackUtils
import com.evribex.mailbox.utils.UiUtils
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener
import dagger.hilt.android.AndroidEntryPoint
import io.doorbell.android.Doorbell

/**
 * Hilt entry point. Implementing OnChangeTitleListener lets hosted fragments write the toolbar
 * title through changeTitle. The two binding and view model overrides below are what the parent
 * class asks for.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), OnChangeTitleListener {

    /**
     * Assigned first thing in onCreate. Any access before that throws, because the property is
     * lateinit.
     */
    private lateinit var binding: ActivityHomeBinding
    /**
     * Scoped to this activity through viewModels(), so it survives a configuration change. That is
     * why flags such as isUspsSelected, isAdminUser and downloadToastAppeared live there and not
     * in fields.
     */
    val viewModel: HomeViewModel by viewModels()

    /**
     * Created in onCreate after the click listeners are set up. This works because the listeners
     * only read it when they are invoked later.
     */
    lateinit var firebaseAnalyticsUtils: FirebaseAnalyticsUtils

    /**
     * Built in initFolderMenuListAdapter. Clicks in the settings and support panels call
     * clearSelected on it so no folder stays highlighted once another screen opens.
     */
    private lateinit var folderListAdapter: FolderListAdapter
    private lateinit var expandableMainListAdapter: CustomExpandableMainSideMenuListAdapter
    private lateinit var expandableSettingsListAdapter: CustomExpandableSettingsListAdapter
    /**
     * Asks the view model for the next folder page on scroll. The folders observer resets it
     * whenever page 1 arrives, so paging can start over.
     */
    private lateinit var endlessFoldersRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    /**
     * Created only in checkForUpdate, which runs on a fresh launch. After the activity is
     * recreated it stays null, and the safe calls in onResume and onDestroy then do nothing.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Kept so onDestroy can unregister the same listener object that checkForUpdate registered.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    companion object {
        /**
         * Request code that onActivityResult matches to reload the inbox tabs.
         */
        private const val SHIPMENT_ACTIVITY_REQUEST = 0
        /**
         * Request code passed to startUpdateFlowForResult. onActivityResult does not act on it and
         * leaves it to super.
         */
        private const val APP_UPDATE = 1
        /**
         * Request code for CloseAccountActivity. The only handling it gets is the call to super in
         * onActivityResult.
         */
        private const val CLOSE_ACCOUNT_RESULT = 98
    }

    override fun getActivityBinding(): View = binding.root
    override fun getBaseViewModel(): BaseViewModel = viewModel

    /**
     * Order matters here. The binding must exist before any init method touches views, and the
     * menu adapters must exist before the observers deliver data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //init toolbar
        initToolbar()
        // The observers are registered before the adapters are created. LiveData only delivers
        // once the activity is at least STARTED, which is after onCreate returns, so the lateinit
        // adapters are set by the time the callbacks run.
        setupObservers()
        setupClickListeners()

        firebaseAnalyticsUtils = FirebaseAnalyticsUtils(this)

        // The settings panel's click listener uses folderListAdapter, but only when clicked.
        // Creating that adapter a few lines later is therefore fine.
        initNavigationView()
        initSettingsNavView()
        initSupportNavView()
        initFolderMenu()

        setVersionNumber()
        initFolderMenuListAdapter()

        //check notification permission
        PermissionUtils.checkNotificationPermission(this)

        // On recreation the fragment manager restores the container by itself. Choosing a start
        // screen, checking for updates and registering FCM again are skipped.
        if (savedInstanceState != null) return
        // Clears the USPS selection so the USPS form item is not shown as selected unless
        // startUspsFragment runs below.
        viewModel.isUspsSelected = false

        // The USPS_MODE extra opens the USPS screen only when the user's store service site has
        // the US country code. Every other case falls back to the inbox.
        if (intent.getBooleanExtra("USPS_MODE", false)) {
            if (viewModel.userData.store?.main_service_site?.countryCode == resources.getString(R.string.us)) {
                startUspsFragment()
            } else {
                startHomeFragment()
            }
        } else {
            startHomeFragment()
        }

        // Runs after the first screen is chosen. initFCM may then start another activity or the
        // picked-up screen on top of it from the notification extras.
        checkForUpdate()
        initFCM()
    }

    /**
     * with(viewModel) lets the LiveData names resolve on the view model. Each observer is tied to
     * this activity's lifecycle and stops when it is destroyed.
     */
    private fun setupObservers() = with(viewModel) {
        // Fires on every user reload, including after a switch back to the original user. The
        // settings menu items are therefore added or removed each time, not just once.
        userDataLiveData.observe(this@HomeActivity) {
            setUserName(it.fullName ?: "")
            setMailboxNumber("Mailbox #" + it.customMailboxNumber)
            setAccountSettingsOptions(it)
            setUserSettingsOptions(it)

            // The store name is set for every store whose id is not 6. A null store also passes
            // this check and shows an empty name. For id 6 the name view keeps whatever it had.
            if (it?.store?.id != 6){
                setStoreName(it?.store?.business_name ?: "")
            }

            // With a store and service site, the USPS form item needs both the feature flag and an
            // exact, case-sensitive match of the country code. Without that data only the feature
            // flag decides.
            if (it.store != null && it.store?.main_service_site != null) {
                enableUsps(
                    resources.getBoolean(R.bool.enable_usps) &&
                        it.store?.main_service_site?.countryCode.equals(
                            resources.getString(R.string.us),
                            ignoreCase = false
                        )
                )
            } else {
                enableUsps(resources.getBoolean(R.bool.enable_usps))
            }
        }

        // lastFolderPage tells a first page apart from a later one. Page 1 replaces the list and
        // resets paging. Any later page is appended below the folders already shown.
        showFoldersLiveData.observe(this@HomeActivity) {
            if (lastFolderPage == 1) {
                endlessFoldersRecyclerViewScrollListener.resetState()
                folderListAdapter.setFolders(it)
            } else folderListAdapter.addFolders(it)
        }

        // In USPS mode with a US store this goes to the USPS screen. Otherwise the inbox is
        // restarted, but only when the inbox is the fragment currently shown.
        startInboxLiveData.observe(this@HomeActivity) {
            if (intent.getBooleanExtra("USPS_MODE", false)) {
                if (viewModel.userData.store?.main_service_site?.countryCode == resources.getString(R.string.us)) {
                    startUspsFragment()
                    return@observe
                }
            }
            if (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is AllMailsFragment) startHomeFragment()
        }

        // The address section in the drawer stays hidden until the first address arrives.
        setUserAddressLiveData.observe(this@HomeActivity) {
            binding.addressDetail.text = it
            binding.sideMenuAddressLayout.visibility = View.VISIBLE
        }

        setUserAddressCountLiveData.observe(this@HomeActivity) {
            // A single address, or none, needs no list of addresses, so the link is hidden for
            // counts 0 and 1 and shown from 2 up.
            if (it <= 1) {
                binding.yourAddresses.visibility = View.GONE
            } else {
                binding.yourAddresses.visibility = View.VISIBLE
            }
        }

        setConsolidateCartCountLiveData.observe(this@HomeActivity) {
            // The badge shows only for a non-zero count while the inbox is in the container. Its
            // visibility is also what the cart icon click checks to decide whether the cart has
            // items.
            if (it != 0 && supportFragmentManager.findFragmentById(R.id.fragmentsContainer)?.javaClass == AllMailsFragment::class.java) {
                binding.textViewBadge.visibility = View.VISIBLE
                binding.textViewBadge.text = it.toString()
            } else binding.textViewBadge.visibility = View.GONE
        }

        // The side menu counts are passed straight to the main menu adapter, which draws them next
        // to its items.
        setPendingRecyclerCountLiveData.observe(this@HomeActivity) {
            expandableMainListAdapter.setPendingRecycleCount(it)
        }

        setDeletedScansCountLiveData.observe(this@HomeActivity) {
            expandableMainListAdapter.setDeletedScansCount(it)
        }

        setUnseenNotificationsCountLiveData.observe(this@HomeActivity) {
            expandableMainListAdapter.setUnseenNotificationsCount(it)
        }

        setSideMenuMarkForConsolidationCountLiveData.observe(this@HomeActivity) {
            expandableMainListAdapter.setConsolidationCount(it)
        }

        setSideMenuOutgoingMailsCountLiveData.observe(this@HomeActivity) {
            expandableMainListAdapter.setOutgoingMailsCount(it)
        }

        // The view model signals when the support beacon should be prepared. initHelpScoutBeacon
        // returns early if a beacon is already enabled.
        initHelpScoutBeaconLiveData.observe(this@HomeActivity) {
            initHelpScoutBeacon()
        }

        // Account and user status handling is left to AccountStatusUtils with the value the view
        // model sends.
        handleAccountStateLiveData.observe(this@HomeActivity) {
            AccountStatusUtils.handleNotActiveAccount(this@HomeActivity, it)
        }

        handleNoActiveUserLiveData.observe(this@HomeActivity) {
            AccountStatusUtils.handleNotActiveUser(this@HomeActivity, it)
        }
    }

    private fun setupClickListeners() {
        binding.imageViewShippingCart.setOnClickListener { view ->
            if (binding.textViewBadge.visibility != View.GONE) {
                openConsolidationCard()
            } else {
                UiUtils.showToast(this, getString(R.string.empty_consolidation_cart))
            }
        }


        // A session that checkIfOriginalUser reports as not the original user is switched back,
        // and the home data is rebuilt. Only the original user is really logged out, with an
        // analytics event first.
        binding.logoutButton.setOnClickListener { view ->
            val token = SharedPreferencesManager.instance.getPreferenceString("TOKEN", "")
            val switchUserBackUtils = SwitchUserBackUtils(token, this, false)

            if (!switchUserBackUtils.checkIfOriginalUser()) {
                switchUserBackUtils.switchUserBack(object : OnSwitchBackUserListener {
                    override fun onSwitchBackUser() {
                        initHomeData()
                    }
                })
            } else {
                firebaseAnalyticsUtils.sendLogoutEvent()
                viewModel.logout()
            }
        }


        binding.yourAddresses.setOnClickListener { view ->
            startAddressesFragment()
            binding.drawer.closeDrawers()
        }


        // Copies the address text exactly as shown in addressDetail to the clipboard under the
        // label "Address", then confirms with a toast.
        binding.copyAddress.setOnClickListener { view ->
            val textToCopy = binding.addressDetail.text.toString()
            val clipboard: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("Address", textToCopy)
            clipboard.setPrimaryClip(clip)
            UiUtils.showToast( this, getString(R.string.address_copied))
        }
    }

    /**
     * Reads the User Settings children from the adapter, edits that list, and writes it back.
     * Admins and owners get the recipients item. For anyone else it is removed, which covers a
     * switch from an admin to a plain user.
     */
    private fun setUserSettingsOptions(currentUser: UserModel) {
        val userSettingsMenuList =
            expandableSettingsListAdapter.getGroupChildren(SettingsSideMenuEnum.UserSettings.position)

        if (currentUser.isAdminUser() || currentUser.isOwner()) {
            addItemToList(
                SettingsSideMenuEnum.MyRecipients.position,
                ChildSideMenuItem(R.string.nav_recipients, R.string.nav_recipients),
                userSettingsMenuList
            )
        } else userSettingsMenuList.removeAll { it.id == R.string.nav_recipients }
        expandableSettingsListAdapter.updateParentChildrenList(
            SettingsSideMenuEnum.UserSettings.position,
            userSettingsMenuList
        )
    }

    /**
     * Owners get Users, Subscription and Close account. Admins get Users and Subscription and lose
     * Close account. Everyone else loses all three. Both owners and admins also mark the view
     * model as admin.
     */
    private fun setAccountSettingsOptions(currentUser: UserModel) {
        val accountSettingsMenuList =
            expandableSettingsListAdapter.getGroupChildren(SettingsSideMenuEnum.AccountSettings.position)

        if (currentUser.isOwner()) {
            viewModel.isAdminUser = true
            // These inserts run in order, so each later position counts the items the earlier
            // calls put in.
            addItemToList(
                SettingsSideMenuEnum.ManageUsers.position,
                ChildSideMenuItem(R.string.nav_users, R.string.nav_users),
                accountSettingsMenuList
            )
            addItemToList(
                SettingsSideMenuEnum.Subscription.position,
                ChildSideMenuItem(R.string.nav_subscription, R.string.nav_subscription),
                accountSettingsMenuList
            )
            addItemToList(
                SettingsSideMenuEnum.CloseAccount.position,
                ChildSideMenuItem(R.string.close_account, R.string.close_account),
                accountSettingsMenuList
            )
        } else if (currentUser.isAdminUser()) {
            viewModel.isAdminUser = true
            addItemToList(
                SettingsSideMenuEnum.ManageUsers.position,
                ChildSideMenuItem(R.string.nav_users, R.string.nav_users),
                accountSettingsMenuList
            )
            addItemToList(
                SettingsSideMenuEnum.Subscription.position,
                ChildSideMenuItem(R.string.nav_subscription, R.string.nav_subscription),
                accountSettingsMenuList
            )

            accountSettingsMenuList.removeAll { it.id == R.string.close_account }
        } else accountSettingsMenuList.removeAll {
            it.id == R.string.nav_users || it.id == R.string.nav_subscription || it.id == R.string.close_account
        }

        expandableSettingsListAdapter.updateParentChildrenList(
            SettingsSideMenuEnum.AccountSettings.position,
            accountSettingsMenuList
        )
    }

    private fun addItemToList(
        position: Int,
        childSideMenuItem: ChildSideMenuItem,
        list: MutableList<ChildSideMenuItem>
    ) {
        // Observers fire on every user reload, so adding is skipped when the id is already
        // present. The list persists between users, so it may be shorter than position: the item
        // then goes at its end.
        if (list.any { it.id == childSideMenuItem.id }) return
        // A worked case: position 5 on a 3-item list inserts at index 3. Position 1 on the same
        // list inserts at index 1 and shifts the rest down.
        list.add(minOf(position, list.size), childSideMenuItem)
    }

    private fun openConsolidationCard() {
        // With a payment issue, a dialog asking to update the card is shown instead of the cart.
        if (AccountStatusUtils.getIsPaymentIssue()) {
            AccountStatusUtils.handlePaymentIssue(
                this,
                resources.getString(R.string.update_your_credit_card),
                getString(R.string.change),
                getString(R.string.cancel)
            )
        } else {
            // The cart is opened from the inbox fragment, so the inbox is started first when
            // something else is showing.
            if (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) !is AllMailsFragment) {
                startHomeFragment()
            }
            if (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is TrashMailsFragment)
                startHomeFragment()
            // commit() only schedules the transaction on the main thread. Posting the lookup puts
            // it behind that work, so the new inbox fragment can be found. If it still isn't an
            // AllMailsFragment, the safe cast skips the call.
            Handler(Looper.getMainLooper()).post {
                (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as? AllMailsFragment)?.startConsolidationMailItemsActivity()
            }
        }
    }

    /**
     * Refreshes data each time the screen comes back. The original user reloads the user and flow.
     * A switched-to user only reloads the folder counts.
     */
    override fun onResume() {
        super.onResume()

        val token = SharedPreferencesManager.instance.getPreferenceString("TOKEN", "")
        val switchUserBackUtils = SwitchUserBackUtils(token, this, false)
        if (switchUserBackUtils.checkIfOriginalUser()) viewModel.getUserAndGetFlow()
        else viewModel.getFoldersCount()

        // Finishes a flexible update that finished downloading while the app was in the
        // background. appUpdateManager is null after a recreation, so nothing runs then.
        appUpdateManager.apply {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager?.completeUpdate()
                }
            }
        }
    }


    override fun onDestroy() {
        // Unregisters the install listener so the Play update manager does not keep a reference to
        // a destroyed activity.
        installStateListener?.let { appUpdateManager?.unregisterListener(it) }
        installStateListener = null
        super.onDestroy()
    }

    /**
     * The home-as-up button shows the menu icon and acts as the drawer toggle, which
     * onOptionsItemSelected handles. The built-in title is hidden because textViewTitle shows the
     * title instead.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.nav_menu)
        }
    }

    private fun initNavigationView() {
        expandableMainListAdapter =
            CustomExpandableMainSideMenuListAdapter(this, getMainSideMenuList())

        binding.navMainExpandableList.setAdapter(expandableMainListAdapter)

        // Returning false lets ExpandableListView still expand or collapse the group after the
        // navigation runs.
        binding.navMainExpandableList.setOnGroupClickListener { parent, v, groupPosition, id ->
            handleMainMenuNavigation(groupPosition)
            return@setOnGroupClickListener false
        }

        binding.navMainExpandableList.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            handleMainMenuChildrenNavigation(groupPosition, childPosition, id)
            return@setOnChildClickListener false
        }

    }

    /**
     * All settings groups start expanded. A child click marks the selection, navigates, closes the
     * drawer and clears any folder highlight, in that order.
     */
    private fun initSettingsNavView() {
        expandableSettingsListAdapter =
            CustomExpandableSettingsListAdapter(this, getSettingsSideMenuList())

        binding.navSettingsExpandableList.setAdapter(expandableSettingsListAdapter)

        expandSettingsMenu()

        binding.navSettingsExpandableList.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            expandableSettingsListAdapter.modifyChildSelection(groupPosition, childPosition)
            handleSettingsMenuNavigation(groupPosition, id)
            binding.drawer.closeDrawers()
            folderListAdapter.clearSelected()
            return@setOnChildClickListener false
        }

        // The back arrow in the settings header hides both secondary panels and brings back the
        // main panel, which also refreshes the counts.
        binding.settingsHeaderIncluded.settingsMenuBack.setOnClickListener { view ->
            binding.navSettingsMenuLayout.visibility = View.GONE
            binding.navSupportMenuLayout.visibility = View.GONE
            showMainSideMenu()
        }
    }

    private fun initSupportNavView() {
        (binding.navSupport.getHeaderView(0).findViewById<TextView>(R.id.header_title))
            .setText(R.string.nav_support)

        // On devices without telephony the call entry is hidden, since ACTION_CALL could not be
        // handled.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            binding.navSupport.menu.findItem(R.id.nav_call).isVisible = false
        }

        // Returning true marks a known item as handled and closes the drawer. An unknown id
        // returns false and leaves the drawer open.
        binding.navSupport.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_support -> {
                    firebaseAnalyticsUtils.sendGetSupportEvent()
                    initHelpScoutBeacon()
                    BeaconActivity.open(this)
                }
                R.id.nav_feedback -> {
                    // The feedback app id and key are read from preferences first, with string
                    // resources as the defaults.
                    val preferencesManager = SharedPreferencesManager.instance
                    val appId = preferencesManager.getPreferenceString(
                        "SETTING_DOORBELL_APP_ID",
                        getString(R.string.doorbell_id)
                    )
                    val apiKey = preferencesManager.getPreferenceString(
                        "SETTING_DOORBELL_API_KEY",
                        getString(R.string.doorbell_key)
                    )

                    // appId.toLong() throws NumberFormatException when the stored id is not
                    // numeric. That case shows an error toast, and no dialog is opened.
                    try {
                        val doorbell = Doorbell(
                            this,
                            appId.toLong(),
                            apiKey
                        )
                            .apply {
                                // Hides the powered-by field and fills in the user's email, so
                                // only the message needs typing.
                                poweredByField?.visibility = View.GONE
                                setEmail(viewModel.userData.email)
                            }
                        doorbell.show()
                        doorbell.setOnFeedbackSentCallback {
                            firebaseAnalyticsUtils.sendFeedbackEvent()
                        }

                    } catch (e: NumberFormatException) {
                        UiUtils.showToast(this, getString(R.string.error_occurred))
                    }
                }

                // The dialog opens only when the call permission is already held. A grant that
                // arrives later with request code 1 in onRequestPermissionsResult opens the same
                // dialog.
                R.id.nav_call -> {
                    if (PermissionUtils.hasCallPermission(this)) {
                        showMakeCallDialog()
                    }
                }
                else -> return@setNavigationItemSelectedListener false
            }
            binding.drawer.closeDrawers()
            folderListAdapter.clearSelected()
            return@setNavigationItemSelectedListener true
        }


        // The support header's back arrow does the same as the settings one, so both panels are
        // hidden before the main panel returns.
        binding.navSupport.getHeaderView(0).findViewById<View>(R.id.settings_menu_back)
            .setOnClickListener { view ->
                binding.navSettingsMenuLayout.visibility = View.GONE
                binding.navSupportMenuLayout.visibility = View.GONE

                showMainSideMenu()
            }
    }

    private fun initFolderMenu() {
        binding.navFoldersMenuLayout.foldersMenuBack.setOnClickListener { view ->
            binding.navFoldersMenuLayout.root.visibility = View.GONE
            showMainSideMenu()
        }

        // Manage Folders swaps the folders panel for the settings panel with Manage Folders
        // selected, opens that screen, and closes the drawer.
        binding.navFoldersMenuLayout.manageFoldersButton.setOnClickListener { view ->
            binding.navFoldersMenuLayout.root.visibility = View.GONE

            showSettingsMenu()
            expandableSettingsListAdapter.modifyChildSelection(
                SettingsSideMenuEnum.UserSettings.position,
                SettingsSideMenuEnum.ManageFolders.position
            )
            startManageFoldersFragment()
            binding.drawer.closeDrawers()
            folderListAdapter.clearSelected()
        }
    }

    /**
     * The version text is a literal here, and checkForUpdate compares and stores the same literal.
     * A version change has to update both.
     */
    private fun setVersionNumber() {
        val versionText = "${getString(R.string.version)} 4.2.3"
        binding.versionName.text = versionText
        binding.settingsVersionName.text = versionText
    }

    /**
     * A folder click opens that folder's mail list and closes the drawer. Items start empty and
     * are filled by the folders observer.
     */
    private fun initFolderMenuListAdapter() {
        folderListAdapter = FolderListAdapter(arrayListOf()) { folder ->
            startFolderFragment(folder)
            binding.drawer.closeDrawers()
        }

        val layoutManager = LinearLayoutManager(this)
        binding.navFoldersMenuLayout.foldersRecyclerView.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            setAdapter(folderListAdapter)
        }

        // page is supplied by EndlessRecyclerViewScrollListener. resetState in the folders
        // observer starts it again when a first page replaces the list.
        endlessFoldersRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                viewModel.getFolders(page)
            }
        }

        binding.navFoldersMenuLayout.foldersRecyclerView.addOnScrollListener(
            endlessFoldersRecyclerViewScrollListener
        )
    }

    /**
     * setTitleText resets this badge to zero whenever an outgoing or trash screen sets its title.
     * A real count has to be set after the title.
     */
    fun setOutgoingMailsBadgeCount(count: Int) {
        binding.outgoingMailsCountBadge.text = count.toString()
    }

    override fun setTitle(title: Int) {
        setTitleText(getString(title))
    }

    override fun setTitle(title: CharSequence) {
        setTitleText(title.toString())
    }

    /**
     * The inbox shows no title text but shows the cart icon, whose badge the count observer
     * controls. Every other screen shows its title and hides both the cart and its badge.
     */
    private fun setTitleText(title: String) {

        if (supportFragmentManager.findFragmentById(R.id.fragmentsContainer)?.javaClass == AllMailsFragment::class.java) {
            binding.textViewTitle.text = ""
            binding.imageViewShippingCart.visibility = View.VISIBLE
        } else {
            binding.textViewTitle.text = title
            binding.imageViewShippingCart.visibility = View.GONE
            binding.textViewBadge.visibility = View.GONE
        }

        // The outgoing count badge shows, starting at zero, only for the pending consolidation,
        // picked-up, outgoing and trash screens. Elsewhere it is hidden.
        if (supportFragmentManager.findFragmentById(R.id.fragmentsContainer)?.javaClass == PendingConsolidationFragment::class.java ||
            supportFragmentManager.findFragmentById(R.id.fragmentsContainer)?.javaClass == PickedUpItemsFragment::class.java ||
            supportFragmentManager.findFragmentById(R.id.fragmentsContainer)?.javaClass == OutgoingItemsFragment::class.java ||
            supportFragmentManager.findFragmentById(R.id.fragmentsContainer)?.javaClass == TrashMailsFragment::class.java
        ) {
            binding.outgoingMailsCountBadge.text = getString(R.string.zero)
            binding.outgoingMailsCountBadge.visibility = View.VISIBLE
        } else binding.outgoingMailsCountBadge.visibility = View.GONE
    }

    /**
     * Back is handled in three steps. First, an open drawer with a secondary panel goes back to
     * the main panel. Second, with the drawer closed, the inbox exits and Security in
     * change-password mode returns to its main view. Anything else returns to home.
     */
    override fun onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            // Only reached with the drawer open. If the main panel is already showing, control
            // falls through to initHomeData below, which also closes the drawer.
            if (binding.navSettingsMenuLayout.visibility == View.VISIBLE ||
                binding.navSupportMenuLayout.visibility == View.VISIBLE ||
                binding.navFoldersMenuLayout.root.visibility == View.VISIBLE
            ) {
                binding.navSettingsMenuLayout.visibility = View.GONE
                binding.navSupportMenuLayout.visibility = View.GONE
                binding.navFoldersMenuLayout.root.visibility = View.GONE
                showMainSideMenu()
                return
            }
        }

        // With the drawer closed and the inbox showing, back finishes the activity and does not go
        // to an earlier screen.
        if (!binding.drawer.isDrawerOpen(GravityCompat.START) &&
            supportFragmentManager.findFragmentById(R.id.fragmentsContainer) != null &&
            supportFragmentManager.findFragmentById(R.id.fragmentsContainer)?.javaClass == AllMailsFragment::class.java
        ) finish()

        else if (!binding.drawer.isDrawerOpen(GravityCompat.START) &&
            (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) != null &&
                supportFragmentManager.findFragmentById(R.id.fragmentsContainer)?.javaClass == SecurityFragment::class.java) &&
            (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as SecurityFragment).viewModel.isChangePasswordMood
        ) (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as SecurityFragment).backToSecurityMood()

        else initHomeData()
    }

    /**
     * Also called after switching back to the original user. It resets every panel and selection,
     * shows the inbox, and closes the drawer.
     */
    fun initHomeData() {
        binding.navSettingsMenuLayout.visibility = View.GONE
        binding.navSupportMenuLayout.visibility = View.GONE
        binding.navFoldersMenuLayout.root.visibility = View.GONE

        expandableSettingsListAdapter.resetChildrenSelection()
        expandableMainListAdapter.modifyParentSelection(MainMenuEnum.Inbox.position)

        startHomeFragment()
        showMainSideMenu()
        binding.drawer.closeDrawer(GravityCompat.START)
    }

    /**
     * Marks Inbox as the selected main item, clears settings and folder selections, and reloads
     * the user before showing the inbox.
     */
    private fun startHomeFragment() {
        showMainSideMenu()
        expandableSettingsListAdapter.resetChildrenSelection()
        expandableMainListAdapter.modifyParentSelection(MainMenuEnum.Inbox.position)
        folderListAdapter.clearSelected()
        viewModel.getUserAndGetFlow()

        val allMailsFragment = AllMailsFragment()
        // When the inbox changes what is marked for shipment, the folder counts are fetched again
        // so the side menu badges stay current.
        allMailsFragment.setOnMarkForShipmentUpdated {
            viewModel.getFoldersCount()
        }

        // Every start* method uses this pattern. The old entry is popped and the new one added, so
        // back from any screen goes through onBackPressed and not through a history of screens.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, allMailsFragment)
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startNotificationsFragment() {
        expandableSettingsListAdapter.resetChildrenSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, NotificationsFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    /**
     * The trash group is expanded so the selected child stays visible. tabName picks the section
     * the trash screen opens on.
     */
    private fun startTrashFragment(tabName: String) {
        expandTrashMenu()

        expandableSettingsListAdapter.resetChildrenSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, TrashMailsFragment().apply {
                arguments = Bundle().apply {
                    putString("ITEMS_SECTION", tabName)
                }
            })
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    /**
     * The recipients screen gets the current user object as a serialized argument.
     */
    private fun startMyRecipientFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, UserAliasesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_USER", viewModel.userData)
                }
            })
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startAddressesFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, AddressesFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startUsersFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, UsersFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startAddressBookFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, AddressBookFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Marks Manage Folders in the settings menu here too, since this screen can be opened from the
     * folders panel as well as from settings.
     */
    private fun startManageFoldersFragment() {
        expandableSettingsListAdapter.modifyChildSelection(
            SettingsSideMenuEnum.UserSettings.position,
            SettingsSideMenuEnum.ManageFolders.position
        )

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, ManageFoldersFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startProfileFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, ProfileFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startSecurityFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, SecurityFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startSubscriptionFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, SubscriptionFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startChangeAddressFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, ChangeAddressFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startNotificationSettingsFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, NotificationSettingsFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startFiltersFragment() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, FiltersFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Hides the main panel and shows settings with the USPS form item selected. isUspsSelected
     * stays true, so enableUsps keeps that selection if it has to put the item back.
     */
    private fun startUspsFragment() {
        viewModel.isUspsSelected = true
        binding.navMainMenuLayout.visibility = View.GONE

        showSettingsMenu()

        val list =
            expandableSettingsListAdapter.getGroupChildren(SettingsSideMenuEnum.AccountSettings.position)

        val uspsForm1583Item = list.find {
            it.id == R.string.usps_form_1583
        }
        uspsForm1583Item?.isSelected = viewModel.isUspsSelected

        expandableSettingsListAdapter.updateParentChildrenList(
            SettingsSideMenuEnum.AccountSettings.position,
            list
        )

        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, UspsIntroductionFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Opens the users list in switch mode, set by the SWITCH_USERS_MODE argument.
     */
    private fun openSwitchUsersScreen() {
        expandableMainListAdapter.resetParentsSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, UsersFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("SWITCH_USERS_MODE", true)
                }

            })
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Clears selections in both menus, since a folder belongs to neither. The folder is passed in
     * as a serialized argument.
     */
    private fun startFolderFragment(folder: FolderModel) {
        expandableMainListAdapter.resetParentsSelection()
        expandableSettingsListAdapter.resetChildrenSelection()
        val folderMailFragment = FolderMailFragment()
        // When offline, marking for shipment inside a folder shows a no-connection toast and does
        // not refresh the counts.
        folderMailFragment.setOnMarkForShipmentUpdated {
            if (!NetworkUtils.isNetworkConnected(this)) {
                UiUtils.showToast( this, getString(R.string.error_no_internet_connection))
            } else {
                viewModel.getFoldersCount()
            }
        }
        supportFragmentManager.beginTransaction().let { ft ->
            val bundle = Bundle().apply {
                putSerializable("FILTER_BY_FOLDER_NAME", folder)
            }
            folderMailFragment.arguments = bundle
            ft.replace(R.id.fragmentsContainer, folderMailFragment)
            supportFragmentManager.popBackStack()
            ft.addToBackStack(null)
            ft.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's menu button. It toggles the drawer and hides the
        // keyboard so the keyboard does not cover the drawer.
        if (item.itemId == android.R.id.home) {
            changeDrawerState()
            UiUtils.hideKeyboard(this, binding.root)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun changeDrawerState() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START)
        } else {
            binding.drawer.openDrawer(GravityCompat.START)
            // Opening the drawer on the main panel refreshes the folder counts so the badges are
            // current.
            if (binding.navMainMenuLayout.visibility == View.VISIBLE) {
                viewModel.getFoldersCount()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1 -> {
                // An empty grantResults, which Android gives when the request is interrupted,
                // counts as a denial and shows the permission toast.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showMakeCallDialog()
                } else {
                    UiUtils.showToast( this, getString(R.string.call_permission_message))
                }
            }

            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Request code 2 goes back to the addresses screen, but only if it is still
                    // the fragment in the container.
                    if (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is AddressesFragment)
                        ((supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as AddressesFragment?)?.showMakeCallDialog())
                } else {
                    UiUtils.showToast(this, getString(R.string.call_permission_message))
                }
            }
        }
    }

    /**
     * The dialog shows the formatted number from PhoneFormat. Only the positive button places the
     * call.
     */
    private fun showMakeCallDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setMessage(PhoneFormat.formatPhoneNumber())
            setTitle(R.string.call)
            setPositiveButton(R.string.call) { _, _ ->
                makeCall()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
        }
        builder.show()
    }

    /**
     * Logs the call event, then dials directly with ACTION_CALL. That needs the call permission,
     * which callers check or get before reaching here.
     */
    fun makeCall() {
        firebaseAnalyticsUtils.sendCallEvent()
        startActivity(
            Intent(
                Intent.ACTION_CALL,
                Uri.fromParts("tel", "5550100000", null)
            )
        )
    }

    /**
     * Writes the toolbar's own title, unlike setTitleText, which writes textViewTitle.
     */
    override fun changeTitle(title: String) {
        binding.toolbar.title = title
    }

    private fun setUserName(userName: String) {
        binding.mainHeaderIncluded.userName.text = userName
    }

    /**
     * Shows the store name view, which can stay hidden until a store name arrives.
     */
    private fun setStoreName(storeName: String) {
        binding.mainHeaderIncluded.storeName.visibility = View.VISIBLE
        binding.mainHeaderIncluded.storeName.text = storeName
    }

    private fun setMailboxNumber(mailboxNumber: String) {
        binding.mainHeaderIncluded.mailboxNumber.text = mailboxNumber
    }

    /**
     * Inserts the USPS form item at its enum position when it is enabled and missing, and removes
     * it when disabled. A list that already has it and stays enabled is written back unchanged.
     */
    private fun enableUsps(enable: Boolean) {
        val list =
            expandableSettingsListAdapter.getGroupChildren(SettingsSideMenuEnum.AccountSettings.position)
        val itemExists = list.any { it.id == R.string.usps_form_1583 }
        if (enable && !itemExists) {
            list.add(
                SettingsSideMenuEnum.UspsForm1583.position,
                ChildSideMenuItem(
                    R.string.usps_form_1583,
                    R.string.usps_form_1583,
                    (viewModel.isUspsSelected)
                )
            )
        } else if (!enable) list.removeAll { it.id == R.string.usps_form_1583 }

        expandableSettingsListAdapter.updateParentChildrenList(
            SettingsSideMenuEnum.AccountSettings.position,
            list
        )
    }

    /**
     * Shows the settings panel with all its groups expanded. Callers hide the other panels
     * themselves.
     */
    private fun showSettingsMenu() {
        binding.navSettingsMenuLayout.visibility = View.VISIBLE
        expandSettingsMenu()
    }

    /**
     * The main panel is shown with fresh counts, and the outgoing and trash groups collapse unless
     * one of their children is selected.
     */
    private fun showMainSideMenu() {
        viewModel.getFoldersCount()
        binding.navMainMenuLayout.visibility = View.VISIBLE
        collapseOutgoingMailsMenu()
        collapseTrashMenu()
    }

    /**
     * Settings children are identified by their string resource ids. The group position decides
     * which set of ids applies, so an id from the wrong group does nothing.
     */
    private fun handleSettingsMenuNavigation(groupPosition: Int, id: Long) {
        if (groupPosition == SettingsSideMenuEnum.UserSettings.position) {
            when (id.toInt()) {
                R.string.notification_settings -> startNotificationSettingsFragment()
                R.string.nav_filters -> {
                    if (AccountStatusUtils.getIsPaymentIssue()) {
                        AccountStatusUtils.handlePaymentIssue(
                            this,
                            resources.getString(R.string.update_your_credit_card),
                            getString(R.string.change),
                            getString(R.string.cancel)
                        )
                    } else {
                        startFiltersFragment()
                    }
                }

                R.string.nav_address -> startAddressesFragment()
                R.string.nav_recipients -> startMyRecipientFragment()
                R.string.manage_folders -> startManageFoldersFragment()
                // Opening Profile while it is already shown does nothing, so its state is not
                // lost.
                R.string.profile -> if (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) !is ProfileFragment)
                    startProfileFragment()

                R.string.security -> startSecurityFragment()
                R.string.nav_change_address -> startChangeAddressFragment()
                R.string.address_book -> startAddressBookFragment()
            }
        } else if (groupPosition == SettingsSideMenuEnum.AccountSettings.position) {
            when (id.toInt()) {
                R.string.nav_users -> startUsersFragment()
                R.string.nav_subscription -> startSubscriptionFragment()
                // Close account opens in its own activity. onActivityResult here acts only on the
                // shipment request, so this result goes straight to super.
                R.string.close_account -> startActivityForResult(
                    Intent(
                        this,
                        CloseAccountActivity::class.java
                    ), CLOSE_ACCOUNT_RESULT
                )
                R.string.usps_form_1583 -> startUspsFragment()
                R.string.switch_user -> openSwitchUsersScreen()
            }
        }
    }

    /**
     * Main groups are also matched by string resource id, taken from the adapter for the clicked
     * position, so reordering the menu does not break this.
     */
    private fun handleMainMenuNavigation(groupPosition: Int) {
        val mainGroupId = expandableMainListAdapter.getGroupId(groupPosition)
        when (mainGroupId.toInt()) {
            R.string.nav_inbox -> handleHomeNavigation(groupPosition)
            R.string.nav_notifications -> handleNotificationsNavigation()
            R.string.nav_folders -> handleFoldersNavigation()
            R.string.nav_shipment_cart -> handleConsolidationNavigation()
            R.string.nav_settings -> handleSettingsNavigation()
            R.string.nav_support -> handleSupportNavigation()
        }
    }

    /**
     * Shows only the support panel. The drawer stays open so an entry can be picked.
     */
    private fun handleSupportNavigation() {
        binding.navMainMenuLayout.visibility = View.GONE
        binding.navSettingsMenuLayout.visibility = View.GONE
        binding.navSupportMenuLayout.visibility = View.VISIBLE
    }

    private fun handleSettingsNavigation() {
        binding.navMainMenuLayout.visibility = View.GONE
        binding.navSupportMenuLayout.visibility = View.GONE
        showSettingsMenu()
    }

    /**
     * With no items marked for consolidation the click does nothing. When offline, a toast is
     * shown and the drawer stays open.
     */
    private fun handleConsolidationNavigation() {
        if (expandableMainListAdapter.getConsolidationCount() <= 0) return
        if (!NetworkUtils.isNetworkConnected(this)) {
            UiUtils.showToast( this, getString(R.string.error_no_internet_connection))
            return
        }
        openConsolidationCard()
        binding.drawer.closeDrawers()
    }

    /**
     * Asks the view model for folders, swaps to the folders panel, and refreshes the adapter. The
     * folders observer then fills or extends the list.
     */
    private fun handleFoldersNavigation() {
        viewModel.getFolders(MainMenuEnum.Folders.position)
        binding.navMainMenuLayout.visibility = View.GONE
        binding.navFoldersMenuLayout.root.visibility = View.VISIBLE
        folderListAdapter.refresh()
    }

    private fun handleHomeNavigation(groupPosition: Int) {
        expandableMainListAdapter.modifyParentSelection(groupPosition)
        startHomeFragment()
        binding.drawer.closeDrawers()
    }

    /**
     * Unknown child ids open nothing, but the selection still moves to the clicked child and the
     * drawer still closes.
     */
    private fun handleMainMenuChildrenNavigation(
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ) {
        when (id.toInt()) {
            R.string.nav_completed_shipment -> startPastShipmentsFragment()
            R.string.nav_picker_up -> startPickedUpFragment()
            R.string.nav_pending_shipment -> startPendingShipmentsFragment()
            R.string.nav_pending_recycle -> startPendingRecycleFragment()
            R.string.nav_deleted_scans -> startDeletedScansFragment()
            R.string.pending_consolidation -> startPendingConsolidationFragment()
            else -> {
                //ignore
            }
        }
        expandableMainListAdapter.resetParentsSelection()
        expandableMainListAdapter.modifyChildSelection(groupPosition, childPosition)
        binding.drawer.closeDrawers()
    }

    /**
     * The defaults are what a menu click uses. Notification type 5 passes a pickup id with the
     * details flag set, plus its notifications-page flag.
     */
    private fun startPickedUpFragment(
        pickUpId: Int = 0,
        pickUpDetails: Boolean = false,
        fromNotificationPage: Boolean = false
    ) {
        expandOutgoingMailsMenu()
        expandableMainListAdapter.resetParentsSelection()
        expandableMainListAdapter.modifyChildSelection(
            MainMenuEnum.OutgoingMail.position,
            MainMenuEnum.PickedUp.position
        )

        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragmentsContainer,
                PickedUpItemsFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pickup_id", pickUpId)
                        putBoolean("PICK_UP_DETAILS", pickUpDetails)
                        putBoolean("route_from_notifications_page_flag", fromNotificationPage)
                    }
                })
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startPendingConsolidationFragment() {
        expandOutgoingMailsMenu()
        expandableSettingsListAdapter.resetChildrenSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, PendingConsolidationFragment())
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Pending and past shipments share OutgoingItemsFragment. Only the ITEMS_SECTION argument
     * tells them apart.
     */
    private fun startPendingShipmentsFragment() {
        expandOutgoingMailsMenu()
        expandableSettingsListAdapter.resetChildrenSelection()

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, OutgoingItemsFragment().apply {
                arguments = Bundle().apply {
                    putString("ITEMS_SECTION", "Pending Shipments")
                }
            })
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Selects Past Shipments under Outgoing Mail directly, so the menu shows it even when this is
     * reached without a child click.
     */
    private fun startPastShipmentsFragment() {
        expandOutgoingMailsMenu()
        expandableMainListAdapter.resetParentsSelection()
        expandableMainListAdapter.modifyChildSelection(
            MainMenuEnum.OutgoingMail.position,
            MainMenuEnum.PastShipments.position
        )

        expandableSettingsListAdapter.resetChildrenSelection()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentsContainer, OutgoingItemsFragment().apply {
                arguments = Bundle().apply {
                    putString("ITEMS_SECTION", "Past Shipments")
                }
            })
            supportFragmentManager.popBackStack()
            addToBackStack(null)
            commit()
        }
    }

    private fun startPendingRecycleFragment() {
        startTrashFragment("Pending Recycle")
    }

    private fun startDeletedScansFragment() {
        startTrashFragment("Deleted Scans")
    }

    /**
     * Public, so it can be called from outside this class. It marks Notifications as the selected
     * main item, opens that screen, and closes the drawer.
     */
    fun handleNotificationsNavigation() {
        expandableMainListAdapter.modifyParentSelection(MainMenuEnum.Notifications.position)
        startNotificationsFragment()
        binding.drawer.closeDrawers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Coming back from the shipment screen, the inbox tabs are reloaded, but only when the
        // inbox is the fragment shown.
        if (requestCode == SHIPMENT_ACTIVITY_REQUEST &&
            supportFragmentManager.findFragmentById(R.id.fragmentsContainer) != null &&
            supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is AllMailsFragment
        )
            (supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as? AllMailsFragment)
                ?.reloadTabs(-1)

        super.onActivityResult(requestCode, resultCode, data)
    }

    //init help scout beacon for custom form
    private fun initHelpScoutBeacon() {
        // The observer and the support menu both call this. The check lets repeat calls return
        // without building the beacon again.
        if (Beacon.isEnabled()) return
        // The elvis covers a null from preferences, so the resource id is used both when the key
        // is missing and when it reads as null.
        val beaconId = SharedPreferencesManager.instance.getPreferenceString(
            "SETTING_BEACON",
            getString(R.string.beacon_id)
        ) ?: getString(R.string.beacon_id)

        Beacon.Builder()
            .withBeaconId(beaconId)
            .build()
        // The contact form is reset before prefilling. The name and email are added only when the
        // user has an email.
        Beacon.contactFormReset()

        viewModel.userData.email?.let {
            Beacon.addPreFilledForm(
                PreFilledForm(
                    viewModel.userData.fullName ?: "",
                    "",
                    "",
                    hashMapOf(),
                    arrayListOf(),
                    viewModel.userData.email ?: ""
                )
            )
        }
    }

    //check version and notify user if app needs update
    private fun checkForUpdate() {
        // The manager is created before the version check so onResume can still finish a
        // downloaded update even after the prompt has already been shown.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The flow is skipped once the stored marker equals this build's version literal. The
        // marker is written only after startUpdateFlowForResult returns, so a throw there means
        // the prompt is tried again on the next launch.
        if (SharedPreferencesManager.instance.getPreferenceString("LAST_IN_APP_Update ", getString(R.string.zero)) ==
            "4.2.3"
        ) return

        // A finished download triggers completeUpdate, which installs the update. An installed
        // update removes the listener. A pending one shows a single toast, using the view model
        // flag so the toast does not repeat.
        val listener: InstallStateUpdatedListener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager?.completeUpdate()
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    if (appUpdateManager != null) {
                        appUpdateManager?.unregisterListener(this)
                    }
                } else if (state.installStatus() == InstallStatus.PENDING) {
                    if (!viewModel.downloadToastAppeared) {
                        Toast.makeText(this@HomeActivity, R.string.update_message, Toast.LENGTH_SHORT).show()
                        viewModel.downloadToastAppeared = true
                    }
                }
            }
        }

        appUpdateManager?.registerListener(listener)
        installStateListener = listener
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        // Only the flexible type is requested. An update that is not offered but already
        // downloaded is completed right away.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        APP_UPDATE)
                    SharedPreferencesManager.instance.setPreferenceString("LAST_IN_APP_Update ", "4.2.3")
                } catch (exception: Exception) {
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager?.completeUpdate()
            }
        }
    }

    //handle the launch notification and register the FCM token
    private fun initFCM() {
        // Any launch extras go through handleNotification, which returns early when there is no
        // "type" key. This makes the routing a no-op for an ordinary launch.
        if (intent.extras != null) handleNotification(intent.extras)
        // The stored device decides the call below. With none stored, a device is created. With a
        // different token, the token is updated. With the same token, no request is made.
        val userDevice = SharedPreferencesManager.instance.getPreferenceObject(
            "USER_DEVICE",
            DeviceModel::class.java
        ) as DeviceModel?

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) return@OnCompleteListener

                // Get new FCM registration token
                val token = task.result

                // When offline, the token is not sent. It will be compared again on the next fresh
                // launch.
                if (!NetworkUtils.isNetworkConnected(this)) {
                    UiUtils.showToast(this, getString(R.string.error_no_internet_connection))
                    return@OnCompleteListener
                }

                if (userDevice == null) viewModel.createDevice(token)
                else if (userDevice.deviceToken != token) viewModel.updateToken(token, userDevice.id)
            })
    }

    private fun handleNotification(extras: Bundle?) {
        if (extras == null || !extras.containsKey("type")) {
            return
        }

        // A missing notification_id is saved as 0, and the id is saved before the type is checked.
        val notificationId = extras.get("notification_id")?.toString()?.toInt() ?: 0
        saveNotificationId(notificationId)

        val type = extras.get("type").toString().toInt()

        when (type) {
            // Types 1 and 2, and 6 and 7 below, open mail details for the first id in the
            // comma-separated list. For example, "12,34" opens item 12. Any type not listed only
            // has its id saved.
            1, 2 -> {
                if (!extras.containsKey("item_ids")) {
                    return
                }
                val itemId = extras.get("item_ids").toString()
                    .split(",")[0].toInt()
                val mailDetailsIntent = Intent(this, MailDetailsActivity::class.java)
                mailDetailsIntent.putExtra("MAIL_ITEM_ID", itemId)
                mailDetailsIntent.putExtra(
                    "ITEMS_SECTION",
                    "SECTION_NONE"
                )
                startActivity(mailDetailsIntent)
            }
            // Type 4 needs a shipment_id and opens it as a past shipment.
            4 -> {
                if (!extras.containsKey("shipment_id")) {
                    return
                }
                val shipmentId = extras.get("shipment_id").toString().toInt()
                val shipmentDetailsIntent = Intent(this, ShipmentDetailsActivity::class.java)
                shipmentDetailsIntent.putExtra(
                    "SHIPMENT_TYPE",
                    "Past Shipments"
                )
                shipmentDetailsIntent.putExtra("SHIPMENT_ID", shipmentId)
                startActivity(shipmentDetailsIntent)
            }
            // Type 5 opens the picked-up screen in this activity instead of another activity. A
            // missing pickup_id becomes 0.
            5 -> {
                val pickUpId = extras.get("pickup_id")?.toString()?.toInt() ?: 0
                startPickedUpFragment(
                    pickUpId,
                    true,
                    extras.getBoolean("route_from_notifications_page_flag", false)
                )
            }
            6, 7 -> {
                if (!extras.containsKey("item_ids")) {
                    return
                }

                val itemId = extras.get("item_ids").toString()
                    .split(",")[0].toInt()
                val mailDetailsIntent = Intent(this, MailDetailsActivity::class.java)
                mailDetailsIntent.putExtra("MAIL_ITEM_ID", itemId)
                mailDetailsIntent.putExtra(
                    "ITEMS_SECTION",
                    "SECTION_NONE"
                )
                startActivity(mailDetailsIntent)
            }
        }
    }

    /**
     * Stored under mark_notification_id. The value written last replaces any earlier one.
     */
    private fun saveNotificationId(notificationId: Int) {
        SharedPreferencesManager.instance.setPreferenceInt(
            "mark_notification_id",
            notificationId
        )
    }

    /**
     * Expands every group so all settings children are visible without a tap.
     */
    private fun expandSettingsMenu() {
        val groups: Int = expandableSettingsListAdapter.groupCount
        for (i in 0 until groups) binding.navSettingsExpandableList.expandGroup(i)
    }

    private fun expandOutgoingMailsMenu() {
        binding.navMainExpandableList.expandGroup(MainMenuEnum.OutgoingMail.position)
    }

    /**
     * A group with a selected child stays open, so the current screen's entry stays visible when
     * the main panel returns.
     */
    private fun collapseOutgoingMailsMenu() {
        if (!expandableMainListAdapter.checkIfOutGoingMailIsSelected()) {
            binding.navMainExpandableList.collapseGroup(MainMenuEnum.OutgoingMail.position)
        }
    }

    private fun expandTrashMenu() {
        binding.navMainExpandableList.expandGroup(MainMenuEnum.Trash.position)
    }

    private fun collapseTrashMenu() {
        if (!expandableMainListAdapter.checkIfTrashIsSelected()) {
            binding.navMainExpandableList.collapseGroup(MainMenuEnum.Trash.position)
        }
    }
}
