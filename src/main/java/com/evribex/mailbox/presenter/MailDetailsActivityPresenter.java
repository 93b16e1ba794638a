/*
 * Loads a single mail item by id for the details screen. getMailItem shows progress, asks a
 * MailItemsInteractor for the item, and every callback hides progress again. Success passes the
 * response's item to the view, a missing connection also shows a toast, and other errors end
 * without a message. Unlike the other presenters here it extends no base class, so no general
 * error handler is involved.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemResponse;
import com.evribex.mailbox.view.MailDetailsActivityView;

public class MailDetailsActivityPresenter {

    Context context;
    MailDetailsActivityView mailDetailsActivityView;
    MailItemsInteractor mailItemsInteractor;

    public MailDetailsActivityPresenter(Context context, MailDetailsActivityView mailDetailsActivityView) {
        this.context = context;
        this.mailDetailsActivityView = mailDetailsActivityView;
        this.mailItemsInteractor = new MailItemsInteractorImp();
    }

    public void getMailItem(int mailId) {

        mailDetailsActivityView.showProgress(true);
        mailItemsInteractor.getMailItem(context, mailId, new OnResponse<MailItemResponse>() {
            @Override
            public void onNext(MailItemResponse mailItemResponse) {
                mailDetailsActivityView.showProgress(false);
                mailDetailsActivityView.setMailItem(mailItemResponse.getMailItem());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Error details are dropped; only the progress indicator is hidden.
                mailDetailsActivityView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                mailDetailsActivityView.showProgress(false);
                mailDetailsActivityView.showToast(R.string.error_no_internet_connection);
            }
        });
    }
}
