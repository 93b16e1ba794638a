/*
 * Drives the notary form screen by starting asynchronous requests through several interactors and
 * passing each result, error or offline signal to the UspsFormView given to the constructor. Each
 * public method starts one request, and its anonymous callback decides what the view sees. Many
 * errors go through the base class's handleGeneralErrorResponse, and several offline paths only
 * show a toast. The signed-in user is read from shared preferences once, at construction, and
 * getBrandExtraSettings reuses it. Downloading and saving a notarized document are separate calls
 * that share the notarizeFileData array, so saveNotarizeFile depends on an earlier successful
 * downloadNotarize.
 */
package com.evribex.mailbox.ui.usps_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.AddressesInteractor;
import com.evribex.mailbox.model.interactor.AddressesInteractorImp;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.interactor.StoreInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractorImp;
import com.evribex.mailbox.model.interactor.TimezonesInteractor;
import com.evribex.mailbox.model.interactor.TimezonesInteractorImp;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.interactor.UsersInteractor;
import com.evribex.mailbox.model.interactor.UsersInteractorImp;
import com.evribex.mailbox.model.interactor.UspsInteractor;
import com.evribex.mailbox.model.interactor.UspsInteractorImp;
import com.evribex.mailbox.model.model.NotarizeModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.GenerateNotarizeResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.model.response.TimezonesResponse;
import com.evribex.mailbox.model.response.UsersResponse;
import com.evribex.mailbox.ui.usps_screens.view.UspsFormView;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UspsFormPresenterImp extends UspsFormPresenter {

    Context context;
    UspsFormView uspsFormView;
    /**
     * Holds the body of the last successful download. It is set only on downloadNotarize's success
     * path and is written out by saveNotarizeFile.
     */
    public byte[] notarizeFileData;

    UserModel currentUser;
    private UserInteractor userInteractor = new UserInteractorImp();
    private UsersInteractor usersInteractor = new UsersInteractorImp();
    private ShipmentInteractor shipmentInteractor = new ShipmentInteractorImp();
    private UspsInteractor uspsInteractorImp = new UspsInteractorImp();
    private TimezonesInteractor timezonesInteractor = new TimezonesInteractorImp();
    private StoreInteractor storeInteractor = new StoreInteractorImp();
    AddressesInteractor addressesInteractor = new AddressesInteractorImp();

    public UspsFormPresenterImp(Context context, UspsFormView uspsFormView) {
        this.context = context;
        this.uspsFormView = uspsFormView;
        // Snapshot of the stored user, taken once. Later changes to the stored user are not seen
        // here, and getBrandExtraSettings reads the store's brand id from this copy.
        currentUser = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
    }

    @Override
    public void getCurrentUser() {
        // A loaded user goes to the view. A lookup error reuses the same failure hook as the user
        // list, and offline is ignored.
        userInteractor.getUser(context, true, new UserInteractor.OnUserListener() {
            @Override
            public void updateViews(UserModel userModel) {
                uspsFormView.setCurrentUser(userModel);
            }

            @Override
            public void onError(ErrorResponse error) {
                uspsFormView.onFailedToLoadUsers();
            }

            @Override
            public void onNoInternetConnection() {

            }
        });
    }

    @Override
    public void getUsers(Context context, int page) {
        // The page number is echoed to addUsers along with the response's total. When offline, the
        // view both shows a toast and is told the load failed.
        usersInteractor.getUsers(context, null, 1, 1, page, new OnResponse<UsersResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                uspsFormView.onFailedToLoadUsers();
            }

            @Override
            public void onNoInternetConnection() {
                uspsFormView.showToastMessage(R.string.error_no_internet_connection);
                uspsFormView.onFailedToLoadUsers();
            }

            @Override
            public void onNext(UsersResponse response) {
                ArrayList<UserModel> usersModels = response.getData().getUserModels();
                UserModel ownerUserModel = null;
                // Pull out the owner and drop users whose deactivation date has passed
                for (int i = usersModels.size() - 1; i >= 0; i--) {
                    // Walking from the end means removing index i only shifts entries that were
                    // already visited, so no element is skipped. Every owner is removed from the
                    // list. If there are several, the one nearest the start is what ends up in
                    // ownerUserModel, and if there is none, null is passed to the view.
                    if (usersModels.get(i).isOwner()) {
                        ownerUserModel = usersModels.get(i);
                        usersModels.remove(i);
                        continue;
                    }
                    // A user is dropped only when a non-empty deactivation date parses and lies
                    // before the current moment. A later date keeps the user. A string that does
                    // not match the pattern makes parse throw, the exception is swallowed, and
                    // that user is kept as well.
                    if(usersModels.get(i).getDeactivationDate()!=null&&!usersModels.get(i).getDeactivationDate().isEmpty()){
                        String dateStr = usersModels.get(i).getDeactivationDate();
                        // The pattern is read in the device's default time zone, so the cutoff
                        // moves with that setting.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try{
                            Date date = sdf.parse(dateStr);
                            Date now = new Date();
                            if(now.after(date)){
                                usersModels.remove(i);
                            }
                        }catch (Exception e){}

                    }
                }
                uspsFormView.addUsers(usersModels, ownerUserModel, response.getData().getTotal(), page);
            }
        });

    }

    @Override
    public void getCountries() {
        // When offline, only a toast is shown and no country list reaches the view.
        shipmentInteractor.getCountries(context, new OnResponse<CountriesResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                handleGeneralErrorResponse(context, error);
            }

            @Override
            public void onNext(CountriesResponse response) {
                uspsFormView.setCountries(response.getCountries());
            }

            @Override
            public void onNoInternetConnection() {
                uspsFormView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void getStates(String countryCode) {
        shipmentInteractor.getStates(context, countryCode, new OnResponse<StatesResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                handleGeneralErrorResponse(context, error);
            }

            @Override
            public void onNext(StatesResponse response) {
                uspsFormView.setStates(response.getStates());
            }

            @Override
            public void onNoInternetConnection() {
                uspsFormView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void getCorporateOfficers(int storeID) {
        uspsInteractorImp.getCorporateOfficers(context, storeID, new OnResponse<CorporateOfficersResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // A failed lookup still hands the view an empty list, while offline hands it no
                // list and only shows a toast.
                uspsFormView.setCorporateOfficers(new ArrayList<>());
            }

            @Override
            public void onNoInternetConnection() {
                uspsFormView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(CorporateOfficersResponse response) {
                uspsFormView.setCorporateOfficers(response.getCorporateOfficers());
            }
        });
    }

    @Override
    public void generateNotarize(NotarizeModel notarizeModel) {
        // The progress indicator is turned on here, and each of the three callbacks turns it off
        // before doing anything else.
        uspsFormView.showProgress(true);
        uspsInteractorImp.generateNotarize(context, notarizeModel, new OnResponse<GenerateNotarizeResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                uspsFormView.showProgress(false);
                handleGeneralErrorResponse(context, error);
            }

            @Override
            public void onNoInternetConnection() {
                uspsFormView.showProgress(false);
                uspsFormView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(GenerateNotarizeResponse response) {
                uspsFormView.showProgress(false);
                ArrayList<String> messages = response.getData();
                // The first server message wins: data ["Sent", "Queued"] shows "Sent". A null or
                // empty list falls back to the bundled success string.
                if (messages != null && !messages.isEmpty()) {
                    uspsFormView.showFinishDialogMessage(messages.get(0));
                } else {
                    uspsFormView.showFinishDialogMessage(R.string.notarize_success_message);
                }
            }
        });
    }

    @Override
    public void downloadNotarize(NotarizeModel notarizeModel) {
        uspsFormView.showProgress(true);
        uspsInteractorImp.downloadNotarize(context, notarizeModel, new OnResponse<Response<ResponseBody>>() {
            @Override
            public void onError(ErrorResponse error) {
                uspsFormView.showProgress(false);
                handleGeneralErrorResponse(context, error);
            }

            @Override
            public void onNoInternetConnection() {
                uspsFormView.showProgress(false);
                uspsFormView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                uspsFormView.showProgress(false);
                try {
                    String contentType = response.headers().get("Content-Type");
                    // The file name is whatever follows the first filename= in the
                    // Content-Disposition header, with quotes removed and trimmed, so attachment;
                    // filename="form.pdf" gives form.pdf. A missing header, a header without
                    // filename=, or an unreadable body throws into the catch below. That catch
                    // shows the download error instead of calling createNotarizeFile.
                    String fileName = response.headers().get("Content-Disposition").split("filename=")[1].replace("filename=", "").replace("\"", "").trim();
                    // The whole body is read into memory and stored before the view is asked to
                    // create the file, so a saveNotarizeFile call made from there finds the data.
                    notarizeFileData = response.body().bytes();
                    uspsFormView.createNotarizeFile(contentType, fileName);
                } catch (Exception e) {
                    uspsFormView.showToastMessage(R.string.error_notary_download);
                }
            }
        });
    }

    @Override
    public void saveNotarizeFile(OutputStream outputStream) {
        try {
            // The whole downloaded array is written in one call. The success dialog appears only
            // if write, flush and close all succeed; an IOException shows the download error
            // instead.
            outputStream.write(notarizeFileData);
            outputStream.flush();
            outputStream.close();
            uspsFormView.showFinishDialogMessage(R.string.local_notary_success_message);
        } catch (IOException e) {
            uspsFormView.showToastMessage(R.string.error_notary_download);
        } finally {
            // Closing again in finally releases the stream when the write path fails, and any
            // error from this second close is ignored.
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void getTimezones() {
        timezonesInteractor.getTimezones(context, new OnResponse<TimezonesResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                handleGeneralErrorResponse(context, error);
            }

            @Override
            public void onNoInternetConnection() {
                uspsFormView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(TimezonesResponse response) {
                uspsFormView.setTimezones(response.getTimezones());
            }
        });
    }

    @Override
    public void getBrandExtraSettings() {
        // The brand id comes from the user snapshot taken in the constructor.
        int brandID = currentUser.getStore().getBrand_instore_id();
        storeInteractor.getBrandExtraSettings(context, brandID, new OnResponse<BrandExtraSettingsResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // An error reports online notary as off, while offline leaves the view unchanged.
                uspsFormView.setOnlineNotaryEnabled(false);
            }

            @Override
            public void onNoInternetConnection() {

            }

            @Override
            public void onNext(BrandExtraSettingsResponse response) {
                boolean onlineNotarySettingsValue = false;
                String relationNote = null;
                // Setting 21 toggles online notary, setting 8 holds the user relation note
                for(BrandExtraSettingsResponse.BrandExtraSettingsData brandExtraSettingsData : response.getSettings()){
                    // The loop does not stop early. If id 21 appears more than once, any entry
                    // whose value is exactly "true" turns the flag on; the check is
                    // case-sensitive, so "True" does not count. For repeated id 8 entries the last
                    // value wins, and without an id 8 entry the view receives a null note.
                    if(brandExtraSettingsData.getAppSettingsId()==21){
                        if(brandExtraSettingsData.getSettingValue().equals("true")){
                            onlineNotarySettingsValue = true;
                        }
                    }else if(brandExtraSettingsData.getAppSettingsId()==8){
                        relationNote = brandExtraSettingsData.getSettingValue();
                    }
                }
                uspsFormView.setOnlineNotaryEnabled(onlineNotarySettingsValue);
                uspsFormView.setUserRelationNote(relationNote);
            }
        });
    }

    @Override
    public void getAddresses(Context context, int page) {
        // Errors and offline are both ignored, so the view only hears about pages that loaded.
        addressesInteractor.getAddresses(context, page, new OnResponse<AddressesResponse>() {
            @Override
            public void onError(ErrorResponse error) {

            }

            @Override
            public void onNoInternetConnection() {

            }

            @Override
            public void onNext(AddressesResponse response) {
                uspsFormView.addAddresses(response.getData().getAccountAddresses(), page);
            }
        });
    }
}
