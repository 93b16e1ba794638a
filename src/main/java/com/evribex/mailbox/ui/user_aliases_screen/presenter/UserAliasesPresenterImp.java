/*
 * Connects the alias screen to `UserAliasesInteractor`. It loads alias pages, keeps only visible
 * entries and hands them to the view together with the page number. A deactivation reports its
 * outcome as a toast, then reloads page 1. The interactor's three callbacks (`onNext`, `onError`,
 * `onNoInternetConnection`) all clear the progress indicator, either directly or through the
 * reload that follows.
 */
package com.evribex.mailbox.ui.user_aliases_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserAliasesInteractor;
import com.evribex.mailbox.model.interactor.UserAliasesInteractorImp;
import com.evribex.mailbox.model.model.UserAliasesModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.UserAliasesResponse;
import com.evribex.mailbox.ui.user_aliases_screen.view.UserAliasesView;

import java.util.ArrayList;

public class UserAliasesPresenterImp extends UserAliasesPresenter {

    UserAliasesView userAliasesView;
    UserAliasesInteractor userAliasesInteractor = new UserAliasesInteractorImp();
    Context context;

    public UserAliasesPresenterImp(Context context, UserAliasesView userAliasesView) {
        this.userAliasesView = userAliasesView;
        this.context = context;
    }

    @Override
    public void getUserAliases(int userCodeNum, int page) {
        // The spinner starts only for a first load or reload (page 0 or 1), so endless-scroll
        // pages load without it. Every outcome still hides it.
        if (page <= 1)
            userAliasesView.showProgress(true);
        userAliasesInteractor.getUserAliases(context, userCodeNum, page, new OnResponse<UserAliasesResponse>() {
            @Override
            public void onNext(UserAliasesResponse listMessageResponse) {
                userAliasesView.showProgress(false);
                ArrayList<UserAliasesModel> userAliasesModels = new ArrayList<>();
                // Entries whose `getIsVisible()` is 0 are dropped. For example, a response with
                // flags 1, 0, 2 yields the first and third models.
                for (int i = 0; i < listMessageResponse.getData().getUserModels().size(); i++) {
                    if (listMessageResponse.getData().getUserModels().get(i).getIsVisible() != 0) {
                        userAliasesModels.add(listMessageResponse.getData().getUserModels().get(i));
                    }
                }
                // The page is passed on so the view can replace its list (page ≤ 1) or append to
                // it.
                userAliasesView.showUsers(userAliasesModels, page);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                userAliasesView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                userAliasesView.showProgress(false);
                userAliasesView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void deactivateAlias(UserAliasesModel aliasesModel) {
        userAliasesView.showProgress(true);
        userAliasesInteractor.deactivateAlias(context, aliasesModel.getId(), new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                userAliasesView.showToastMessage(context.getString(R.string.deactivate_user_alias_success, aliasesModel.getFullName()));
                // After success the list reloads from page 1 with the alias's `getUserId()`, and
                // that reload's callbacks hide the spinner started above.
                getUserAliases(aliasesModel.getUserId(), 1);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Only the first error's code is inspected. Code 105 shows the recipient-not-found
                // message and 48 shows the not-permitted message. Any other code, or an empty or
                // absent error list, goes to `handleGeneralErrorResponse`.
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    int error = errorResponse.getErrors().get(0).getCode();
                    if (error == 105) {
                        userAliasesView.showToastMessage(R.string.user_recipient_not_found);
                    } else if (error == 48) {
                        userAliasesView.showToastMessage(R.string.action_not_permitted_error);
                    } else {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
                // The list is reloaded even on failure. This hides the progress indicator, because
                // this path does not call `showProgress(false)` itself.
                getUserAliases(aliasesModel.getUserId(), 1);
            }

            @Override
            public void onNoInternetConnection() {
                // Without a connection there is no reload, so the spinner is cleared here
                // directly.
                userAliasesView.showProgress(false);
                userAliasesView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
