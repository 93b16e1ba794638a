/*
 * Carries out the filters screen's requests through a FilterInteractor and turns each callback
 * into calls on FiltersView. Loaded pages pass through removeAutoScanForAllFilter before
 * showFilters, and a delete shows its message before removing rows. A priority change ends with a
 * reload of page 1 unless there is no connection. The auto-scan rule is read separately:
 * initializeAutoScanFilter stores its id, which editAutoScanFilter later sends, so the switch must
 * be initialized before it is toggled.
 */
package com.evribex.mailbox.ui.filters_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.FilterInteractor;
import com.evribex.mailbox.model.interactor.FilterInteractorImp;
import com.evribex.mailbox.model.model.FilterModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.GetFilterResponse;
import com.evribex.mailbox.ui.filters_screen.view.FiltersView;

import java.util.ArrayList;

public class FiltersPresenterImp extends FiltersPresenter {

    FiltersView filtersView;
    /**
     * Created here rather than passed in, so each presenter has its own interactor.
     */
    FilterInteractor filterInteractor = new FilterInteractorImp();
    /**
     * Set only by a successful initializeAutoScanFilter; until then it holds 0.
     */
    private int autoScanRuleId;


    public FiltersPresenterImp(FiltersView filtersView) {
        this.filtersView = filtersView;
    }

    @Override
    public void getFilters(Context context, int userCodeNum, int page) {
        // Progress is only turned off here, so callers turn it on before calling, as the fragment
        // does for first and refresh loads.
        filterInteractor.getFilters(context, userCodeNum, page, new OnResponse<GetFilterResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                filtersView.showProgress(false);
                // Server errors go to the handler inherited from the base presenter.
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                filtersView.showProgress(false);
                filtersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(GetFilterResponse getFilterResponse) {
                filtersView.showProgress(false);
                // A null response only hides the indicator, and the page number goes on so the
                // view can replace or append.
                if (getFilterResponse != null) {
                    ArrayList<FilterModel> filterModels = getFilterResponse.getData().getFilters();
                    // Mutates the fetched list in place before it is shown.
                    removeAutoScanForAllFilter(filterModels);
                    filtersView.showFilters(filterModels, page);
                }
            }
        });
    }

    @Override
    public void deleteFilters(Context context, int userCodeNum, ArrayList<Integer> filtersIds) {
        // Every outcome below hides the indicator again.
        filtersView.showProgress(true);
        filterInteractor.deleteFilters(context, userCodeNum, filtersIds, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                filtersView.showProgress(false);
                filtersView.showToastMessage(R.string.delete_filter_error_occurred);
            }

            @Override
            public void onNoInternetConnection() {
                filtersView.showProgress(false);
                filtersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                filtersView.showProgress(false);
                if (baseResponse != null) {
                    // The toast comes before the local delete because the view looks up the alias
                    // in the adapter. It uses only the first id. Only status 1 shows it and
                    // removes rows.
                    if (baseResponse.getStatus() == 1) {
                        filtersView.showDeleteFilterSuccessMessage(filtersIds.get(0));
                        filtersView.deleteFilters(filtersIds);
                    } else {
                        // Any status other than 1 counts as a failure and leaves the list
                        // unchanged.
                        filtersView.showToastMessage(R.string.delete_filter_error_occurred);
                    }
                }
            }
        });
    }

    @Override
    public void editFilterPriority(Context context, int userCodeNum, int filterId, int newFilterPriority){
        // Errors are shown, and a server error reloads the list so the order matches the backend.
        filterInteractor.editFilterPriority(context, userCodeNum, filterId, newFilterPriority, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
                getFilters(context, userCodeNum, 1);
            }

            @Override
            public void onNoInternetConnection() {
                // With no connection there is no reload, so a row dragged locally keeps its new
                // place.
                filtersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                //We need to refresh the list of filters on success to keep the same filters priority than the backend
                getFilters(context, userCodeNum, 1);
            }
        });
    }

    @Override
    protected void removeAutoScanForAllFilter(ArrayList<FilterModel> filterModels) {
        // Removes only the first filter whose creator is null, scanning from the start; with none,
        // the list is unchanged. For example, creators [a, null, null] lose index 1 only.
        int indexToRemove = -1;
        for (int i = 0; i < filterModels.size(); i++) {
            if (filterModels.get(i).getCreatedBy() == null) {
                indexToRemove = i;
                break;
            }
        }
        if (indexToRemove != -1)
            filterModels.remove(indexToRemove);
    }

    @Override
    public void editAutoScanFilter(Context context, Boolean activateRule, int userCodeNum) {
        // Sends the stored auto-scan rule id with the requested state.
        filterInteractor.editAutoScanFilter(context, userCodeNum, autoScanRuleId, activateRule, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Every error, with or without an error list, is shown.
                if (errorResponse != null) {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                filtersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // A toast appears only for status 1, and it names the state that was asked for.
                if (baseResponse != null && baseResponse.getStatus() == 1) {
                    if (activateRule)
                        filtersView.showToastMessage(R.string.auto_scan_turned_on);
                    else
                        filtersView.showToastMessage(R.string.auto_scan_turned_off);
                }
            }
        });
    }

    @Override
    public void initializeAutoScanFilter(Context context, int userCodeNum) {
        filterInteractor.getAutoScanFilter(context, userCodeNum, new OnResponse<GetFilterResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (errorResponse != null) {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                filtersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(GetFilterResponse getFilterResponse) {
                // Only the first returned filter is taken as the auto-scan rule; an empty list
                // leaves the id untouched and the switch is not made visible by this call.
                if (getFilterResponse != null && !getFilterResponse.getData().getFilters().isEmpty()) {
                    autoScanRuleId = getFilterResponse.getData().getFilters().get(0).getId();
                    filtersView.initAutoScanSwitch(getFilterResponse.getData().getFilters().get(0).isActive());
                }
            }
        });
    }
}
