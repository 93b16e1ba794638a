/*
 * Drives the home screen's startup. It loads the signed-in user, decides from the account state
 * whether to continue, then fetches brand settings, the user's address, folder pages and the
 * side-menu counters, and publishes each result through a one-shot live event for the view to
 * observe. getUserAndGetFlow is the entry point: it sets currentUser, which getFolders,
 * getBrandExtraSettings and getAddresses need, and getFolders sets folderWrapper, which
 * getFoldersCount needs. Requests are chained inside completion callbacks: the folder count
 * triggers the pending-recycle and unseen-notification counts, and the pending-recycle count then
 * triggers the deleted-scans count. Each failure is tagged with an action constant so that
 * onRefreshTokenFinished can send the same request again.
 */
package com.evribex.mailbox.ui.home_screen.view_model

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.domain.account_usecases.GetAddressesUseCase
import com.evribex.mailbox.domain.device_usecases.CreateDeviceTokenUseCase
import com.evribex.mailbox.domain.device_usecases.UpdateDeviceTokenUseCase
import com.evribex.mailbox.domain.folder_usecases.GetFoldersCountUseCase
import com.evribex.mailbox.domain.folder_usecases.GetFoldersRemoteUseCase
import com.evribex.mailbox.domain.mail_items_usecases.LoadMailItemsUseCase
import com.evribex.mailbox.domain.notifications_use_cases.GetUnseenNotificationsCountUseCase
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase
import com.evribex.mailbox.model.model.FolderModel
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.wrapper.DeviceTokenWrapper
import com.evribex.mailbox.model.model.wrapper.FolderWrapper
import com.evribex.mailbox.model.model.wrapper.MailItemWrapper
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.AddressUtils
import javax.inject.Inject

/**
 * Each injected use case is called through sendRequest with an onComplete and an onError block,
 * and results reach the view through the events declared below or through
 * SharedPreferencesManager.
 */
