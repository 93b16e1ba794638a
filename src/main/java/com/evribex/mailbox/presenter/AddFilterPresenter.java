/*
 * Drives a screen for creating or editing a mail filter. It fetches matching mail items for
 * preview, sends add and edit requests through FilterInteractor, and maps server error codes to
 * messages. Each request reports back through an OnResponse callback, whose onNext, onError or
 * onNoInternetConnection branch updates the AddFilterView. Create and edit show progress before
 * the call, hide it in every branch and close the view on success. Errors from all three requests
 * go through the overridden handleGeneralErrorResponse.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.FilterInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.view.AddFilterView;

import java.util.ArrayList;

public class AddFilterPresenter extends BasePresenter {

    /**
     * Both interactors are created in the constructor, one per presenter, and every call passes
     * the stored context.
     */
    private MailItemsInteractor mailItemsInteractor;
    private AddFilterView addFilterView;
    private Context context;
    private FilterInteractor filterInteractor;

    public AddFilterPresenter(Context context, AddFilterView addFilterView) {
        this.context = context;
        this.addFilterView = addFilterView;
        this.mailItemsInteractor = new MailItemsInteractorImp();
        this.filterInteractor = new FilterInteractor();

    }

    /**
     * Loads the first page of mail items for the given state and statuses so the view can show
     * matches.
     */
    public void loadItems(String state, ArrayList<Integer> status, int perPage) {
        // Apart from state, status and perPage, the arguments are fixed here. The view receives
        // the items plus the server total, so it can tell how many matches exist beyond this page.
        // No progress indicator is shown for this request.
        mailItemsInteractor.getMailItems(context, state, null, status
                , 39, "desc", 1, 0, perPage, new OnResponse<MailItemsFromStateResponse>() {
                    @Override
                    public void onNext(MailItemsFromStateResponse response) {
                        addFilterView.setMailItems(response.getMailItems().getMailItems(), response.getTotal());
                    }

                    @Override
                    public void onError(ErrorResponse response) {
                        // This goes through the override below, so an error code 133 while loading
                        // items also closes the view.
                        handleGeneralErrorResponse(context, response);
                    }

                    @Override
                    public void onNoInternetConnection() {
                        addFilterView.showToastMessage(R.string.error_no_internet_connection);
                    }
                });
    }

    public void createFilter(int userId, UserDefinedRuleModel userDefinedRuleModel) {
        // Each callback turns progress off first, so it is cleared whether the request succeeds,
        // fails or finds no network.
        addFilterView.showProgress(true);
        filterInteractor.addFilter(context, userId, userDefinedRuleModel, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                addFilterView.showProgress(false);
                handleGeneralErrorResponse(context, response);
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
                addFilterView.close();
            }
        });
    }

    /**
     * Same flow as createFilter, but filterId selects the existing filter to update, and the
     * success message differs.
     */
    public void editFilter(int userId, int filterId, UserDefinedRuleModel userDefinedRuleModel) {
        addFilterView.showProgress(true);
        filterInteractor.editFilter(context, userId, filterId, userDefinedRuleModel, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                addFilterView.showProgress(false);
                handleGeneralErrorResponse(context, response);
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

    /**
     * Only the first error in the list decides the message. A null response, a null or empty error
     * list, or any code not listed goes to BasePresenter's handling. Code 133 is the only case
     * here that also closes the view.
     */
    @Override
    protected void handleGeneralErrorResponse(Context context, ErrorResponse errorResponse) {
        if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
            ErrorModel errorModel = errorResponse.getErrors().get(0);
            // Server error codes for folder and filter problems
            switch (errorModel.getCode()) {
                case 68:
                    addFilterView.showToastMessage(R.string.error_folder_not_found);
                    break;
                case 133:
                    addFilterView.showToastMessage(R.string.filter_not_found);
                    addFilterView.close();
                    break;
                case 160:
                    addFilterView.showToastMessage(R.string.filter_exist_error);
                    break;
                case 171:
                    addFilterView.showToastMessage(R.string.filter_name_exist_error);
                    break;
                case 170:
                    addFilterView.showToastMessage(R.string.filter_scan_error);
                    break;
                case 174:
                    addFilterView.showToastMessage(R.string.filter_criteria_match_default_error);
                    break;
                default:
                    super.handleGeneralErrorResponse(context, errorResponse);
                    break;
            }
        } else
            super.handleGeneralErrorResponse(context, errorResponse);
    }
}
