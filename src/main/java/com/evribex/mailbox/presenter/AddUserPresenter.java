/*
 * Drives the add/edit-user screen: it asks interactors to load timezones and to create, update,
 * deactivate or restore a user, then passes each outcome to AddUserView. Every request first turns
 * the view's progress indicator on, and every callback turns it off before doing anything else, so
 * the indicator ends hidden on all three paths. A success shows a toast and then either closes the
 * screen or notifies the view. Server errors are mapped by the code of the first listed error to
 * field errors or toasts, and all other errors go to the inherited general handler. A missing
 * connection always shows the same toast.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.TimezonesInteractor;
import com.evribex.mailbox.model.interactor.TimezonesInteractorImp;
import com.evribex.mailbox.model.interactor.UsersInteractor;
import com.evribex.mailbox.model.interactor.UsersInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.TimezonesResponse;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.view.AddUserView;

public class AddUserPresenter extends BasePresenter {
    /**
     * Used both to resolve string resources for messages and as the first argument of every
     * interactor call.
     */
    Context context;

    UsersInteractor usersInteractor;
    TimezonesInteractor timezonesInteractor;

    AddUserView addUserView;

    /**
     * Builds its own interactor instances, so a caller supplies only the context and the view that
     * receives results.
     */
    public AddUserPresenter(Context context, AddUserView addUserView) {
        this.context = context;
        this.addUserView = addUserView;
        usersInteractor = new UsersInteractorImp();
        timezonesInteractor = new TimezonesInteractorImp();
    }

    public void getTimezones() {
        addUserView.showProgress(true);

        timezonesInteractor.getTimezones(context, new OnResponse<TimezonesResponse>() {
            @Override
            public void onNext(TimezonesResponse data) {
                addUserView.showProgress(false);
                // The timezone list from the response goes straight to the view, with no filtering
                // or ordering done here.
                addUserView.setTimezones(data.getTimezones());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                addUserView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                addUserView.showProgress(false);
                addUserView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    public void addUser(int accountId, Integer timezoneId, Integer groupId,
                        String fullName, String email, String password, String phone,
                        String address, String title, Integer role_id, boolean isEspl) {
        addUserView.showProgress(true);

        // The boolean isEspl is sent as an int flag: true becomes 1 and false becomes 0.
        usersInteractor.addUser(context, accountId, timezoneId, groupId, fullName, email, password, phone, address, title, role_id, isEspl ? 1 : 0, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse data) {
                addUserView.showProgress(false);

                // The response body is not read on success; reaching onNext is enough to report
                // success and close the screen.
                addUserView.showToastMessage(R.string.add_user_success);
                addUserView.close();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                addUserView.showProgress(false);

                // Only the first entry of the error list decides the branch, so for errors [37,
                // 104] the email error is shown and the name error is not. An empty or absent list
                // goes to the general handler.
                if (errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    switch (errorResponse.getErrors().get(0).getCode()) {
                        case 37:
                            // Codes 37 and 104 become inline field errors rather than toasts, and
                            // the screen stays open.
                            addUserView.showEmailError(context.getString(R.string.email_exists));
                            break;

                        case 104:
                            addUserView.showNameError(context.getString(R.string.fullname_exists));
                            break;

                        default:
                            handleGeneralErrorResponse(context, errorResponse);
                            break;
                    }
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                addUserView.showProgress(false);
                addUserView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Takes the user's id instead of an account id, carries no role, and places timezoneId after
     * title, so arguments are not in the same order as for addUser.
     */
    public void updateUser(int userId, Integer groupId, String fullName, String email,
                           String password, String phone, String address,
                           String title, Integer timezoneId, boolean isEspl) {
        addUserView.showProgress(true);

        usersInteractor.updateUser(context, userId, groupId, fullName, email, password, phone, address, title, timezoneId, isEspl ? 1 : 0, new OnResponse<UserResponse>() {
            @Override
            public void onNext(UserResponse data) {
                addUserView.showProgress(false);

                addUserView.showToastMessage(R.string.edit_user_success);
                addUserView.close();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                addUserView.showProgress(false);

                // Same first-error mapping as addUser: 37 goes to the email field, 104 goes to the
                // name field, and anything else goes to the general handler.
                if (errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    switch (errorResponse.getErrors().get(0).getCode()) {
                        case 37:
                            addUserView.showEmailError(context.getString(R.string.email_exists));
                            break;

                        case 104:
                            addUserView.showNameError(context.getString(R.string.fullname_exists));
                            break;

                        default:
                            handleGeneralErrorResponse(context, errorResponse);
                            break;
                    }
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                addUserView.showProgress(false);
                addUserView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    public void deactivateUser(UserModel user) {
        addUserView.showProgress(true);

        // The request is keyed by the user's code number, while the full name is used only to fill
        // in the message text.
        usersInteractor.deactivateUser(context, user.getUser_code_num(), new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse data) {
                addUserView.showProgress(false);

                addUserView.showToastMessage(context.getString(R.string.deactivate_user_success, user.getFull_name()));
                addUserView.onUserDeactivated();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                addUserView.showProgress(false);

                // Unlike the add and update paths, this also accepts a null errorResponse, which
                // falls through to the general handler.
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    switch (errorResponse.getErrors().get(0).getCode()) {
                        case 5:
                            addUserView.showToastMessage(R.string.user_not_found);
                            addUserView.close();
                            break;

                        // Code 48 is handled exactly like success, with the same toast and the
                        // same onUserDeactivated callback.
                        case 48:
                            addUserView.showToastMessage(context.getString(R.string.deactivate_user_success, user.getFull_name()));
                            addUserView.onUserDeactivated();
                            break;

                        default:
                            handleGeneralErrorResponse(context, errorResponse);
                            break;
                    }
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                addUserView.showProgress(false);
                addUserView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    public void restoreUser(UserModel user) {
        addUserView.showProgress(true);

        usersInteractor.restoreUser(context, user.getUser_code_num(), new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse data) {
                addUserView.showProgress(false);

                addUserView.showToastMessage(context.getString(R.string.restore_user_success, user.getFull_name()));
                addUserView.onUserRestored();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                addUserView.showProgress(false);

                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    switch (errorResponse.getErrors().get(0).getCode()) {
                        case 5: //user not found
                            addUserView.showToastMessage(R.string.user_not_found);
                            addUserView.close();
                            break;

                        case 150: //user is not deactivated
                            addUserView.showToastMessage(R.string.user_is_not_deactivated_error);
                            // The error toast is still followed by onUserRestored, so the view is
                            // told the user is restored even though this call reported an error.
                            addUserView.onUserRestored();
                            break;

                        default:
                            handleGeneralErrorResponse(context, errorResponse);
                            break;
                    }
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                addUserView.showProgress(false);
                addUserView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