class HomeViewModel @Inject constructor(private val getUserDataUseCase: GetUserDataUseCase,
                                        private val getFoldersRemoteUseCase: GetFoldersRemoteUseCase,
                                        private val getFoldersCountUseCase: GetFoldersCountUseCase,
                                        private val getBrandExtraSettingsUseCase: GetBrandExtraSettingsUseCase,
                                        private val getAddressesUseCase: GetAddressesUseCase,
                                        private val createDeviceTokenUseCase: CreateDeviceTokenUseCase,
                                        private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
                                        private val loadMailItemsUseCase: LoadMailItemsUseCase,
                                        private val getUnseenNotificationsCountUseCase: GetUnseenNotificationsCountUseCase) : BaseViewModel() {

    /**
     * Set only when getUserAndGetFlow succeeds; the methods that read it either check
     * isInitialized first or are only reached after it is set.
     */
    private lateinit var currentUser: UserModel
    var isAdminUser= false
    /**
     * Becomes true once a folder response reports currentPage at or past lastPage, and blocks
     * further page requests until getFolders(1) resets it.
     */
    private var isLastFoldersPage=false
    /**
     * Each event below is created on first access and carries one kind of result to the view.
     */
    val userDataLiveData: SingleLiveEvent<UserModel> by lazy { SingleLiveEvent() }
    val handleNoActiveUserLiveData: SingleLiveEvent<UserModel> by lazy { SingleLiveEvent() }
    val handleAccountStateLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val startInboxLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val showFoldersLiveData: SingleLiveEvent<ArrayList<FolderModel>> by lazy { SingleLiveEvent() }
    val setSideMenuMarkForConsolidationCountLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val setSideMenuOutgoingMailsCountLiveData: SingleLiveEvent<List<Int>> by lazy { SingleLiveEvent() }
    val setConsolidateCartCountLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val setPendingRecyclerCountLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val setDeletedScansCountLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val setUnseenNotificationsCountLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val initHelpScoutBeaconLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val setUserAddressLiveData: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    val setUserAddressCountLiveData: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    /**
     * The last folder request built by getFolders, reused by getFoldersCount and by the replay of
     * a failed folder request, which asks for the same page again.
     */
    private lateinit var folderWrapper: FolderWrapper
    /**
     * The last device-token request, kept so that a failed create or update can be sent again with
     * the same token and device id.
     */
    private lateinit var tokenWrapper: DeviceTokenWrapper
    var isUspsSelected = false
    /**
     * The page last reported by a folder response: the current page while more pages remain,
     * otherwise the last page.
     */
    var lastFolderPage = 0
    var downloadToastAppeared = false


    fun getUserAndGetFlow() {
        getUserDataUseCase.sendRequest(Unit) {
            onComplete {
                currentUser = it.user
                // The user is cached before any branching, so getUnseenNotificationsCount can read
                // userCodeNum from preferences.
                SharedPreferencesManager.instance.setPreferenceObject("USER_OBJECT", it.user)
                val status = it.user.account?.account_status
                val isActive = currentUser.isActive()
                // Inactivity is checked first, so an inactive user goes to the no-active-user
                // handler whatever the status is. Only statuses 1 and 3 reach the main flow; any
                // other value, null included, is passed on as it is, so status 2 emits 2.
                if (!isActive) {
                    //handle inactive
                    handleNoActiveUserLiveData.value = currentUser
                } else if (status == null || (status != 1 && status != 3)) {
                    //handle account status
                    handleAccountStateLiveData.value = status
                } else {
                    //all required results exist: continue processing
                    userDataLiveData.value = currentUser
                    // Recorded before any request below is sent; createDevice's error handler
                    // reads this flag to decide whether to report a failure.
                    AccountStatusUtils.setIsPaymentIssue(status == 3)
                    val isAdmin = it.user.isAdmin
                    AccountStatusUtils.setIsAdmin(isAdmin == 1)
                    getBrandExtraSettings()
                    getAddresses()
                    isLastFoldersPage = false
                    // getFolders(1) builds folderWrapper before its request goes out, so the
                    // getFoldersCount call on the next line finds it initialized.
                    getFolders(1)
                    getFoldersCount()
                }
            }
            onError {
                it.action = GET_USER_DATA_ACTION
                handleErrorFLow(it)
            }
        }
    }

    fun getFolders(page: Int) {
        // Without a loaded user there is no user code to build the request from, so nothing is
        // sent.
        if (!::currentUser.isInitialized) return

        // Page 1 always starts a fresh load; any later page returns early once the last page has
        // been reached.
        if (page==1){
            isLastFoldersPage=false
        }
        if (isLastFoldersPage) return

        // Stored on the field before sending so that a failed request can be replayed for this
        // same page.
        val folderWrapper = FolderWrapper(currentUser.userCodeNum!!)
        folderWrapper.page = page
        this.folderWrapper = folderWrapper

        getFoldersRemoteUseCase.sendRequest(folderWrapper){
            onComplete {
                val filteredFolders = ArrayList<FolderModel>()
                // Only visible, undeleted custom folders go to the side menu. Every non-custom
                // folder is left out, but its id is saved as INBOX_FOLDER_ID, so when several
                // appear the last one's id is kept.
                for (folderModel in it.folders) {
                    if (folderModel.isCustom && folderModel.isVisible &&  !folderModel.isDeleted) {
                        filteredFolders.add(folderModel)
                    } else if (!folderModel.isCustom) {
                        val inboxFolderId = SharedPreferencesManager.instance.getPreferenceInt("INBOX_FOLDER_ID", -1)
                        // The -1 default means no inbox id was saved yet; only in that case is the
                        // inbox started, and later responses only overwrite the id.
                        if (inboxFolderId == -1) {
                            SharedPreferencesManager.instance.setPreferenceInt(
                                "INBOX_FOLDER_ID",
                                folderModel.id
                            )
                            startInboxLiveData.value = true
                        } else {
                            SharedPreferencesManager.instance.setPreferenceInt(
                                "INBOX_FOLDER_ID",
                                folderModel.id
                            )
                        }
                    }
                }
                // With currentPage 2 and lastPage 3, lastFolderPage becomes 2 and paging stays
                // open; with currentPage 3 and lastPage 3, lastFolderPage becomes 3 and further
                // pages are blocked.
                if (it.currentPage>=it.lastPage) {
                    isLastFoldersPage=true
                    lastFolderPage=it.lastPage
                } else{
                    lastFolderPage=it.currentPage
                }
                // A page with no custom folders emits nothing.
                if (filteredFolders.isNotEmpty())
                 showFoldersLiveData.value=filteredFolders
            }
            onError {
                it.action = GET_FOLDERS_DATA_ACTION
                handleErrorFLow(it)
            }
        }

    }

    fun getFoldersCount() {
        // Needs the wrapper built by getFolders; if no folder request has been built yet, this
        // does nothing.
        if (!::folderWrapper.isInitialized) return
        getFoldersCountUseCase.sendRequest(folderWrapper) {
            onComplete {
                // Both follow-up counts are only requested after this one succeeds, so a failure
                // here leaves them unloaded until the replay.
                getPendingRecycleCount()
                getUnseenNotificationsCount()
                setSideMenuMarkForConsolidationCountLiveData.value = it.foldersCountData.markedForConsolidationCount
                // The list order is fixed (pending consolidation, pending shipments, past
                // shipments, picked up), and the observer must read it by position.
                setSideMenuOutgoingMailsCountLiveData.value = listOf(it.foldersCountData.pendingConsolidationCount, it.foldersCountData.pendingShipmentsCount, it.foldersCountData.pastShipmentsCount, it.foldersCountData.pickedUpCount)
                // The consolidate cart shows the same marked-for-consolidation number as the side
                // menu.
                setConsolidateCartCountLiveData.value = it.foldersCountData.markedForConsolidationCount
            }
            onError {
                it.action = GET_FOLDERS_COUNT_ACTION
                handleErrorFLow(it)
            }
        }
    }

    private fun getPendingRecycleCount() {
        val mailItemWrapper = getPendingMailItemWrapper()
        loadMailItemsUseCase.sendRequest(mailItemWrapper) {
            onComplete {
                // Chained here so the deleted-scans count is only fetched after the
                // pending-recycle count succeeds.
                getDeletedScansCount()
                setPendingRecyclerCountLiveData.value = it.mailItems.total
            }
            onError {
                it.action = GET_PENDING_RECYCLE_COUNT_ACTION
                handleErrorFLow(it)
            }
        }
    }

    private fun getPendingMailItemWrapper(): MailItemWrapper {
        // Filters on these last-status codes across all folders, invisible ones included, with
        // caching disabled; only the response's total is used, not the items.
        val statuses = arrayListOf(9, 11, 13, 15)
        return MailItemWrapper(mailLastStatus = statuses, sortBy = 45, sortOrder = "desc", page = 1, withInvisibleFolders = 1, cacheControl = "no-cache")
    }

    private fun getDeletedScansCount() {
        val mailItemWrapper = getDeletedScansMailItemWrapper()
        loadMailItemsUseCase.sendRequest(mailItemWrapper) {
            onComplete {
                setDeletedScansCountLiveData.value = it.mailItems.total
            }
            onError {
                it.action = GET_DELETED_SCANS_COUNT_ACTION
                handleErrorFLow(it)
            }
        }
    }

    private fun getUnseenNotificationsCount() {
        // The user code comes from the copy cached by getUserAndGetFlow rather than from
        // currentUser, and falls back to 0 when no user is cached.
        val userCodeNum =  (SharedPreferencesManager.instance.getPreferenceObject(
            "USER_OBJECT",
            UserModel::class.java
        ) as UserModel?)?.userCodeNum ?: 0
        getUnseenNotificationsCountUseCase.sendRequest(userCodeNum){
            onComplete {
                setUnseenNotificationsCountLiveData.value = it.notificationsCount
            }
            onError {
                val errorCode = it.errors?.get(0)?.code
                // error codes 5 and 15 send the user back to the intro screen
                when(errorCode) {
                    // Code 5 leaves silently, while code 15 also shows the unauthorized-access
                    // message; any other code, or a null error list, takes the usual flow with its
                    // replay action.
                    5 -> {
                        moveToIntroActivity.value = true
                    }
                    15 ->{
                        it.messageId = R.string.error_unauthorized_access
                        showMessage.value = it
                        moveToIntroActivity.value = true
                    }
                    else -> {
                        it.action = GET_UNSEEN_NOTIFICATIONS_COUNT
                        handleErrorFLow(it)
                    }
                }
            }
        }
    }

    private fun getBrandExtraSettings() {
        if (!::currentUser.isInitialized) return
        // The brand in-store id of the user's store selects which settings are fetched, and the
        // store must be present.
        val store = currentUser.store!!
        getBrandExtraSettingsUseCase.sendRequest(store.brand_instore_id){
            onComplete {
                // store the app settings the home screen needs, keyed by setting id
                for (setting in it.settings) {
                    // Ids other than the three below are ignored, and an id missing from the
                    // response leaves its previously stored value in place.
                    when (setting.appSettingsId) {
                        22 -> {
                            SharedPreferencesManager.instance.setPreferenceString("SETTING_DOORBELL_APP_ID", setting.settingValue)
                        }
                        23 -> {
                            SharedPreferencesManager.instance.setPreferenceString("SETTING_DOORBELL_API_KEY", setting.settingValue)
                        }
                        29 -> {
                            SharedPreferencesManager.instance.setPreferenceString("SETTING_BEACON", setting.settingValue)
                        }
                    }
                }
                // Emitted after the loop even when no beacon setting was returned.
                initHelpScoutBeaconLiveData.value = true
            }
            onError {
                it.action = GET_BRAND_EXTRA_SETTINGS
                handleErrorFLow(it)
            }
        }
    }

    private fun getAddresses() {
        // The alias id from the user's store is combined with the chosen address to build the
        // displayed text.
        val mailboxAddressAliasId = currentUser.store!!.mailbox_address_alias_id
        getAddressesUseCase.sendRequest(1){
            onComplete {
                val addresses = it.data.accountAddresses
                // With no addresses neither event fires. Otherwise the last address in the list is
                // shown, together with the response's total field rather than the list size.
                if (addresses.isNotEmpty()) {
                    val addressDetails = AddressUtils.getAddressDetailsWithPMB(addresses[addresses.size - 1].addressModel, mailboxAddressAliasId)
                    setUserAddressLiveData.value = addressDetails
                    setUserAddressCountLiveData.value = it.data.total
                }
            }
            onError {
                it.action = GET_ADDRESSES_ACTION
                handleErrorFLow(it)
            }
        }
    }

    fun createDevice(deviceToken: String) {
        // The device type is only set on creation; an update sends the device id instead.
        val deviceTokenWrapper = DeviceTokenWrapper(deviceToken)
        deviceTokenWrapper.deviceType = 2
        // Kept before sending so that onRefreshTokenFinished can create the device again with the
        // same token.
        tokenWrapper=deviceTokenWrapper

        createDeviceTokenUseCase.sendRequest(deviceTokenWrapper){
            onComplete {
                // The returned device is cached under USER_DEVICE; updateToken writes the same
                // key.
                SharedPreferencesManager.instance.setPreferenceObject("USER_DEVICE", it.device)
            }
            onError {
                it.action = CREATE_DEVICE_TOKEN_ACTION
                // errors are ignored during a payment issue and for error code 219
                if (!AccountStatusUtils.getIsPaymentIssue() && it.errors?.get(0)?.code != 219) {
                    handleErrorFLow(it)
                }
            }
        }
    }

    fun updateToken(deviceToken: String, deviceId: Int) {
        val deviceTokenWrapper = DeviceTokenWrapper(deviceToken)
        deviceTokenWrapper.deviceId = deviceId
        tokenWrapper = deviceTokenWrapper

        updateDeviceTokenUseCase.sendRequest(deviceTokenWrapper){
            onComplete {
                SharedPreferencesManager.instance.setPreferenceObject("USER_DEVICE", it.device)
            }
            onError {
                it.action = UPDATE_DEVICE_TOKEN_ACTION
                handleErrorFLow(it)
            }
        }
    }

    /**
     * Prefers the user loaded here and otherwise falls back to the base class's user, so it can be
     * read before getUserAndGetFlow has completed.
     */
    val userData: UserModel get() {
        return if (::currentUser.isInitialized) currentUser else user
    }

    private fun getDeletedScansMailItemWrapper(): MailItemWrapper {
        // Counts trashed items with these last statuses across all folders, bypassing the cache,
        // and sorts by a different field than the pending-recycle count.
        val statuses = arrayListOf(12,16,20,36,39,40,41,46,47,76,25,83)
        return MailItemWrapper(isTrashed = 1, mailLastStatus = statuses, sortBy = 40, sortOrder = "desc", page = 1, withInvisibleFolders = 1, cacheControl = "no-cache")
    }

    /**
     * Receives the action that a failed request was tagged with and sends the matching request
     * again with the same inputs; an unknown action does nothing. The folder and device-token
     * replays read the stored wrappers, which were set before those requests went out.
     */
    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)
        when (action) {
            GET_USER_DATA_ACTION -> getUserAndGetFlow()
            GET_ADDRESSES_ACTION -> getAddresses()
            GET_FOLDERS_COUNT_ACTION -> getFoldersCount()
            GET_PENDING_RECYCLE_COUNT_ACTION -> getPendingRecycleCount()
            GET_FOLDERS_DATA_ACTION -> getFolders(folderWrapper.page)
            CREATE_DEVICE_TOKEN_ACTION -> createDevice(tokenWrapper.deviceToken)
            UPDATE_DEVICE_TOKEN_ACTION -> updateToken(tokenWrapper.deviceToken, tokenWrapper.deviceId)
            GET_UNSEEN_NOTIFICATIONS_COUNT -> getUnseenNotificationsCount()
            GET_DELETED_SCANS_COUNT_ACTION -> getDeletedScansCount()
            GET_BRAND_EXTRA_SETTINGS -> getBrandExtraSettings()
        }
    }

    companion object {

        /**
         * Each value only has to be unique, since it is set on an error's action and matched in
         * onRefreshTokenFinished.
         */
        private const val GET_USER_DATA_ACTION = "get_user_data"
        private const val GET_FOLDERS_COUNT_ACTION = "get_folders_count_data"
        private const val GET_PENDING_RECYCLE_COUNT_ACTION = "get_pending_recycle_count"
        private const val GET_FOLDERS_DATA_ACTION = "get_folders_data"
        private const val GET_UNSEEN_NOTIFICATIONS_COUNT = "get_unseen_notifications_count"
        private const val GET_DELETED_SCANS_COUNT_ACTION = "get_deleted_scans_count"
        private const val GET_ADDRESSES_ACTION = "get_addresses_action"
        private const val CREATE_DEVICE_TOKEN_ACTION = "create_device_token_action"
        private const val UPDATE_DEVICE_TOKEN_ACTION = "update_device_token_action"
        private const val GET_BRAND_EXTRA_SETTINGS = "get_brand_extra_settings"
    }


}
