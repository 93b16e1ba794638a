/*
 * Sends a return request for the given item ids and comment through the mail-actions interactor
 * and reports the outcome to the view as toasts. It shows progress before the call, and every
 * callback hides it again as its last step. The bar code is not sent; it is used only to build the
 * success message.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ReturnItemResponse;
import com.evribex.mailbox.view.ReturnItemView;

import java.util.ArrayList;

public class ReturnItemPresenterImp extends ReturnItemPresenter {
    Context context;
    ReturnItemView view;
    
    MailActionsInteractorImp mailActionsInteractor;
    
    public ReturnItemPresenterImp(Context context, ReturnItemView view) {
        this.context = context;
        this.view = view;
        
        mailActionsInteractor = new MailActionsInteractorImp();
    }
    
    @Override
    public void returnItem(final ArrayList<Integer> postPrepItemIds, String comment, final String barCode) {
        
        view.showProgress(true);
        
        mailActionsInteractor.returnItem(context, postPrepItemIds, comment, new OnResponse<ReturnItemResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // With an error list, code 19 gets an invalid-input toast and any other first code
                // gets the general return toast; without a list the general handler takes it.
                if(error.getErrors() != null && error.getErrors().size()>0)
                    switch (error.getErrors().get(0).getCode()){
                        case 19:
                            view.showToastMessage(R.string.return_mail_error_invalid_input);
                            break;
                        default:
                            view.showToastMessage(R.string.return_mail_error_general);
                            break;
                    }
                else {
                    ReturnItemPresenterImp.this.handleGeneralErrorResponse(context, error);
                }
                view.showProgress(false);
            }
    
            @Override
            public void onNoInternetConnection() {
                view.showToastMessage(R.string.error_no_internet_connection);
                view.showProgress(false);
            }
    
            @Override
            public void onNext(ReturnItemResponse response) {
                // A status of 0, or a status of 1 with empty data, counts as failure even though
                // onNext was called.
                if(response.getStatus() == 0 || (response.getStatus() == 1 && response.getData().isEmpty()))
                    view.showToastMessage(R.string.return_mail_error_general);
                else {
                    // The literal word "barCode" in the text is replaced with the value: bar code
                    // "A12" gives "Mail item # A12 is no longer assigned to you".
                    view.showToastMessage("Mail item # barCode is no longer assigned to you".replace("barCode", barCode));
                    // The view is told to refresh only on success.
                    view.updateView();
                }
                view.showProgress(false);
            }
        });
    }
    
}
