/*
 * Backs a filters screen: it loads pages of filters, changes one filter's priority and deletes a
 * group of filters, reporting each result to the view. Each loaded page passes through
 * removeAutoScanForAllFilter, which edits the list in place before the view gets it. A priority
 * change that succeeds or fails reloads page 1 through getFilters, so both cases end in the same
 * load path. getFilters only hides progress, while deleteFilters both shows and hides it.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.FilterInteractor;
import com.evribex.mailbox.model.model.FilterModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.GetFilterResponse;
import com.evribex.mailbox.view.FiltersView;

import java.util.ArrayList;

public class FiltersPresenterImp extends FiltersPresenter {

    FilterInteractor filterInteractor;
    FiltersView filtersView;

    public FiltersPresenterImp(FiltersView filtersView) {
        filterInteractor = new FilterInteractor();
        this.filtersView = filtersView;
    }

    /**
     * A null response only hides progress. Otherwise the filters from the response data are pruned
     * and shown with the same page number that was requested.
     */
    public void getFilters(final Context context, int userId, final int page) {
        filterInteractor.getFilters(context, userId, page, new OnResponse<GetFilterResponse>() {
            @Override
            public void onNext(GetFilterResponse response) {
                filtersView.showProgress(false);
                if (response != null) {
                    ArrayList<FilterModel> filters = response.getData().getFilters();
                    // Pruning works on the response's own list, so the first filter with no
                    // creator is already gone from what the view receives.
                    removeAutoScanForAllFilter(filters);
                    filtersView.showFilters(filters, page);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                filtersView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                filtersView.showProgress(false);
                filtersView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * filtersIds must not be empty, because the success message uses its first id. That message
     * shows, and the view removes the filters, only when the status is 1.
     */
    public void deleteFilters(Context context, int userId, final ArrayList<Integer> filtersIds) {
        filtersView.showProgress(true);
        filterInteractor.deleteFilters(context, userId, filtersIds, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                filtersView.showProgress(false);
                // A null response hides progress and shows nothing. A status other than 1 leaves
                // the filters in place and shows the delete error.
                if (response != null) {
                    if (response.getStatus() == 1) {
                        filtersView.showDeleteFilterSuccessMessage(filtersIds.get(0));
                        filtersView.deleteFilters(filtersIds);
                    } else {
                        filtersView.showToastMessage(R.string.delete_filter_error_occurred);
                    }
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                filtersView.showProgress(false);
                // Errors here skip the general handler and show the delete-specific message
                // instead.
                filtersView.showToastMessage(R.string.delete_filter_error_occurred);
            }

            @Override
            public void onNoInternetConnection() {
                filtersView.showProgress(false);
                filtersView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Removes at most one entry: the first one whose getCreatedBy() is null. For creators [a,
     * null, b, null], the loop stops at index 1 and leaves [a, b, null]. The search finishes
     * before remove runs, so no index shifts during the scan, and an empty list is left as it is.
     */
    protected void removeAutoScanForAllFilter(ArrayList<FilterModel> filters){
        // if there is a default filter auto generated, remove it
        int indexOfDefaultAutoFilter = -1;
        for (int i = 0; i < filters.size(); i++){
            if (filters.get(i).getCreatedBy() == null){
                indexOfDefaultAutoFilter = i;
                break;
            }
        }
        if (indexOfDefaultAutoFilter != -1){
            filters.remove(indexOfDefaultAutoFilter);
        }
    }

    /**
     * The list is reloaded from page 1 on success and on an error, so it shows the order the
     * server holds. Errors and a lost connection are shown.
     */
    public void editFilterPriority(final Context context, int userId, int filterId, int priority) {
        filterInteractor.editFilterPriority(context, userId, filterId, priority, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The anonymous class reads userId, which compiles only because the parameter is
                // never reassigned in this method.
                getFilters(context, userId, 1);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
                getFilters(context, userId, 1);
            }

            @Override
            public void onNoInternetConnection() {
                // A lost connection shows a message but does not reload, so the view keeps the
                // order it last displayed.
                filtersView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
