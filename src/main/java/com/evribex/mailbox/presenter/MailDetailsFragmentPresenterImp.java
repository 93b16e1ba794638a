/*
 * Drives a single mail item's detail screen. Each action method wraps the item id, usually in a
 * one-element list, and passes it to an interactor along with an anonymous OnResponse. The
 * onError, onNoInternetConnection and onNext callbacks then turn the outcome into view calls such
 * as toasts, status changes, recycled state or a new screen. The onNext callbacks of open, rescan
 * and their cancellations, and a successful sender edit, also call onMailActionComplete, which may
 * offer an in-app review. The section set through setItemsSection decides how recycle results are
 * shown for folders. A download keeps the fetched bytes in a field until the view supplies a
 * stream to saveDownloadedFile.
 */
package com.evribex.mailbox.presenter;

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
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.model.RescanItemsModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.utils.InAppReviewUtils;
import com.evribex.mailbox.view.MailDetailsFragmentView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MailDetailsFragmentPresenterImp extends MailDetailsFragmentPresenter {
    /**
     * Holds the body bytes from the latest download. It is null until a download's onNext reads
     * the body, and each later download replaces it.
     */
    private byte[] mailItemData;
    private MailDetailsFragmentView mMailDetailsView;
    /**
     * Compared with "Folder" in both recycle callbacks. It starts non-null so those equals calls
     * work before setItemsSection runs; passing null to setItemsSection would make them throw.
     */
    private String mItemsSection = "";
    private MailActionsInteractor mailActionsInteractor;
    private MailItemsInteractor mMailItemsInteractor;
    private ShipmentInteractor mShipmentInteractorImp;

    /**
     * The interactors are built here rather than passed in, so every instance uses the concrete
     * implementations. The view is kept for use by all later callbacks.
     */
    public MailDetailsFragmentPresenterImp(MailDetailsFragmentView mailDetailsView) {
        mMailDetailsView = mailDetailsView;
        mailActionsInteractor = new MailActionsInteractorImp();
        mMailItemsInteractor = new MailItemsInteractorImp();
        mShipmentInteractorImp = new ShipmentInteractorImp();
    }

    @Override
    public void setItemsSection(String mItemsSection) {
        this.mItemsSection = mItemsSection;
    }

    @Override
    public void openItem(final Context context, Integer mailId) {
        // The actions API takes a list of ids, so the single item is wrapped. Most of the other
        // action methods below do the same.
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(mailId);

        mailActionsInteractor.actionOpen(context, itemIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Only the first error is examined. Code 123 shows the consent-required message;
                // any other code, a null response, or a null or empty error list goes to the
                // inherited general handler.
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    ErrorModel error = errorResponse.getErrors().get(0);
                    if (error.getCode() == 123) {
                        mMailDetailsView.showToastMessage(R.string.consent_required);
                    } else {
                        handleGeneralErrorResponse(context, errorResponse);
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
            public void onNext(ActionsResponse actionsResponse) {
                // The open is marked as requested only when status is 1 and data is non-empty. For
                // example, status 1 with an empty data list changes nothing on screen.
                if (actionsResponse.getStatus() == 1) {
                    if (actionsResponse.getData().size() > 0) {
                        mMailDetailsView.setItemOpenRequested();
                    }
                }
                // Runs after every onNext, even when status is not 1. Errors and lost connectivity
                // skip it, so no review prompt follows them.
                MailDetailsFragmentPresenterImp.this.onMailActionComplete(context);
            }
        });
    }

    @Override
    public void cancelOpenItem(final Context context, Integer mailId) {
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(mailId);

        mailActionsInteractor.actionCancelOpen(context, itemIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Cancelling an open has no special error codes, so every failure goes to the
                // general handler.
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse response) {
                // Same rule as openItem: status 1 with at least one returned entry marks the open
                // as cancelled, and anything else leaves the screen unchanged.
                if (response.getStatus() == 1) {
                    if (response.getData().size() > 0) {
                        mMailDetailsView.setItemOpenCanceled();
                    }
                }
                MailDetailsFragmentPresenterImp.this.onMailActionComplete(context);
            }
        });
    }

    @Override
    public void markItemAsRead(Context context, Integer mailId) {
        // No callback is passed, so neither this presenter nor the view learns whether marking as
        // read succeeded.
        mMailItemsInteractor.markItemAsRead(context, mailId);
    }

    @Override
    public void rescanItem(final Context context, Integer mailId, Integer rescanPages, String rescanDescription) {
        // Rescan sends a model object rather than an id list. The page count and description
        // travel with the id inside one RescanItem.
        RescanItemsModel.RescanItem rescanItem = new RescanItemsModel.RescanItem(mailId, rescanPages, rescanDescription);

        RescanItemsModel model = new RescanItemsModel(rescanItem);

        mailActionsInteractor.actionRescan(context, model, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Same first-error rule as openItem: code 123 maps to the consent-required message
                // and everything else goes to the general handler.
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    ErrorModel error = errorResponse.getErrors().get(0);
                    if (error.getCode() == 123) {
                        mMailDetailsView.showToastMessage(R.string.consent_required);
                    } else {
                        handleGeneralErrorResponse(context, errorResponse);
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
            public void onNext(ActionsResponse actionsResponse) {
                if (actionsResponse.getStatus() == 1) {
                    if (actionsResponse.getData().size() > 0) {
                        mMailDetailsView.setItemRescanRequested();
                    }
                }
                MailDetailsFragmentPresenterImp.this.onMailActionComplete(context);
            }
        });
    }

    @Override
    public void cancelRescanItem(final Context context, Integer mailId) {
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(mailId);

        mailActionsInteractor.actionCancelRescan(context, itemIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Like cancelOpen, cancelling a rescan sends every failure to the general handler.
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse response) {
                if (response.getStatus() == 1) {
                    if (response.getData().size() > 0) {
                        mMailDetailsView.setItemRescanCanceled();
                    }
                }
                MailDetailsFragmentPresenterImp.this.onMailActionComplete(context);
            }
        });
    }

    @Override
    public void recycleItem(final Context context,
                            Integer mailId, int ddc) {
        // The recycle control is disabled before the request so it cannot be triggered twice. Each
        // of the three callbacks turns it back on before doing anything else.
        mMailDetailsView.enableRecycle(false);
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(mailId);

        mailActionsInteractor.actionRecycle(context, itemIds, ddc, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mMailDetailsView.enableRecycle(true);
                // Codes 15 and 14 each show their own message and then mark the item as recycled.
                // Any other code goes to the general handler.
                if (errorResponse != null && errorResponse.getErrors().size() > 0) {
                    ErrorModel error = errorResponse.getErrors().get(0);
                    if (error.getCode() == 15) {
                        mMailDetailsView.showToastMessage(R.string.error_unauthorized_access);
                        mMailDetailsView.setItemRecycled();
                    } else if (error.getCode() == 14) {
                        mMailDetailsView.showToastMessage(R.string.error_item_not_found);
                        mMailDetailsView.setItemRecycled();
                    } else {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.enableRecycle(true);
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse response) {
                // Only a response with status 1 counts as a completed recycle.
                mMailDetailsView.enableRecycle(true);
                 /*
                A folder with content pages only gets a partial status instead of being recycled
                */
                if (response.getStatus() == 1 && mItemsSection.equals("Folder") && mMailDetailsView.getMailItem().getContentPagesCount() > 0&& ddc==0) {
                    // For example, status 1, section "Folder", 3 content pages and ddc 0 gives
                    // status 9. The same case with ddc 1, or with 0 pages, falls through to
                    // setItemRecycled. Any status other than 1 changes nothing.
                    mMailDetailsView.setItemStatus(9);
                } else if (response.getStatus() == 1) {
                    mMailDetailsView.setItemRecycled();
                }
            }
        });
    }

    @Override
    public void cancelRecycleItem(final Context context,
                                  Integer mailId) {
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(mailId);

        mailActionsInteractor.actionCancelRecycle(context, itemIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {


                // Any non-empty error list, whatever its code, shows the cancel-failed message and
                // marks the item as recycled.
                if (errorResponse != null && errorResponse.getErrors().size() > 0) {
                    mMailDetailsView.showToastMessage(R.string.cancel_recycle_all_fail_message);
                    mMailDetailsView.setItemRecycled();

                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse response) {
                // Status 1 with returned data counts as success, and status 1 with empty data
                // shows the failure message. Any other status shows nothing, and this callback
                // never reaches onMailActionComplete.
                if (response.getStatus() == 1) {
                    if (response.getData().size() > 0) {
                        mMailDetailsView.showToastMessage(
                                R.string.cancel_recycle_success_message);
                        // The page count is read from the view's current item when the response
                        // arrives. In "Folder", 2 content pages gives status 8 and 0 pages gives
                        // 60; in any other section the item is marked recycled.
                        if (mItemsSection.equals("Folder")) {
                            /*
                            A folder with content pages goes back to status 8, otherwise to status 60
                            */
                            if (mMailDetailsView.getMailItem().getContentPagesCount() > 0) {
                                mMailDetailsView.setItemStatus(8);
                            } else
                                mMailDetailsView.setItemStatus(60);
                        } else
                            mMailDetailsView.setItemRecycled();
                    } else {
                        mMailDetailsView.showToastMessage(R.string.cancel_recycle_all_fail_message);
                    }
                }
            }
        });
    }

    @Override
    public void restoreItem(final Context context, Integer mailId) {
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(mailId);

        mailActionsInteractor.actionRestore(context, itemIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Same handling of codes 15 and 14 as recycleItem: a specific message, then the
                // item is marked as recycled.
                if (errorResponse != null && errorResponse.getErrors().size() > 0) {
                    ErrorModel error = errorResponse.getErrors().get(0);
                    if (error.getCode() == 15) {
                        mMailDetailsView.showToastMessage(R.string.error_unauthorized_access);
                        mMailDetailsView.setItemRecycled();
                    } else if (error.getCode() == 14) {
                        mMailDetailsView.showToastMessage(R.string.error_item_not_found);
                        mMailDetailsView.setItemRecycled();
                    } else {
                        handleGeneralErrorResponse(context, errorResponse);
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
            public void onNext(ActionsResponse response) {
                // With status 1 the item is marked recycled whether or not data came back; only
                // the message differs. For example, status 1 with an empty list shows the
                // restore-failed message and still calls setItemRecycled.
                if (response.getStatus() == 1) {
                    if (response.getData().size() > 0) {
                        mMailDetailsView.showToastMessage(
                                R.string.restore_success_message);
                    } else {
                        mMailDetailsView.showToastMessage(R.string.restore_fail_message);
                    }
                    mMailDetailsView.setItemRecycled();
                }
            }
        });
    }

    @Override
    public void permanentlyDeleteItem(final Context context,
                                      Integer mailId) {
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(mailId);

        mailActionsInteractor.actionDeletePermanently(context, itemIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {

                // Codes 15 and 14 follow the same pattern as recycle and restore. A null response
                // or an empty error list goes to the general handler.
                if (errorResponse != null && errorResponse.getErrors().size() > 0) {
                    ErrorModel error = errorResponse.getErrors().get(0);
                    if (error.getCode() == 15) {
                        mMailDetailsView.showToastMessage(R.string.error_unauthorized_access);
                        mMailDetailsView.setItemRecycled();
                    } else if (error.getCode() == 14) {
                        mMailDetailsView.showToastMessage(R.string.error_item_not_found);
                        mMailDetailsView.setItemRecycled();
                    } else {
                        handleGeneralErrorResponse(context, errorResponse);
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
            public void onNext(ActionsResponse response) {
                // As in restore, status 1 always ends with setItemRecycled, and only the toast
                // depends on whether data was returned.
                if (response.getStatus() == 1) {
                    if (response.getData().size() > 0) {
                        mMailDetailsView.showToastMessage(
                                R.string.delete_permanently_success_message);
                    } else {
                        mMailDetailsView.showToastMessage(
                                R.string.delete_permanently_fail_message);
                    }
                    mMailDetailsView.setItemRecycled();
                }
            }
        });
    }

    @Override
    public void deleteDigitalCopy(final Context context,
                                  Integer mailId) {
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(mailId);

        mailActionsInteractor.actionDeleteDigitalCopy(context, itemIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Deleting the digital copy has no special codes, so every failure goes to the
                // general handler.
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mMailDetailsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse response) {
                // Only status 1 with returned data changes the screen, through setItemRecycled. No
                // message is shown in any case.
                if (response.getStatus() == 1) {
                    if (response.getData().size() > 0) {
                        mMailDetailsView.setItemRecycled();
                    }
                }
            }
        });
    }

    @Override
    public void shipItem(final Context context, final Integer itemId) {
        // The dialog opens before the destinations request and is hidden first in each of the
        // three callbacks.
        mMailDetailsView.showProgressDialog(R.string.getting_addresses);
        // Declared final so the anonymous callback can capture it. The ids go unchanged to the
        // shipment screen.
        final List<Integer> itemIds = new ArrayList<>();
        itemIds.add(itemId);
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
            public void onNext(ShipmentDestinationsResponse response) {
                mMailDetailsView.hideProgressDialog();

                // Null and empty destination lists are treated alike: the shipment screen is
                // started with null, so it has to cope with having no destinations.
                if (response.getShipmentDestinations() != null &&
                        response.getShipmentDestinations().size() != 0) {
                    mMailDetailsView.startShipmentActivity(response.getShipmentDestinations(), itemIds);
                } else {
                    mMailDetailsView.startShipmentActivity(null, itemIds);
                }
            }
        });
    }

    @Override
    public void editSender(final Context context, String mailId, final String senderName) {
        mailActionsInteractor.editSenderName(context, mailId, senderName, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {

                // Unlike the other actions, codes other than 15 and 19 get the sender-specific
                // error message. The general handler sees only a null response or an empty error
                // list.
                if (errorResponse != null && errorResponse.getErrors().size() > 0) {
                    ErrorModel error = errorResponse.getErrors().get(0);
                    switch (error.getCode()) {
                        case 15:
                            mMailDetailsView.showToastMessage(R.string.error_unauthorized_access);
                            break;
                        case 19:
                            mMailDetailsView.showToastMessage(R.string.edit_sender_name_error_invalid_input);
                            break;
                        default:
                            mMailDetailsView.showToastMessage(R.string.edit_sender_name_error_general);
                            break;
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
            public void onNext(BaseResponse response) {
                // Only status 0 counts as failure here. Any other value, not just 1, updates the
                // shown name, shows a message and may offer a review.
                if (response.getStatus() == 0) {
                    mMailDetailsView.showToastMessage(R.string.edit_sender_name_error_general);
                } else {
                    // For example, a sender name of "Billing Dept" produces "Sender name Changed
                    // to Billing Dept".
                    String message = "Sender name Changed to " + senderName;
                    mMailDetailsView.setItemSenderName(senderName);
                    mMailDetailsView.showToastMessage(message);
                    MailDetailsFragmentPresenterImp.this.onMailActionComplete(context);
                }
            }
        });
    }

    @Override
    public void downloadItem(Activity activity, Integer mailId) {

        // Shown before the request. The error paths hide it, and the success path hands over to
        // the view's createDownloadFile.
        mMailDetailsView.showProgressDialog(R.string.downloading);
        mailActionsInteractor.downloadMailItem(activity, String.valueOf(mailId),
                new OnResponse<Response<ResponseBody>>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // Each callback posts its view work through runOnUiThread, so that work
                        // runs on the main thread whichever thread the interactor calls back on.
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
                    public void onNext(Response<ResponseBody> object) {

                        try {
                            // The body is read fully here, outside the UI-thread block, and kept
                            // in mailItemData until saveDownloadedFile writes it out.
                            mailItemData = object.body().bytes();
                            activity.runOnUiThread(() -> {
                                try {
                                    // The response's Content-Type header goes to the view so it
                                    // can create a matching file. If reading the header throws,
                                    // PDF is assumed.
                                    String contentType = object.headers().get("Content-Type");
                                    mMailDetailsView.createDownloadFile(contentType);
                                } catch (Exception e) {
                                    mMailDetailsView.createDownloadFile("application/pdf");
                                }
                            });

                        } catch (Exception e) {
                            // Reached when reading the body throws, for example on a null body or
                            // an I/O failure. The dialog is hidden and an error message shown.
                            activity.runOnUiThread(() -> {
                                mMailDetailsView.hideProgressDialog();
                                mMailDetailsView.showToastMessage(R.string.error_download_item);
                            });
                        }
                    }
                });
    }

    /**
     * Writes the bytes of the last download and closes the stream, so the caller must
     * not reuse it. This expects downloadItem to have stored data first.
     */
    @Override
    public void saveDownloadedFile(OutputStream stream) {
        // On success the stream is closed inside the try. On an IOException a close is tried again
        // in the catch, and any second failure is ignored.
        try {
            stream.write(mailItemData);
            stream.flush();
            stream.close();
            mMailDetailsView.showToastMessage(
                    R.string.success_download_item);
        } catch (IOException e) {
            mMailDetailsView.showToastMessage(R.string.error_download_item);
            try { stream.close(); } catch (IOException ignored) { }
        }

    }

    @Override
    public void onMailActionComplete(final Context context) {
        // The review is offered only when InAppReviewUtils reports that it can be launched for
        // this context. Several action callbacks route through here.
        if(InAppReviewUtils.canLaunchInAppReview(context)) {
            mMailDetailsView.showInAppReview();
        }
    }
}
