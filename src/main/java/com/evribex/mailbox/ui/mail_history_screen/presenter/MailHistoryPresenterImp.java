/*
 * Fetches one page of a mail item's history through MailHistoryInteractorImp and forwards the
 * outcome to a MailHistoryView. A server error or a response with status 0 shows a toast and
 * closes the screen. On success, operation/cancellation pairs are stripped from the list. The list
 * then goes to the view with the page number it was requested for, so the view can tell the first
 * page from later ones.
 */
package com.evribex.mailbox.ui.mail_history_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailHistoryInteractor;
import com.evribex.mailbox.model.interactor.MailHistoryInteractorImp;
import com.evribex.mailbox.model.model.HistoryModel;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.HistoryResponse;
import com.evribex.mailbox.ui.mail_history_screen.view.MailHistoryView;

import java.util.List;

public class MailHistoryPresenterImp extends MailHistoryPresenter {

    MailHistoryInteractor mailItemsInteractor;
    Context context;
    MailHistoryView view;

    public MailHistoryPresenterImp(Context context, MailHistoryView view){
        this.context = context;
        this.view = view;
        mailItemsInteractor = new MailHistoryInteractorImp();
    }

    @Override
    public void getHistory(String id, int page) {
        // The callback captures page, so each response is reported with the page that was asked
        // for.
        mailItemsInteractor.getMailHistory(context, id, page, new OnResponse<HistoryResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                view.showToastMessage(R.string.item_not_accessible);
                view.closeMailHistoryScreen();
            }

            @Override
            public void onNoInternetConnection() {
                // With no connection a toast is shown. On the first page nothing is on screen yet,
                // so the screen is closed; later pages keep what is already shown.
                view.showToastMessage(R.string.error_no_internet_connection);
                if (page == 1)
                    view.closeMailHistoryScreen();
            }

            @Override
            public void onNext(HistoryResponse historyResponse) {

                if (historyResponse.getStatus() == 0) {
                    view.showToastMessage(R.string.item_not_accessible);
                    view.closeMailHistoryScreen();
                } else {
                    // The list inside the response is filtered in place before being shown.
                    List<HistoryModel> historyModels = removeCancelledOperation(historyResponse.getData().getData());
                    view.showHistory(historyModels, page);
                }
            }
        });
    }

    // Drops each operation together with the entry that cancelled it
    private List<HistoryModel> removeCancelledOperation(List<HistoryModel> historyModels){

        // The bound is re-read on each pass because removals shrink the list; an empty or
        // one-element list skips the loop.
        for(int i = 0; i< historyModels.size() - 1; i++){
            // The entry at i must carry the first code and the entry right after it the matching
            // second code, for example 48 then 3; only adjacent entries are paired.
            if(historyModels.get(i + 1).getStatusId() == 3 && historyModels.get(i).getStatusId() == 48){
                historyModels.remove(i);
                // Removing index i twice takes out both entries, since the second one slides into
                // i after the first removal.
                historyModels.remove(i);
                // Cancels the coming i++ so the element now at i is tested, not skipped. Example:
                // codes 48, 3, 50, 11 leave 50, 11 after the first pair goes; i returns to 0 and
                // that pair is removed too.
                i = i-1;
            }else if(historyModels.get(i + 1).getStatusId() == 11 && historyModels.get(i).getStatusId() == 50){
                historyModels.remove(i);
                historyModels.remove(i);
                i = i-1;
            }else if(historyModels.get(i + 1).getStatusId() == 15 && historyModels.get(i).getStatusId() == 51){
                historyModels.remove(i);
                historyModels.remove(i);
                i = i-1;
            }else if(historyModels.get(i + 1).getStatusId() == 24 && historyModels.get(i).getStatusId() == 54){
                historyModels.remove(i);
                historyModels.remove(i);
                i = i-1;
            }else if(historyModels.get(i + 1).getStatusId() == 75 && historyModels.get(i).getStatusId() == 78){
                historyModels.remove(i);
                historyModels.remove(i);
                i = i-1;
            }else if((historyModels.get(i + 1).getStatusId() == 19 || historyModels.get(i + 1).getStatusId() == 45) && (historyModels.get(i).getStatusId() == 52 || historyModels.get(i).getStatusId() == 53)){
                historyModels.remove(i);
                historyModels.remove(i);
                i = i-1;
            }else if(historyModels.get(i + 1).getStatusId() == 69 && historyModels.get(i).getStatusId() == 72){
                historyModels.remove(i);
                historyModels.remove(i);
                i = i-1;
            }else if(historyModels.get(i + 1).getStatusId() == 81 && historyModels.get(i).getStatusId() == 85){
                historyModels.remove(i);
                historyModels.remove(i);
                i = i-1;
            }
        }
        return historyModels;
    }

}
