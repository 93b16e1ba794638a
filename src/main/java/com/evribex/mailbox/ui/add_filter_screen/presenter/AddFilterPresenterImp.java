/*
 * Drives the add-filter screen by sending requests through a mail-items interactor and a filter
 * interactor and routing each callback to AddFilterView. Create and edit turn progress on first
 * and off again in every callback branch, and they close the screen on success. Loading items has
 * no progress handling and hands the view the items and a total. Errors from all three requests go
 * through the overridden handleGeneralErrorResponse, which maps the first error code to a toast
 * and otherwise defers to the base presenter.
 */
package com.evribex.mailbox.ui.add_filter_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.FilterInteractor;
import com.evribex.mailbox.model.interactor.FilterInteractorImp;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.ui.add_filter_screen.view.AddFilterView;

import java.util.ArrayList;

public class AddFilterPresenterImp extends AddFilterPresenter {

    private Context context;
    private AddFilterView addFilterView;

    private MailItemsInteractor mailItemsInteractor;
    private FilterInteractor filterInteractor;

    public AddFilterPresenterImp(Context context, AddFilterView addFilterView) {
        this.context = context;
        this.addFilterView = addFilterView;
        // Both interactors are built here rather than passed in, so the constructor offers no way
        // to substitute them.
        mailItemsInteractor = new MailItemsInteractorImp();
        filterInteractor = new FilterInteractorImp();
    }

    @Override
    public void loadItems(String query, ArrayList<Integer> Excluded, int offset) {

        // The query, exclusion list and offset pass through unchanged next to fixed remaining
        // arguments. On success the view receives the item list and the response's total count.
        mailItemsInteractor.getMailItems(context, query, null, Excluded, 39, "desc", 1, 0, offset, new OnResponse<MailItemsFromStateResponse>() {
            @Override
            public void onNext(MailItemsFromStateResponse response) {
                addFilterView.setMailItems(response.getMailItems().getMailItems(), response.getTotal());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                addFilterView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void createFilter(int typeId, UserDefinedRuleModel model) {
        // Progress goes on before the request, and each of the three callbacks turns it off, so no
        // outcome leaves it showing.
        addFilterView.showProgress(true);
        filterInteractor.addFilter(context, typeId, model, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                addFilterView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                addFilterView.showProgress(false);
                addFilterView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                addFilterView.showProgress(false);
                addFilterView.showToastMessage(R.string.add_filter_success_message);
                // Only success closes the screen here. Failures keep it open, with the one
                // exception of error 133 below.
                addFilterView.close();
            }
        });
    }

    @Override
    public void editFilter(int selectedFolderId, int filterId, UserDefinedRuleModel model) {
        addFilterView.showProgress(true);
        // Uses the same progress and close flow as createFilter, forwarding the folder id and
        // filter id to the interactor.
        filterInteractor.editFilter(context, selectedFolderId, filterId, model, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                addFilterView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                addFilterView.showProgress(false);
                addFilterView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                addFilterView.showProgress(false);
                addFilterView.showToastMessage(R.string.edit_filter_success_message);
                addFilterView.close();
            }
        });
    }

    @Override
    protected void handleGeneralErrorResponse(Context mContext, ErrorResponse errorResponse) {
        // A null response, a null error list or an empty list all skip the switch and go straight
        // to the base handler.
        if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
            // Only the first error's code is checked, and any later entries are ignored.
            int code = errorResponse.getErrors().get(0).getCode();
            switch (code) {
                // For example, a first code of 171 shows filter_name_exist_error and leaves the
                // screen open, while a code not listed here, such as 1, reaches the default
                // branch.
                case 68:
                    addFilterView.showToastMessage(R.string.error_folder_not_found);
                    break;
                case 133:
                    addFilterView.showToastMessage(R.string.filter_not_found);
                    // Code 133 is the only case that also closes the screen, pairing the close
                    // with the filter_not_found message.
                    addFilterView.close();
                    break;
                case 160:
                    addFilterView.showToastMessage(R.string.filter_exist_error);
                    break;
                case 170:
                    addFilterView.showToastMessage(R.string.filter_scan_error);
                    break;
                case 171:
                    addFilterView.showToastMessage(R.string.filter_name_exist_error);
                    break;
                case 174:
                    addFilterView.showToastMessage(R.string.filter_criteria_match_default_error);
                    break;
                // Unlisted codes get BasePresenter's handling, so new server codes need a case
                // here to get a filter-specific message.
                default:
                    super.handleGeneralErrorResponse(mContext, errorResponse);
            }

        } else {
            super.handleGeneralErrorResponse(mContext, errorResponse);
        }
    }
}
