/*
 * Drives the home screen from the signed-in user. onCreate fetches the user and, when the account
 * status is 1, fills the header and starts three independent requests: the first folder page, the
 * brand extra settings and the auto-scan filter. Their callbacks store results in Preferences or
 * in fields that later calls read. getFolders does nothing until the user has loaded, and
 * editAutoScanFilter sends default ids until both the user and the filter have loaded. Device
 * creation and token updates run on their own and cache the returned device under USER_DEVICE.
 */
package com.evribex.mailbox.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.DevicesInteractor;
import com.evribex.mailbox.model.interactor.FilterInteractor;
import com.evribex.mailbox.model.interactor.FoldersInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractorImp;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse;
import com.evribex.mailbox.model.response.DevicesResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.FoldersResponse;
import com.evribex.mailbox.model.response.GetFilterResponse;
import com.evribex.mailbox.utils.AccountStatusUtils;
import com.evribex.mailbox.view.HomeView;

import java.util.ArrayList;

public class HomeActivityPresenterImp extends HomeActivityPresenter {

    private HomeView mHomeView;
    private UserInteractor mUserInteractor;
    /**
     * Assigned only in onCreate's updateViews; while it is null, getFolders returns without making
     * a request.
     */
    private UserModel currentUser;
    private FilterInteractor filterInteractor;
    private FoldersInteractor foldersInteractor;
    private StoreInteractor storeInteractor;
    private DevicesInteractor devicesInteractor;
    /**
     * Copied from the user's code number in onCreate and reused by editAutoScanFilter; it holds
     * its default 0 until the user loads.
     */
    private int userId;
    /**
     * Local copy of the first auto-scan filter's active flag. editAutoScanFilter sends its
     * negation and flips it only after the server reports status 1.
     */
    private boolean autoScan;
    /**
     * Id of the first auto-scan filter, set by initializeAutoScanFilter; it holds its default 0
     * until that request succeeds.
     */
    private int autoScanRuleId;

    public HomeActivityPresenterImp(HomeView mHomeView) {
        this.mHomeView = mHomeView;
        mUserInteractor = new UserInteractorImp();
        filterInteractor = new FilterInteractor();
        foldersInteractor = new FoldersInteractor();
        storeInteractor = new StoreInteractorImp();
        devicesInteractor = new DevicesInteractor();
        autoScan = false;
    }

