/*
 * Loads the brand's extra settings for the introduction screen and tells the view whether online
 * notary is enabled. A progress indicator stays visible while the request runs. The current user
 * is read from shared preferences on every call to find the brand id, and every callback path
 * hides the progress indicator.
 */
package com.evribex.mailbox.ui.usps_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.StoreInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.ui.usps_screens.view.UspsIntroductionView;

public class UspsIntroductionPresenterImp extends UspsIntroductionPresenter {

    private Context context;
    UspsIntroductionView uspsIntroView;

    private StoreInteractor storeInteractor = new StoreInteractorImp();

    public UspsIntroductionPresenterImp(Context context, UspsIntroductionView uspsIntroView) {
        this.context = context;
        this.uspsIntroView = uspsIntroView;
    }

    @Override
    public void getBrandExtraSettings() {
        // Progress is shown before the user lookup, so each callback below has to hide it again.
        uspsIntroView.showProgress(true);
        UserModel currentUser = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        int brandID = currentUser.getStore().getBrand_instore_id();
        storeInteractor.getBrandExtraSettings(context, brandID, new OnResponse<BrandExtraSettingsResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // An error reports the option as off, whereas offline only hides progress and
                // leaves the view's current setting alone.
                uspsIntroView.setOnlineNotaryEnabled(false);
                uspsIntroView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                uspsIntroView.showProgress(false);
            }

            @Override
            public void onNext(BrandExtraSettingsResponse response) {
                uspsIntroView.showProgress(false);
                boolean onlineNotarySettingsValue = false;
                // Setting 21 toggles online notary
                for(BrandExtraSettingsResponse.BrandExtraSettingsData brandExtraSettingsData : response.getSettings()){
                    // Unlike the form presenter, this loop stops at the first id 21 entry, so
                    // later duplicates are never examined. Only the exact string "true" enables
                    // the option, and a response without that entry leaves it false.
                    if(brandExtraSettingsData.getAppSettingsId()==21){
                        if(brandExtraSettingsData.getSettingValue().equals("true")){
                            onlineNotarySettingsValue = true;
                        }
                        break;
                    }
                }
                uspsIntroView.setOnlineNotaryEnabled(onlineNotarySettingsValue);
            }
        });
    }
}
