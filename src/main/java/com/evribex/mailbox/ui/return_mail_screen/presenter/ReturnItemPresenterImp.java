/*
 * Sends a return request for mail items through MailActionsInteractorImp and turns the outcome
 * into feedback on a ReturnItemView. returnItem shows progress first. Each of the three callbacks
 * shows a message and then hides progress, and only the success branch calls updateView. The
 * barcode is not sent to the interactor; it is used only to build the success message.
 */
package com.evribex.mailbox.ui.return_mail_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ReturnItemResponse;
import com.evribex.mailbox.ui.return_mail_screen.view.ReturnItemView;

import java.util.ArrayList;

public class ReturnItemPresenterImp extends  ReturnItemPresenter {
    MailActionsInteractorImp mailActionsInteractor;
    Context context;
    ReturnItemView view;

    public ReturnItemPresenterImp(Context context, ReturnItemView view) {
        this.context = context;
        this.view = view;
        mailActionsInteractor = new MailActionsInteractorImp();
    }

    @Override
    public void returnItem(ArrayList<Integer> mailItems, String comment, String barcode) {
        this.view.showProgress(true);
        mailActionsInteractor.returnItem(context, mailItems, comment, new OnResponse<ReturnItemResponse>() {
            @Override
            public void onNext(ReturnItemResponse returnItemResponse) {
                // && binds tighter than ||, so status 0 always fails, while status 1 fails only
                // when data is empty. For example, status 2 with empty data takes the success
                // branch.
                if (returnItemResponse.getStatus() == 0 || returnItemResponse.getStatus() == 1 && returnItemResponse.getData().isEmpty()) {
                    view.showToastMessage(R.string.return_mail_error_general);
                } else {
                   // The literal word barCode in the template is replaced, so barcode "A1" gives
                   // "Mail item # A1 is no longer assigned to you".
                   view.showToastMessage("Mail item # barCode is no longer assigned to you".replace("barCode", barcode));
                    view.updateView();
                }
                view.showProgress(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    // Only the first error in the list decides the message.
                    ErrorModel errorModel = errorResponse.getErrors().get(0);
                    switch (errorModel.getCode()) {
                        case 19 :
                            view.showToastMessage(R.string.return_mail_error_invalid_input);
                            break;
                        default:
                            view.showToastMessage(R.string.return_mail_error_general);
                            break;
                    }
                } else {
                    // With a null or empty error list, handling falls back to the base presenter;
                    // progress is still hidden on the next step.
                    handleGeneralErrorResponse(context, errorResponse);
                }
                view.showProgress(false);

            }

            @Override
            public void onNoInternetConnection() {
                view.showToastMessage(R.string.error_no_internet_connection);
                view.showProgress(false);

            }
        });
    }
}
