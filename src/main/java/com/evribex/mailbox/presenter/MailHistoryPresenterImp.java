package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailHistoryInteractor;
import com.evribex.mailbox.model.interactor.MailHistoryInteractorImp;
import com.evribex.mailbox.model.model.HistoryModel;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.HistoryResponse;
import com.evribex.mailbox.view.MailHistoryView;

import java.util.List;

/**
 * Keeps the given context for its lifetime and uses it for every history request.
 */
public class MailHistoryPresenterImp extends MailHistoryPresenter {
    Context context;
    MailHistoryView view;
    MailHistoryInteractor mailItemsInteractor;

    public MailHistoryPresenterImp(Context context, MailHistoryView view) {
        this.context = context;
        this.view = view;
        mailItemsInteractor = new MailHistoryInteractorImp();
    }

    @Override
    public void getHistory(String mailId, final int page) {
        mailItemsInteractor
                .getMailHistory(context, mailId, page, new OnResponse<HistoryResponse>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // Any error is handled like a status of 0: show the message and close the
                        // screen.
                        view.showToastMessage(R.string.item_not_accessible);
                        view.closeMailHistoryScreen();
                    }

                    @Override
                    public void onNoInternetConnection() {
                        view.showToastMessage(R.string.error_no_internet_connection);
                        // Nothing is on screen before the first page, so the screen is closed.
                        if (page == 1)
                            view.closeMailHistoryScreen();
                    }

                    @Override
                    public void onNext(HistoryResponse object) {
                        if (object.getStatus() == 0) {
                            view.showToastMessage(R.string.item_not_accessible);
                            view.closeMailHistoryScreen();
                        } else {
                            // The page number is passed back unchanged together with the filtered
                            // list.
                            view.showHistory(removeCancelledOperation(object.getData().getData()), page);
                        }
                    }
                });
    }

    /**
     * Hides cancelled operations from the history list.
     */
    private List<HistoryModel> removeCancelledOperation(List<HistoryModel> data){

        // When an operation was cancelled, remove both the operation and its cancellation from the list.
        for (int i = 0; i < data.size() - 1; i++) {
            // Only adjacent entries form a pair, with the first code at i and the second at i+1. A
            // pair split by another entry is kept. An empty or one-entry list skips the loop,
            // since the bound is size - 1.
            if ((data.get(i+1).getStatusId() == 3 && data.get(i).getStatusId() == 48)||
                    (data.get(i+1).getStatusId() == 11 && data.get(i).getStatusId() == 50)){
                data.remove(i);
                data.remove(i); // The next entry has moved up to the same index
                // At i = 0 this goes to -1, and the loop increment brings it back to 0.
                i--; // Stay on the same index in the next iteration
            } else if ((data.get(i + 1).getStatusId() == 19 || data.get(i + 1).getStatusId() == 45) && (data.get(i).getStatusId() == 52 || data.get(i).getStatusId() == 53) ){
                data.remove(i);
                data.remove(i); // The next entry has moved up to the same index
                i--; // Stay on the same index in the next iteration
            } else if (data.get(i+1).getStatusId() == 69 && data.get(i).getStatusId() == 72){
                data.remove(i);
                data.remove(i);
                i--; // Stay on the same index in the next iteration
            }
        }
        // This is the list that was passed in, edited in place and shorter by two for each removed
        // pair.
        return data;
    }

}
