/*
 * Loads pages of mail items for a picked-up items screen through
 * MailItemsInteractor.loadDeletedMailItems, using a fixed set of filters. Each result page goes to
 * addPickedUpItems with the status value the listener returns and the server's total item count.
 * Errors go to handleGeneralErrorResponse, and a lost connection shows a toast, each after
 * progress is hidden.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.view.PickedUpItemsView;

import java.util.ArrayList;

public class PickedUpItemsPresenterImp extends BasePresenter {

    private MailItemsInteractor mailItemsInteractor;
    private Context context;
    private PickedUpItemsView pickedUpItemsView;

    public PickedUpItemsPresenterImp(Context context, PickedUpItemsView pickedUpItemsView) {
        this.context = context;
        this.pickedUpItemsView = pickedUpItemsView;
        mailItemsInteractor = new MailItemsInteractorImp();
    }

    public void getPickedUpItems(final Integer page) {
        // Progress is shown for every page requested here, not only the first.
        pickedUpItemsView.showProgress(true);
        // These filters are the same on every call: folder 1, limit 45, order desc, current status
        // 1, and the status list built below; only page varies.
        final Integer filterFolder = 1, limit = 45, currentStatus = 1;
        final String order = "desc";
        final ArrayList<Integer> filteredStatuses = new ArrayList<>();
        filteredStatuses.add(25);
        filteredStatuses.add(36);
        mailItemsInteractor.loadDeletedMailItems(context, filterFolder, filteredStatuses, limit, order, currentStatus, page, new MailItemsInteractor.OnLoadItemsWithStatusListener() {
            @Override
            public void onError(ErrorResponse response) {
                pickedUpItemsView.showProgress(false);
                handleGeneralErrorResponse(context,response);

            }

            @Override
            public void onNoInternetConnection() {
                pickedUpItemsView.showProgress(false);
                pickedUpItemsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(MailItemsFromStateResponse response, int currentStatus) {
                pickedUpItemsView.showProgress(false);
                pickedUpItemsView.addPickedUpItems(response.getMailItems().getMailItems(), currentStatus, response.getMailItems().getTotal());
            }
        });

    }
}