    @Override
    public void onCreate(final Context context) {
        mUserInteractor.getUser(context, true, new UserInteractor.OnUserListener() {
            @Override
            public void onError(ErrorResponse response) {
                handleGeneralErrorResponse(context, response);
            }

            @Override
            public void updateViews(UserModel user) {
                currentUser = user;
                // The active check and the status check are separate ifs, so an inactive user
                // whose account status is 1 still reaches handleNotActiveUser and then also gets
                // the header filled and the requests started.
                int account_status = user.getAccount().getAccount_status();

                if (!user.isActive()) {
                    AccountStatusUtils.handleNotActiveUser(context);
                }
                if (account_status == 1) {
                    mHomeView.setUserName(user.getFull_name());
                    mHomeView.setMailboxNumber("Mailbox #" + user.getCustom_mailbox_number());
                    // A store id of 6 leaves the store name unset; any other id shows the store's
                    // business name.
                    if (user.getStore().getId() != 6)
                        mHomeView.setStoreName(user.getStore().getBusiness_name());
                    if (user.isAdmin() || user.isOwner()) {
                        mHomeView.showUserTaps();
                    }

                    // initialize filter
                    userId = user.getUser_code_num();
                    // currentUser is assigned above before this call, which matters because
                    // getFolders returns at once while currentUser is null.
                    getFolders(context, 1);
                    getBrandExtraSettings(context);
                    initializeAutoScanFilter(context, userId);
                } else {
                    AccountStatusUtils.handleNotActiveAccount(context, account_status);
                }

                // Runs for every account status. USPS is enabled only when the resource flag is
                // true and the main service site's country code equals the R.string.us text; with
                // no store or site, the resource flag alone decides.
                if (user.getStore() != null && user.getStore().getMain_service_site() != null) {
                    boolean enableUsps = context.getResources().getBoolean(R.bool.enable_usps)
                            && user.getStore().getMain_service_site().getCountryCode()
                            .equals(context.getResources().getString(R.string.us));
                    mHomeView.enableUsps(enableUsps);
                } else {
                    mHomeView.enableUsps(context.getResources().getBoolean(R.bool.enable_usps));
                }
            }

            @Override
            public void onNoInternetConnection() {
                mHomeView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public UserModel getUser(Context context) {
        // Delegates to the interactor's overload that returns the user directly instead of through
        // a listener.
        return mUserInteractor.getUser(context);
    }

    @Override
    public boolean hasCallPermission(Activity context) {
        // Returns true only if CALL_PHONE is already granted. Otherwise it requests the permission
        // with request code 1 and returns false at once, so the caller learns the user's answer
        // only through the activity's permission-result callback.
        int check = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (check == PackageManager.PERMISSION_GRANTED)
            return true;
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, 1);
        return false;
    }

    @Override
    public void getFolders(final Context context, final int pageNumber) {
        if (currentUser == null)
            return;
        foldersInteractor.getFolders(context, currentUser.getUser_code_num(), pageNumber, new OnResponse<FoldersResponse>() {
            @Override
            public void onNext(FoldersResponse response) {
                // Only custom folders that are visible and not deleted reach the list. Non-custom
                // folders are never listed, but their id is saved as INBOX_FOLDER_ID.
                ArrayList<FolderModel> list = new ArrayList<>();
                for (FolderModel folder : response.getFolders()) {
                    if (folder.isCustom() && folder.isVisible() && !folder.isDeleted()) {
                        list.add(folder);
                    } else if (!folder.isCustom()) {
                        Preferences preferences = new Preferences(context);
                        // With no stored inbox id (default -1), the first non-custom folder also
                        // opens the inbox. Later ones only overwrite the id, so with two
                        // non-custom folders startInbox fires once and the stored id ends as the
                        // second folder's.
                        if (preferences.getPreferenceInt("INBOX_FOLDER_ID", -1) == -1) {
                            preferences.setPreferenceInt("INBOX_FOLDER_ID", folder.getId());
                            mHomeView.startInbox();
                        } else {
                            preferences.setPreferenceInt("INBOX_FOLDER_ID", folder.getId());
                        }
                    }
                }
                // The page number is passed back with the filtered list so the view knows which
                // page these folders belong to.
                mHomeView.showFolders(list, pageNumber);
            }

            // Failures and lack of connection produce no view update for the folder list.
            @Override
            public void onError(ErrorResponse errorResponse) {
            }

            @Override
            public void onNoInternetConnection() {
            }
        });
    }

    @Override
    public void logout(final Context context) {
        // Uses the statically called logout reached through HomeActivityPresenter; success moves
        // to the login screen and errors go to the general handler.
        HomeActivityPresenter.logout(context, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                mHomeView.startLoginActivity();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mHomeView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    protected void initializeAutoScanFilter(final Context context, int userCodeNum) {
        filterInteractor.getAutoScanFilter(context, userCodeNum, new OnResponse<GetFilterResponse>() {
            @Override
            public void onNext(GetFilterResponse getFilterResponse) {
                // Only the first filter in the response is used; an empty filter list leaves
                // autoScan and autoScanRuleId unchanged and the view untouched.
                if (getFilterResponse != null && !getFilterResponse.getData().getFilters().isEmpty()) {
                    autoScanRuleId = getFilterResponse.getData().getFilters().get(0).getId();
                    autoScan = getFilterResponse.getData().getFilters().get(0).isActive();
                    mHomeView.setAutoScanFilter(autoScan);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // The error list is read but nothing is shown to the user on failure.
                if (errorResponse != null) {
                    errorResponse.getErrors();
                }
            }

            @Override
            public void onNoInternetConnection() {
                mHomeView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void editAutoScanFilter(final Context context) {
        // Sends the opposite of the current local state. For example, with autoScan false the
        // request asks for true; on status 1 the field becomes true and the turned-on toast
        // appears, while any other status keeps the old state.
        filterInteractor.editAutoScanFilter(context, userId, autoScanRuleId, !autoScan, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.getStatus() == 1) {
                    autoScan = !autoScan;
                    mHomeView.setAutoScanFilter(autoScan);
                    if (autoScan)
                        mHomeView.showToastMessage(R.string.auto_scan_turned_on);
                    else
                        mHomeView.showToastMessage(R.string.auto_scan_turned_off);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (errorResponse != null) {
                    ArrayList<ErrorModel> errors = errorResponse.getErrors();
                    // Only error responses with no listed errors reach the general handler; a
                    // response that lists errors shows nothing.
                    if (errors == null || errors.size() == 0) {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                }
            }

            @Override
            public void onNoInternetConnection() {
                mHomeView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Reads the brand id from the USER_OBJECT stored in preferences rather than from currentUser.
     */
    private void getBrandExtraSettings(final Context context) {
        final Preferences preferences = new Preferences(context);
        UserModel userModel = preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        int brandId = userModel.getStore().getBrand_instore_id();
        storeInteractor.getBrandExtraSettings(context, brandId, new OnResponse<BrandExtraSettingsResponse>() {
            @Override
            public void onNext(BrandExtraSettingsResponse brandExtraSettingsResponse) {
                // App setting ids 22, 23 and 29 are copied into three preference strings and every
                // other id is ignored. The beacon is initialised after the loop so it can read the
                // stored values.
                for (BrandExtraSettingsResponse.BrandExtraSettingsData data : brandExtraSettingsResponse.getSettings()) {
                    if (data.getAppSettingsId() == 22)
                        preferences.setPreferenceString("SETTING_DOORBELL_APP_ID", data.getSettingValue());
                    else if (data.getAppSettingsId() == 23)
                        preferences.setPreferenceString("SETTING_DOORBELL_API_KEY", data.getSettingValue());
                    else if (data.getAppSettingsId() == 29)
                        preferences.setPreferenceString("SETTING_BEACON", data.getSettingValue());
                }
                mHomeView.initHelpScoutBeacon();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
            }

            @Override
            public void onNoInternetConnection() {
            }
        });
    }

    @Override
    public void createDevice(final Context context, String deviceTokenId) {
        // Passes the literal 2 along with the token. On success the returned device replaces the
        // cached USER_DEVICE, and failures leave the cache unchanged.
        devicesInteractor.createDevice(context, deviceTokenId, 2, new OnResponse<DevicesResponse>() {
            @Override
            public void onNext(DevicesResponse devicesResponse) {
                Preferences preferences = new Preferences(context);
                preferences.setPreferenceObject("USER_DEVICE", devicesResponse.getDevice());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }

            @Override
            public void onNoInternetConnection() {

            }
        });
    }

    @Override
    public void updateDeviceToken(final Context context, int userDeviceId, String deviceTokenId) {
        // Writes to the same USER_DEVICE key as createDevice, so the latest device returned by
        // either call wins.
        devicesInteractor.updateDevice(context, userDeviceId, deviceTokenId, new OnResponse<DevicesResponse>() {
            @Override
            public void onNext(DevicesResponse devicesResponse) {
                Preferences preferences = new Preferences(context);
                preferences.setPreferenceObject("USER_DEVICE", devicesResponse.getDevice());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }

            @Override
            public void onNoInternetConnection() {

            }
        });
    }


}
