/*
 * Sends add and update requests for a user alias through UserAliasesInteractor and reports the
 * outcome to an AddUserAliasView. Both methods show progress first and hide it in every callback
 * branch; on success they show a toast and close the view. Server error code 104 is shown as an
 * error on the name field rather than as a toast. Every other error goes to BasePresenter's
 * general handler, which this class does not override.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserAliasesInteractor;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.view.AddUserAliasView;

public class AddUserAliasPresenter extends BasePresenter {
    /**
     * Package-private fields set once in the constructor; the interactor is created per presenter.
     */
    Context context;
    AddUserAliasView addUserAliasView;
    UserAliasesInteractor userAliasesInteractor;

    public AddUserAliasPresenter(Context context, AddUserAliasView addUserAliasView) {
        this.context = context;
        this.addUserAliasView = addUserAliasView;
        this.userAliasesInteractor = new UserAliasesInteractor();
    }

    /**
     * serviceAaddressId is passed only when adding; the update call below takes the alias id
     * instead of the user and service address ids.
     */
    public void addAlias(Integer userId, Integer accountId, Integer serviceAaddressId, String fullName, String mailbox, String streetAddress) {
        addUserAliasView.showProgress(true);
        userAliasesInteractor.addUserAlias(context, userId, accountId, serviceAaddressId, fullName,
                mailbox, streetAddress, new OnResponse<BaseResponse>() {
                    @Override
                    public void onError(ErrorResponse response) {
                        addUserAliasView.showProgress(false);
                        // Only the first error is checked; with a null or empty error list, the
                        // general handler decides the message.
                        if (response.getErrors() != null && response.getErrors().size() > 0) {

                            ErrorModel errorModel = response.getErrors().get(0);
                            // 104: full name already used by the user
                            if (errorModel.getCode() == 104) {
                                // The message goes to the name field through showNameError, and
                                // unlike success the view stays open.
                                addUserAliasView.showNameError(context.getString(R.string.fullname_exists));
                            } else {
                                handleGeneralErrorResponse(context, response);
                            }
                        } else {
                            handleGeneralErrorResponse(context, response);
                        }
                    }

                    @Override
                    public void onNoInternetConnection() {
                        addUserAliasView.showProgress(false);
                        addUserAliasView.showToastMessage(R.string.error_no_internet_connection);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        addUserAliasView.showProgress(false);
                        addUserAliasView.showToastMessage(R.string.add_alias_success);
                        addUserAliasView.close();
                    }
                });

    }

    /**
     * Uses aliasId to identify the alias and follows the same error and success handling as
     * addAlias; only the success string differs.
     */
    public void updateAlias(Integer aliasId, Integer accountId, String fullName, String mailbox, String streetAddress) {
        addUserAliasView.showProgress(true);
        userAliasesInteractor.updateUserAlias(context, aliasId, accountId, fullName,
                mailbox, streetAddress, new OnResponse<BaseResponse>() {
                    @Override
                    public void onError(ErrorResponse response) {
                        addUserAliasView.showProgress(false);
                        if (response.getErrors() != null && response.getErrors().size() > 0) {

                            ErrorModel errorModel = response.getErrors().get(0);
                            // 104: full name already used by the user
                            if (errorModel.getCode() == 104) {
                                addUserAliasView.showNameError(context.getString(R.string.fullname_exists));
                            } else {
                                handleGeneralErrorResponse(context, response);
                            }
                        } else {
                            handleGeneralErrorResponse(context, response);
                        }
                    }

                    @Override
                    public void onNoInternetConnection() {
                        // Progress is hidden before the toast, so the screen is not left loading
                        // when offline.
                        addUserAliasView.showProgress(false);
                        addUserAliasView.showToastMessage(R.string.error_no_internet_connection);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        addUserAliasView.showProgress(false);
                        addUserAliasView.showToastMessage(R.string.edit_alias_success);
                        addUserAliasView.close();
                    }
                });

    }
}
