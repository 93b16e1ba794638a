/*
 * Sends a mail item by email through the mail-actions interactor and reports the result to the
 * view as a toast. No progress indicator is shown for the request. Error code 220 gets its own
 * too-large message, and other errors go to the general handler.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.view.SendMailItemView;

import java.util.ArrayList;
import java.util.List;

public class SendMailtemPresenterImp extends SendMailItemPresenter{
    Context context;
    SendMailItemView view;
    
    MailActionsInteractorImp mailActionsInteractor;
    
    
    public SendMailtemPresenterImp(Context context, SendMailItemView view) {
        this.context = context;
        this.view = view;
        
        mailActionsInteractor = new MailActionsInteractorImp();
    }
    
    @Override
    public void sendItemMail(String mailItemId, List<String> addresses, ArrayList<String> fileIds, String subject, String messageBody){
    
        mailActionsInteractor.sendMailItem(context, mailItemId, addresses, fileIds, subject, messageBody, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // error is checked for null first, so a null error reaches the general handler
                // instead of throwing here.
                if(error != null && error.getErrors() != null && error.getErrors().size()>0)
                    switch (error.getErrors().get(0).getCode()){
                        // Code 220 as the first error means the email content is too large.
                        case 220:
                            view.showToastMessage(R.string.error_email_content_too_large);
                            break;
                        default:
                            handleGeneralErrorResponse(SendMailtemPresenterImp.this.context, error);
                            break;
                    }
                else {
                    handleGeneralErrorResponse(SendMailtemPresenterImp.this.context, error);
                }
            }
    
            @Override
            public void onNoInternetConnection() {
                view.showToastMessage(R.string.error_no_internet_connection);
            }
    
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only status 0 counts as failure; any other status is reported as sent.
                if(baseResponse.getStatus() == 0){
                    view.showToastMessage(R.string.error_occurred);
                }else {
                    view.showToastMessage(R.string.email_sent);
                }
            }
        });
    }
    
}
