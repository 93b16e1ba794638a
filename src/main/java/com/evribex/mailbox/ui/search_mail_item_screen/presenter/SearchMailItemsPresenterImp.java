/*
 * Loads one page of mail items matching a query and a set of states through
 * MailItemsInteractorImp, then passes the list and the requested page to SearchMailItemsView.
 * Errors go to the base presenter's general handling, and offline failures show a toast. Neither
 * failure path notifies the view.
 */
package com.evribex.mailbox.ui.search_mail_item_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.ui.search_mail_item_screen.view.SearchMailItemsView;

import java.util.ArrayList;

public class SearchMailItemsPresenterImp extends  SearchMailItemsPresenter {
    private Context context;
    private SearchMailItemsView searchMailItemsView;
    private MailItemsInteractor mailItemsInteractor;

    public SearchMailItemsPresenterImp(Context context, SearchMailItemsView searchMailItemsView) {
        this.context= context;
        this.searchMailItemsView = searchMailItemsView;
        mailItemsInteractor = new MailItemsInteractorImp();
    }

    @Override
    public void loadItems(String query,ArrayList<Integer> states,int page) {


        // The second argument is null, and the arguments after states are the same fixed values on
        // every search; only query, states and page vary per call.
        mailItemsInteractor.getMailItems(context, query, null, states, 39, "desc", 1, 0, page, new OnResponse<MailItemsFromStateResponse>() {
            @Override
            public void onNext(MailItemsFromStateResponse mailItemsFromStateResponse) {
                // The requested page is forwarded unchanged together with the items taken from the
                // nested response.
                searchMailItemsView.setMailItems(mailItemsFromStateResponse.getMailItems().getMailItems(),page);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // A failed search leaves the view's current items untouched.
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                showToastMessage(context, R.string.error_no_internet_connection);
            }
        });
    }
}
