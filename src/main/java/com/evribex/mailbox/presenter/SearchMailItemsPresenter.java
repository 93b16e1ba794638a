/*
 * Searches mail items by term and state list one page at a time, and hands each page to the view
 * together with its page number. Errors go to the general handler, and a missing connection gets a
 * short toast. No progress indicator is shown.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;
import android.widget.Toast;

import com.evribex.mailbox.R;
import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.view.SearchMailItemsView;

import java.util.ArrayList;

public class SearchMailItemsPresenter extends BasePresenter{

    private SearchMailItemsView searchMailItemsView;

    private MailItemsInteractor mailItemsInteractor;
    private Context context;

    public SearchMailItemsPresenter(Context context, SearchMailItemsView searchMailItemsView){
        this.context = context;
        this.searchMailItemsView = searchMailItemsView;
        mailItemsInteractor = new MailItemsInteractorImp();
    }

    /**
     * page is final so the callback can pass it to setMailItems, which lets the view tell the
     * first page from later ones.
     */
    public void loadItems(String term, ArrayList<Integer> states, final int page) {
        // The fixed arguments 39, "desc", 1 and 0 are passed as they stand.
        mailItemsInteractor.getMailItems(context, term, null, states, 39, "desc", 1, 0, page, new OnResponse<MailItemsFromStateResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                handleGeneralErrorResponse(context, error);
            }

            @Override
            public void onNoInternetConnection() {
                Toast.makeText(context, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(MailItemsFromStateResponse mailItemsFromStateResponse) {
                // The items sit one level down, inside the response's mail-items wrapper.
                searchMailItemsView.setMailItems(mailItemsFromStateResponse.getMailItems().getMailItems(), page);
            }
        });
    }
}
