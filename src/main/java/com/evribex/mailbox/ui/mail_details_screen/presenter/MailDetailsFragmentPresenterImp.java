/*
 * Presenter for the mail item details screen that turns actions on a single item into calls on
 * three interactors and turns their replies into updates on the view. Most public methods wrap the
 * item id in a list, start a request with an anonymous OnResponse callback, and let that callback
 * hide the progress dialog, show a toast chosen from the first error code, or change the item's
 * state on the view. The section set through setItemsSection changes how recycle, shred and their
 * cancels update the item when it is exactly "Folder". Downloads store the fetched bytes in
 * mailItemData, and saveDownloadedFile later writes them to a stream the view supplies, so that
 * call only has data after a download has succeeded.
 */
package com.evribex.mailbox.ui.mail_details_screen.presenter;

import android.app.Activity;
import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailActionsInteractor;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.RescanItemsModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsFragmentView;
import com.evribex.mailbox.utils.InAppReviewUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MailDetailsFragmentPresenterImp extends MailDetailsFragmentPresenter {

    /**
     * The view that receives every outcome: progress dialog, toasts, item state changes and
     * navigation to other screens.
     */
    private MailDetailsFragmentView mMailDetailsView;
    /**
     * The three interactors are built in the constructor rather than passed in, so this presenter
     * always talks to these concrete implementations.
     */
    private MailActionsInteractor mailActionsInteractor;
    private MailItemsInteractor mMailItemsInteractor;
    private ShipmentInteractor mShipmentInteractorImp;
    /**
     * Starts as an empty string rather than null, so the equals("Folder") checks in the recycle
     * and shred callbacks work before setItemsSection is called. Only the exact value "Folder"
     * changes behavior.
     */
    private String mItemsSection = "";
    /**
     * Raw body of the most recently downloaded item. It is written by handleDownloadedFile and
     * read by saveDownloadedFile, and each new download or share replaces it.
     */
    public byte[] mailItemData;

    /**
     * Keeps the view for the presenter's whole lifetime; every callback below reports to this same
     * view instance.
     */
    public MailDetailsFragmentPresenterImp(MailDetailsFragmentView mailDetailsFragmentView){
        mMailDetailsView = mailDetailsFragmentView;
        mailActionsInteractor = new MailActionsInteractorImp();
        mMailItemsInteractor = new MailItemsInteractorImp();
        mShipmentInteractorImp = new ShipmentInteractorImp();
    }

    @Override
    public void setItemsSection(String section) {
        mItemsSection = section;
    }

    @Override
    public void openItem(final Context context,Integer id) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionOpen(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                // Only error code 123 on the first error gets the consent_required toast. The null
                // and size checks let a missing response, a missing list or an empty list fall
                // through to handleGeneralErrorResponse instead of failing on get(0).
                if(errorResponse != null && errorResponse.getErrors() != null &&
                errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 123){
                    mMailDetailsView.showToastMessage(R.string.consent_required);
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                // A reply counts as done only with status 1 and at least one entry in data. A
                // status-1 reply with empty data leaves the view's item unchanged, yet the in-app
                // review check below still runs.
                if(actionsResponse.getStatus() == 1 && actionsResponse.getData().size() > 0){
                    mMailDetailsView.setItemOpenRequested();
                }
                // Runs after every onNext, whatever the status, so a reply that changed nothing
                // can still trigger the in-app review.
                onMailActionComplete(context);
            }
        });
    }

    @Override
    public void cancelOpenItem(final Context context,Integer id) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionCancelOpen(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                if(actionsResponse.getStatus() == 1 && actionsResponse.getData().size() > 0){
                    mMailDetailsView.setItemOpenCanceled();
                }
                onMailActionComplete(context);
            }
        });
    }

    @Override
    public void pickupItem(final Context context,Integer id) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionPickup(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                if(errorResponse != null && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 85){
                    mMailDetailsView.showToastMessage(R.string.pickup_in_progress_error);
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                if(actionsResponse.getStatus() == 1 && actionsResponse.getData().size() > 0){
                    mMailDetailsView.setItemPickupRequested();
                }
                onMailActionComplete(context);
            }
        });
    }

    @Override
    public void cancelPickupItem(final Context context,Integer id, final String barcode) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionCancelPickup(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                if(errorResponse != null &&
                        errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 85){
                    mMailDetailsView.showToastMessage(R.string.pickup_in_progress_error);
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                // On status 1 the progress dialog stays visible while getMailItemByBarcode reloads
                // the item, and that lookup's callbacks hide it. With any other status the dialog
                // is hidden here, and the item on the view is left as it was.
                if(actionsResponse.getStatus() == 1){
                    getMailItemByBarcode(context,barcode);
                }else {
                    mMailDetailsView.hideProgressDialog();
                }
                // Called right after the lookup starts, so the review check does not wait for the
                // refreshed item to arrive.
                onMailActionComplete(context);
            }
        });
    }

    /**
     * Searches mail items with the barcode as the only filter and 1 as the final argument. The
     * first item in the result is treated as the refreshed version of this item and replaces the
     * details on the view.
     */
    private void getMailItemByBarcode(final Context context, String barcode){
        mMailItemsInteractor.getMailItems(context, barcode, null, null, null,null,
                null, null, 1, new OnResponse<MailItemsFromStateResponse>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        mMailDetailsView.hideProgressDialog();
                        handleGeneralErrorResponse(context, errorResponse);
                    }

                    @Override
                    public void onNoInternetConnection() {
                        mMailDetailsView.hideProgressDialog();
                        mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
                    }

                    @Override
                    public void onNext(MailItemsFromStateResponse response) {
                        mMailDetailsView.hideProgressDialog();
                        MailItemModel mailItemModel = response.getMailItems().getMailItems().get(0);
                        mMailDetailsView.updateMailItemDetails(mailItemModel);
                    }
                });
    }

    @Override
    public void markItemAsRead(final Context context,Integer id){
        mMailItemsInteractor.markItemAsRead(context, id);
    }

    @Override
    public void rescanItem(final Context context,Integer id,Integer reason,String reasonText) {
        mMailDetailsView.showProgressDialog(R.string.loading);
        RescanItemsModel model = new RescanItemsModel(new RescanItemsModel.RescanItem(id,reason,reasonText));
        mailActionsInteractor.actionRescan(context, model, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                // Uses the same rule as openItem: error code 123 gets the consent toast, and a
                // null, missing or empty error list goes to the general handler.
                if(errorResponse != null && errorResponse.getErrors() != null &&
                        errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 123){
                    mMailDetailsView.showToastMessage(R.string.consent_required);
                } else{
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                // The view is told the rescan was requested only when status is 1 and data is
                // non-empty. onMailActionComplete follows in every case.
                if(actionsResponse.getStatus() == 1 && actionsResponse.getData().size() > 0){
                    mMailDetailsView.setItemRescanRequested();
                }
                onMailActionComplete(context);
            }
        });
    }

    @Override
    public void cancelRescanItem(final Context context,Integer id) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionCancelRescan(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                if(actionsResponse.getStatus() == 1 && actionsResponse.getData().size() > 0){
                    mMailDetailsView.setItemRescanCanceled();
                }
                onMailActionComplete(context);
            }
        });
    }

    @Override
    public void recycleItem(final Context context,Integer id, int recycleOption) {
        mMailDetailsView.showProgressDialog(R.string.loading);
        mMailDetailsView.enableRecycle(false);
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionRecycle(context, list,recycleOption, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.enableRecycle(true);
                // Codes 15 and 14 each show their own toast and then call setItemRecycled, so the
                // view drops the item just as it does on success. Any other error, or a null
                // response, goes to the general handler.
                if(errorResponse != null &&
                        errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 15){
                    mMailDetailsView.showToastMessage(R.string.error_unauthorized_access);
                    mMailDetailsView.setItemRecycled();
                }else if(errorResponse != null &&
                        errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 14){
                    mMailDetailsView.showToastMessage(R.string.error_item_not_found);
                    mMailDetailsView.setItemRecycled();
                }else{
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.enableRecycle(true);
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.enableRecycle(true);
                // In the "Folder" section, an item with content pages and recycleOption 0 only has
                // its status set to 9. Every other reply with status 1 goes through setItemRecycled.
                if (actionsResponse.getStatus() == 1 && mItemsSection.equals("Folder") && mMailDetailsView.getMailItem().getContentPagesCount() > 0 &&
                    recycleOption == 0){
                    mMailDetailsView.setItemStatus(9);
                }else if(actionsResponse.getStatus() == 1){
                    mMailDetailsView.setItemRecycled();
                }
            }
        });
    }

    @Override
    public void shredItem(final Context context,Integer id, int recycleOption) {
        mMailDetailsView.showProgressDialog(R.string.loading);
        mMailDetailsView.enableShred(false);
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionShred(context, list, recycleOption, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.enableShred(true);
                // Error codes 15 and 14 show their own toasts and also call setItemShredded, so
                // the view treats the item as gone just as it does on success.
                if(errorResponse != null &&
                        errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 15){
                    mMailDetailsView.showToastMessage(R.string.error_unauthorized_access);
                    mMailDetailsView.setItemShredded();
                } else if(errorResponse != null &&
                        errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 14){
                    mMailDetailsView.showToastMessage(R.string.error_item_not_found);
                    mMailDetailsView.setItemShredded();
                }else{
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.enableShred(true);
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.enableShred(true);
                // The content page count is read from the item the view currently holds, not from
                // the reply. The reply only supplies the status.
                if (actionsResponse.getStatus() == 1 && mItemsSection.equals("Folder") && mMailDetailsView.getMailItem().getContentPagesCount() > 0 &&
                    recycleOption == 0){
                    mMailDetailsView.setItemStatus(13);
                }else if(actionsResponse.getStatus() == 1){
                    mMailDetailsView.setItemShredded();
                }
            }
        });
    }

    @Override
    public void cancelRecycleItem(final Context context,Integer id) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionCancelRecycle(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                // Only a null response or an empty error list reaches the general handler. Every
                // coded error is treated as a failed cancel.
                if(errorResponse != null && errorResponse.getErrors().size() > 0)
                {
                    mMailDetailsView.showToastMessage(R.string.cancel_recycle_all_fail_message);
                    mMailDetailsView.setItemRecycled();
                }else{
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                if(actionsResponse.getStatus() == 1)
                {
                    // In "Folder" the item stays listed with a new status: 8 if it has any content
                    // pages, otherwise 60. For example, a Folder item with 0 pages gets 60. In
                    // every other section the item is handed to setItemRecycled.
                    if(actionsResponse.getData().size() > 0){
                        mMailDetailsView.showToastMessage(R.string.cancel_recycle_success_message);
                        if (mItemsSection.equals("Folder")) {
                            if (mMailDetailsView.getMailItem().getContentPagesCount() > 0) {
                                mMailDetailsView.setItemStatus(8);
                            } else {
                                mMailDetailsView.setItemStatus(60);
                            }
                        } else {
                            mMailDetailsView.setItemRecycled();
                        }
                    }else{
                        mMailDetailsView.showToastMessage(R.string.cancel_recycle_all_fail_message);
                    }
                }
            }
        });
    }

    @Override
    public void cancelShredItem(final Context context,Integer id) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionCancelShred(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                if(errorResponse != null && errorResponse.getErrors().size() > 0)
                {
                    mMailDetailsView.showToastMessage(R.string.cancel_shred_all_fail_message);
                    mMailDetailsView.setItemShredded();
                } else{
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                if(actionsResponse.getStatus() == 1)
                {
                    if(actionsResponse.getData().size() > 0){
                        mMailDetailsView.showToastMessage(R.string.cancel_shred_success_message);
                        if (mItemsSection.equals("Folder")) {
                            if (mMailDetailsView.getMailItem().getContentPagesCount() > 0) {
                                mMailDetailsView.setItemStatus(8);
                            } else {
                                mMailDetailsView.setItemStatus(60);
                            }
                        } else{
                            mMailDetailsView.setItemShredded();
                        }
                    }else{
                        mMailDetailsView.showToastMessage(R.string.cancel_shred_all_fail_message);
                    }
                }
            }
        });
    }

    @Override
    public void restoreItem(final Context context,Integer id) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionRestore(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                if(errorResponse != null &&
                        errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 15){
                    mMailDetailsView.showToastMessage(R.string.error_unauthorized_access);
                    mMailDetailsView.setItemRecycled();
                }else if(errorResponse != null &&
                        errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 14){
                    mMailDetailsView.showToastMessage(R.string.error_item_not_found);
                    mMailDetailsView.setItemRecycled();
                } else{
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                if(actionsResponse.getStatus() == 1)
                {
                    // Only the toast depends on whether data has entries. On status 1 the item is
                    // passed to setItemRecycled either way, and on any other status nothing
                    // happens.
                    if(actionsResponse.getData().size() > 0){
                        mMailDetailsView.showToastMessage(R.string.restore_success_message);
                    }else{
                        mMailDetailsView.showToastMessage(R.string.restore_fail_message);
                    }
                    mMailDetailsView.setItemRecycled();
                }
            }
        });
    }

    @Override
    public void permanentlyDeleteItem(final Context context,Integer id) {
        mMailDetailsView.showProgressDialog(R.string.loading);
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionDeletePermanently(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                if(errorResponse != null &&
                        errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 15){
                    mMailDetailsView.showToastMessage(R.string.error_unauthorized_access);
                    mMailDetailsView.setItemRecycled();
                }else if(errorResponse != null &&
                        errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 14){
                    mMailDetailsView.showToastMessage(R.string.error_item_not_found);
                    mMailDetailsView.setItemRecycled();
                }else{
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                if(actionsResponse.getStatus() == 1)
                {
                    // Non-empty data gives the success toast and empty data gives the fail toast.
                    // Both paths then call setItemRecycled below.
                    if(actionsResponse.getData().size() > 0){
                        mMailDetailsView.showToastMessage(R.string.delete_permanently_success_message);
                    }else{
                        mMailDetailsView.showToastMessage(R.string.delete_permanently_fail_message);
                    }
                    mMailDetailsView.setItemRecycled();
                }
            }
        });
    }

    @Override
    public void deleteDigitalCopy(final Context context,Integer id) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionDeleteDigitalCopy(context, list, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse actionsResponse) {
                mMailDetailsView.hideProgressDialog();
                if(actionsResponse.getStatus() == 1 && actionsResponse.getData().size() > 0){
                    mMailDetailsView.setItemRecycled();
                }
            }
        });
    }

    @Override
    public void addToShipment(final Context context,int id,  boolean startShipment) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(id);
        mailActionsInteractor.actionMarkForShipment(context, list,
                new OnResponse<ActionsResponse>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        mMailDetailsView.hideProgressDialog();
                        handleGeneralErrorResponse(context, errorResponse);
                    }

                    @Override
                    public void onNoInternetConnection() {
                        mMailDetailsView.hideProgressDialog();
                        mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
                    }

                    @Override
                    public void onNext(ActionsResponse actionsResponse) {
                        mMailDetailsView.hideProgressDialog();
                        // The shipment mark on the view is set only on status 1 with data, but the
                        // branch below runs for every reply. So with startShipment true, shipItem
                        // starts even when marking returned no data.
                        if(actionsResponse.getStatus() == 1 && actionsResponse.getData().size() > 0){
                            mMailDetailsView.setItemMarkedShipment(true);
                        }
                        if (!startShipment) {
                            mMailDetailsView.showToastMessage(R.string.add_to_shipment_cart_success);
                            onMailActionComplete(context);
                        } else {
                            shipItem(context,id);
                        }
                    }
                });
    }

    @Override
    public void loadShipmentMailItems(Context context, int pageNumber) {
        mMailItemsInteractor.loadShipmentMailItems(context, pageNumber,
                new OnResponse<MailItemsFromStateResponse>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        mMailDetailsView.hideProgressDialog();
                        handleGeneralErrorResponse(context, errorResponse);
                    }

                    @Override
                    public void onNoInternetConnection() {
                        mMailDetailsView.hideProgressDialog();
                        mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
                    }

                    @Override
                    public void onNext(MailItemsFromStateResponse mailItemsFromStateResponse) {
                        // Every page is passed on, including the final empty one, so the view sees
                        // the page number at which loading stopped.
                        mMailDetailsView.setShipmentMailItems(mailItemsFromStateResponse.getMailItems().getMailItems(), pageNumber);
                        // The progress dialog is hidden only here or in the error callbacks. While
                        // pages keep arriving it stays visible across every request.
                        if(mailItemsFromStateResponse.getMailItems().getMailItems().isEmpty()){
                            mMailDetailsView.hideProgressDialog();
                            mMailDetailsView.startShipmentMailItemsActivity();
                        }else{
                            // An error on any page stops the loop, so the view keeps only the
                            // pages it already received and the shipment screen is not opened.
                            loadShipmentMailItems(context, pageNumber + 1);
                        }
                    }
                });
    }

    @Override
    public void consolidateToCart(Context context,  ArrayList<Integer> ids) {
        mailActionsInteractor.actionMarkForConsolidation(context, ids,
                new OnResponse<ActionsResponse>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        mMailDetailsView.hideProgressDialog();
                        handleGeneralErrorResponse(context, errorResponse);
                    }

                    @Override
                    public void onNoInternetConnection() {
                        mMailDetailsView.hideProgressDialog();
                        mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
                    }

                    @Override
                    public void onNext(ActionsResponse actionsResponse) {
                        mMailDetailsView.hideProgressDialog();
                        if(actionsResponse.getStatus() == 1 && actionsResponse.getData().size() > 0){
                            // All three steps run only on status 1 with non-empty data: the view
                            // gets the data, a possible partial-failure toast is shown, and then
                            // the added-count toast and any navigation follow.
                            mMailDetailsView.setMarkForConsolidatedRequested(actionsResponse.getData());
                            handleAnErrorOccurred(actionsResponse, context, ids);
                            handleItemAddedToConsolidationCart(actionsResponse, context);
                        }
                        onMailActionComplete(context);
                    }
                });
    }

    /**
     * Compares requested ids with returned entries. For example, 3 ids with 2 entries in data
     * shows an_error_occurred, and the plural added-to-cart toast with 2 follows right after.
     */
    private void handleAnErrorOccurred(ActionsResponse actionsResponse, Context context, ArrayList<Integer> ids) {
        if(ids.size() > actionsResponse.getData().size())
        {
            mMailDetailsView.showToastMessage(
                    context.getString(R.string.an_error_occurred));
        }
    }

    private void handleItemAddedToConsolidationCart(ActionsResponse actionsResponse, Context context) {
        // Exactly one added item shows the singular message and opens the consolidation screen.
        // Two or more show the plural count and stay on this screen. Zero cannot reach here
        // because the caller requires a non-empty data list.
        if(actionsResponse.getData().size() == 1)
        {
            mMailDetailsView.showToastMessage(context.getString(R.string.item_added_to_consolidation_cart, 1));
            mMailDetailsView.startConsolidationMailItemsActivity();
        }else {
            mMailDetailsView.showToastMessage(
                    context.getString(R.string.items_added_to_consolidation_cart,
                            actionsResponse.getData().size()));
        }
    }

    @Override
    public void shipItem(final Context context,Integer id) {
        mMailDetailsView.showProgressDialog(R.string.getting_addresses);
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(id);
        mShipmentInteractorImp.getShipmentDestinations(context, new OnResponse<ShipmentDestinationsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.hideProgressDialog();
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ShipmentDestinationsResponse shipmentDestinationsResponse) {
                mMailDetailsView.hideProgressDialog();
                // A null list and an empty list are handled alike: both open the shipment screen
                // with a null destination list.
                if (shipmentDestinationsResponse.getShipmentDestinations() == null || shipmentDestinationsResponse.getShipmentDestinations().size() == 0) {
                    // User doesn't have saved addresses so let him add new address
                    mMailDetailsView.startShipmentActivity(null,ids);
                } else {
                    mMailDetailsView.startShipmentActivity(shipmentDestinationsResponse.getShipmentDestinations(),ids);
                }
            }
        });
    }

    @Override
    public void editSender(final Context context,String sender, final String displayName) {

        mailActionsInteractor.editSenderName(context, sender, displayName, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // An error with at least one entry is always answered with an edit-specific toast
                // chosen by the first code. Only a null response or an empty error list goes to
                // the general handler.
                if (errorResponse != null && errorResponse.getErrors().size() > 0) {
                    switch (errorResponse.getErrors().get(0).getCode()) {
                        case 15: {//unauthorized access
                            mMailDetailsView.showToastMessage(R.string.error_unauthorized_access);
                            break;
                        }
                        case 19: {//invalid input
                            mMailDetailsView.showToastMessage(R.string.edit_sender_name_error_invalid_input);
                            break;
                        }
                        default: {
                            mMailDetailsView.showToastMessage(R.string.edit_sender_name_error_general);
                        }
                    }
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // Only status 0 counts as failure. Any other status is treated as success: the new
                // name is applied to the view, a message is built from displayName, and the review
                // check runs.
                if (baseResponse.getStatus() == 0) {
                    mMailDetailsView.showToastMessage(R.string.edit_sender_name_error_general);
                } else {
                    String successMessage = "Sender name Changed to " + displayName + "";
                    mMailDetailsView.setItemSenderName(displayName);
                    mMailDetailsView.showToastMessage(successMessage);
                    onMailActionComplete(context);
                }
            }
        });
    }

    @Override
    public void downloadItem(final Activity activity, Integer id){
        mMailDetailsView.showProgressDialog(R.string.downloading);
        mailActionsInteractor.downloadMailItem(activity, String.valueOf(id),
                new OnResponse<Response<ResponseBody>>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                activity.runOnUiThread(() -> {
                    mMailDetailsView.hideProgressDialog();
                    handleGeneralErrorResponse(activity, errorResponse);
                });
            }

            @Override
            public void onNoInternetConnection() {
                activity.runOnUiThread(() -> {
                    mMailDetailsView.hideProgressDialog();
                    mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
                });
            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                handleDownloadedFile(activity, response, false);
            }
        });
    }

    @Override
    public void shareItem(Activity activity, Integer id){
        mMailDetailsView.showProgressDialog(R.string.downloading);
        mailActionsInteractor.downloadMailItem(activity, String.valueOf(id),
                new OnResponse<Response<ResponseBody>>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                activity.runOnUiThread(() -> {
                    mMailDetailsView.hideProgressDialog();
                    handleGeneralErrorResponse(activity, errorResponse);
                });
            }

            @Override
            public void onNoInternetConnection() {
                activity.runOnUiThread(() -> {
                    mMailDetailsView.hideProgressDialog();
                    mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
                });
            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                handleDownloadedFile(activity, response, true);

            }
        });
    }


    /**
     * Reads the whole body into mailItemData, then passes the Content-Type header to the view on
     * the UI thread. When callShare is true the view saves and shares the item; otherwise it asks
     * the user for a file location, and saveDownloadedFile writes the bytes there later.
     */
    private void handleDownloadedFile(Activity activity, Response<ResponseBody> response, boolean callShare){

        try{
            // bytes() loads the entire file into memory. If this throws, including when body() is
            // null, the outer catch hides the dialog and shows error_download_item.
            mailItemData = response.body().bytes();
            activity.runOnUiThread(() -> {
                try {
                    String contentType = response.headers().get("Content-Type");
                    if(callShare)
                        mMailDetailsView.saveAndShareMailItem(contentType);
                    else {
                        mMailDetailsView.chooseMailItemFileLocation(contentType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            });
        }
        catch (Exception e){
            activity.runOnUiThread(() -> {
                mMailDetailsView.hideProgressDialog();
                mMailDetailsView.showToastMessage(R.string.error_download_item);
            });
        }
    }

    @Override
    public void saveDownloadedFile(OutputStream outputStream){
        try{
            outputStream.write(mailItemData);
            outputStream.flush();
            outputStream.close();
            mMailDetailsView.showToastMessage(R.string.success_download_item);
        }catch (IOException e) {
            mMailDetailsView.showToastMessage(R.string.error_download_item);
            try { outputStream.close(); } catch (IOException ignored) { }
        }
    }

    @Override
    public void onMailActionComplete(Context context){
        if(InAppReviewUtils.canLaunchInAppReview(context))
        {
            mMailDetailsView.showInAppReview();
        }
    }
}
