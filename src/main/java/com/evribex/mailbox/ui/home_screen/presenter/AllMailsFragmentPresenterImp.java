/*
 * Presenter for the all-mails home screen that turns user actions on selected mail items into
 * interactor requests and sends each asynchronous result back to the HomeFragmentView. Each action
 * method passes an OnResponse callback to an interactor. On success the callback usually hides the
 * loading dialog, passes the returned list to a view setter, leaves action mode and calls
 * onMailActionComplete to offer an in-app review. Errors are matched on the code of the first
 * error for specific toasts; anything else goes to the inherited handleGeneralErrorResponse. Only
 * recycleItems and shredItems show the loading dialog here; the other flows only hide it.
 */
package com.evribex.mailbox.ui.home_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.FoldersInteractor;
import com.evribex.mailbox.model.interactor.FoldersInteractorImp;
import com.evribex.mailbox.model.interactor.MailActionsInteractor;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.FoldersCountResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.ui.home_screen.view.HomeFragmentView;
import com.evribex.mailbox.utils.DateTimeFormatUtils;
import com.evribex.mailbox.utils.InAppReviewUtils;
import com.evribex.mailbox.utils.NetworkUtils;

import java.util.ArrayList;

public class AllMailsFragmentPresenterImp extends AllMailsFragmentPresenter {

    /**
     * Sends the per-item actions (open, pickup, recycle, shred, restore, delete, mark for shipment
     * or consolidation) and their cancellations.
     */
    private MailActionsInteractor mailActionsInteractor;
    /**
     * Used only by shipItems to fetch saved shipment destinations before the shipment screen
     * opens.
     */
    private ShipmentInteractor shipmentInteractor;
    /**
     * Used only by getUnreadCount to fetch folder item counts and unseen flags.
     */
    private FoldersInteractor foldersInteractor;
    /**
     * Receives every result; callbacks call it whenever they complete, so it must stay usable for
     * as long as requests can be in flight.
     */
    private HomeFragmentView mHomeFragmentView;
    /**
     * Used only by loadShipmentMailItems for paged loading of shipment items.
     */
    private MailItemsInteractor mMailItemsInteractor;


    /**
     * Each presenter builds its own interactor implementations, so none are shared between
     * presenter instances; only the view comes from outside.
     */
    public AllMailsFragmentPresenterImp(HomeFragmentView mHomeFragmentView) {
        this.mHomeFragmentView = mHomeFragmentView;
        mailActionsInteractor = new MailActionsInteractorImp();
        shipmentInteractor = new ShipmentInteractorImp();
        foldersInteractor = new FoldersInteractorImp();
        mMailItemsInteractor = new MailItemsInteractorImp();
    }


    /**
     * When online, the "updating" banner is shown. When offline, the last stored LAST_UPDATED_TIME
     * is formatted and shown if it exists; with no stored value nothing is set. The unread count
     * is requested in both cases.
     */
    @Override
    public void onCreate(Context context) {
        if (NetworkUtils.isNetworkConnected(context)) {
            this.mHomeFragmentView.showUpdatedLayout(true, context.getString(R.string.updating));
        } else {
            // A null default makes a missing key distinguishable, so the formatter is never given
            // an absent value.
            String savedDateTime = SharedPreferencesManager.instance.getPreferenceString("LAST_UPDATED_TIME", null);
            if(savedDateTime!=null) {
                String str = DateTimeFormatUtils.INSTANCE.getUpdatedTime(savedDateTime);
                this.mHomeFragmentView.setUpdatedTime(str);
            }
        }
        // This runs even offline; getUnreadCount ignores the no-connection callback, so the view
        // keeps whatever count it already has.
        getUnreadCount(context);
    }

    /**
     * Sends an open request for the given ids. The view's open state is updated only from the ids
     * the server returns.
     */
    @Override
    public void openItems(Context context, ArrayList<Integer> ids) {
        mailActionsInteractor.actionOpen(context, ids, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                // Status 1 with an empty list updates nothing. Action mode is still left and the
                // review check still runs for any status, because those lines are outside the if.
                if (response.getStatus() == 1 && response.getData().size() > 0)
                    mHomeFragmentView.setItemsOpenRequested(response.getData());

                mHomeFragmentView.disableActionMode();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                // The null checks run in order so get(0) is reached only when a non-empty error
                // list exists. Only the first error's code is compared; code 123 maps to the
                // consent_required toast.
                if (null != errorResponse && null != errorResponse.getErrors()
                        && errorResponse.getErrors().size() > 0
                        && errorResponse.getErrors().get(0).getCode() == 123 ) {
                    mHomeFragmentView.showToastMessage(R.string.consent_required);
                } else {
                    handleGeneralErrorResponse(context,errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Mirrors openItems for cancelling an open request. It has no special error codes, so every
     * error goes to the general handler.
     */
    @Override
    public void cancelOpenItems(Context context, ArrayList<Integer> ids) {
        mailActionsInteractor.actionCancelOpen(context, ids, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                if (response.getStatus() == 1  && response.getData().size() > 0)
                    mHomeFragmentView.setItemsOpenCanceled(response.getData());

                mHomeFragmentView.disableActionMode();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                handleGeneralErrorResponse(context,errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Requests pickup for the given ids. The error callback distinguishes two codes on the first
     * error: 123 gives the consent toast and 85 gives the pickup-in-progress toast.
     */
    @Override
    public void pickupItems(Context context, ArrayList<Integer> ids) {
        mailActionsInteractor.actionPickup(context, ids, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                if (response.getStatus() == 1 && response.getData().size() > 0)
                    mHomeFragmentView.setItemsPickupRequested(response.getData());

                mHomeFragmentView.disableActionMode();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                if (null != errorResponse && null != errorResponse.getErrors()
                        && errorResponse.getErrors().size() > 0
                        && errorResponse.getErrors().get(0).getCode() == 123 ) {
                    mHomeFragmentView.showToastMessage(R.string.consent_required);
                } else if (null != errorResponse && null != errorResponse.getErrors()
                        && errorResponse.getErrors().size() > 0
                        && errorResponse.getErrors().get(0).getCode() == 85) {
                    mHomeFragmentView.showToastMessage(R.string.pickup_in_progress_error);
                } else {
                    handleGeneralErrorResponse(context,errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Cancels pickup. Error code 85 is the only special case here.
     */
    @Override
    public void cancelPickupItems(Context context, ArrayList<Integer> ids) {
        mailActionsInteractor.actionCancelPickup(context, ids, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                // Unlike the other actions, there is no size check, so status 1 with an empty list
                // still reaches setItemsPickupCanceled.
                if (response.getStatus() == 1)
                    mHomeFragmentView.setItemsPickupCanceled(response.getData());

                mHomeFragmentView.disableActionMode();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                if (null != errorResponse && null != errorResponse.getErrors()
                        && errorResponse.getErrors().size() > 0
                        && errorResponse.getErrors().get(0).getCode() == 85 ) {
                    mHomeFragmentView.showToastMessage(R.string.pickup_in_progress_error);
                } else {
                    handleGeneralErrorResponse(context,errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Only chooses and shows a confirmation dialog; no request is sent here, and recycleItems
     * performs the recycle. The options dialog appears only when some action is exactly "Recycle
     * with options". Otherwise a plain confirmation uses the singular text for one id and the
     * plural text for any other count.
     */
    @Override
    public void recycleClicked(Context context, ArrayList<Integer> ids, ArrayList<String> actions) {
        // Hides any loading dialog before a confirmation dialog appears.
        mHomeFragmentView.showLoadingDialog(false);

        // contains is case-sensitive while the count below uses equalsIgnoreCase, so entering this
        // branch needs an exact match, but once inside, differently cased duplicates are counted
        // too.
        if (actions.contains("Recycle with options")) {
            int recyclerWithOptionsCount = 0;
            for (String action : actions) {
                if (action.equalsIgnoreCase("Recycle with options"))
                    recyclerWithOptionsCount++;
            }
            String information;
            // Example: ["Recycle with options", "Recycle with options"] gives count 2, so the
            // plural text with quantity 2. ["Recycle with options", "Recycle"] gives count 1 but
            // also takes the plural text, with quantity 1. ["Recycle with options"] alone gives
            // the single-item text.
            if (recyclerWithOptionsCount > 1 || actions.contains("Recycle")) {
                information = context.getResources().getQuantityString(R.plurals.recycle_shred_multiple_items_msg, recyclerWithOptionsCount, recyclerWithOptionsCount);
            } else
                information = context.getString(R.string.recycle_shred_single_items_msg);

            // The final false is the only argument that differs from the shred dialog, which
            // passes true, apart from the title and option array.
            mHomeFragmentView.showConfirmationOptionsDialog("Recycle",
                    information, R.array.recycle_options, false);

        } else {
            String information = context.getString(ids.size() == 1 ? R.string.recycle_item_message : R.string.recycle_items_message);
            mHomeFragmentView.showConfirmationDialog(information,false);
        }
    }

    /**
     * Shred counterpart of recycleClicked. It chooses between the options dialog and a plain
     * confirmation, and shredItems performs the request.
     */
    @Override
    public void shredClicked(Context context, ArrayList<Integer> ids,
                             ArrayList<String> actions) {
        mHomeFragmentView.showLoadingDialog(false);

        // Same counting as for recycling, using "Shred with options". The plural branch is also
        // taken when a plain "Shred" action is in the list.
        if (actions.contains("Shred with options")) {
            int shredWithOptionsCount = 0;
            for (String action : actions) {
                if (action.equalsIgnoreCase("Shred with options"))
                    shredWithOptionsCount++;
            }
            String information;
            if (shredWithOptionsCount > 1 || actions.contains("Shred"))
                information = context.getResources().getQuantityString(R.plurals.recycle_shred_multiple_items_msg, shredWithOptionsCount, shredWithOptionsCount);
            else
                information = context.getString(R.string.recycle_shred_single_items_msg);

            // Passes true where the recycle dialog passes false, so the view can tell the two
            // confirmation flows apart.
            mHomeFragmentView.showConfirmationOptionsDialog("Shred",
                    information, R.array.shred_options, true);

        } else {
            // As for recycling, the message depends only on how many ids are selected, not on the
            // actions list.
            String information = context.getString(ids.size() == 1 ? R.string.shred_item_message : R.string.shred_items_message);
            mHomeFragmentView.showConfirmationDialog(information, true);
        }
    }

    /**
     * Requests deletion of the digital copies. The view is updated only when status is 1 and the
     * returned list is non-empty.
     */
    @Override
    public void deleteDigitalCopies(Context context, ArrayList<Integer> ids) {
        mailActionsInteractor.actionDeleteDigitalCopy(context, ids, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                if (response.getStatus() == 1  && response.getData().size() > 0)
                    mHomeFragmentView.setDeleteDigitalCopyRequested(response.getData());
                mHomeFragmentView.disableActionMode();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                handleGeneralErrorResponse(context,errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Cancels recycling and picks a toast by comparing returned ids with requested ids. The tabs
     * are then reloaded, because cancelled items can move between them.
     */
    @Override
    public void cancelRecycle(Context context, ArrayList<Integer> ids) {
        mailActionsInteractor.actionCancelRecycle(context, ids, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                if (response.getStatus() == 1) {
                   // Example with 3 requested: 3 returned gives the all-success toast, 0 gives
                   // all-fail and 2 gives some-success. The equality test comes first, so an empty
                   // request with an empty reply reports success.
                   int resoponseCount =response.getData().size();
                    if(resoponseCount == ids.size())
                        mHomeFragmentView.showToastMessage(R.string.cancel_recycle_all_success_message);
                   else if(resoponseCount == 0)
                        mHomeFragmentView.showToastMessage(R.string.cancel_recycle_all_fail_message);
                   else
                       mHomeFragmentView.showToastMessage(R.string.cancel_recycle_some_success_message);

                    // Only the returned ids are marked as cancelled on success. The error path
                    // below instead passes every requested id.
                    mHomeFragmentView.setRecycleCanceled(response.getData());
                }
                mHomeFragmentView.disableActionMode();
                // -1 is passed unchanged to the view; its meaning is decided by reloadTabs.
                mHomeFragmentView.reloadTabs(-1);
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);

                // Any non-empty error list, whatever its code, gives the all-fail toast; only a
                // null or empty error goes to the general handler.
                if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0) {
                    mHomeFragmentView.showToastMessage(R.string.cancel_recycle_all_fail_message);
                } else {
                    handleGeneralErrorResponse(context,errorResponse);
                }
                // Runs after either error branch, so the view is told that all requested ids were
                // cancelled even though the request failed. Tabs are not reloaded on this path.
                mHomeFragmentView.setRecycleCanceled(ids);

            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Shred counterpart of cancelRecycle, with the same count-based toast choice and reload.
     */
    @Override
    public void cancelShred(Context context, ArrayList<Integer> ids) {
        mailActionsInteractor.actionCancelShred(context, ids, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                if (response.getStatus() == 1) {
                    // Same comparison as cancelRecycle: returned count equal to requested means
                    // all succeeded, zero means all failed, and anything between means some
                    // succeeded.
                    int resoponseCount =response.getData().size();
                    if(resoponseCount == ids.size())
                        mHomeFragmentView.showToastMessage(R.string.cancel_shred_all_success_message);
                    else if(resoponseCount == 0)
                        mHomeFragmentView.showToastMessage(R.string.cancel_shred_all_fail_message);
                    else
                        mHomeFragmentView.showToastMessage(R.string.cancel_shred_some_success_message);

                    mHomeFragmentView.setShredCanceled(response.getData());
                }
                mHomeFragmentView.disableActionMode();
                mHomeFragmentView.reloadTabs(-1);
                onMailActionComplete(context);

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0) {
                    mHomeFragmentView.showToastMessage(R.string.cancel_shred_all_fail_message);
                } else {
                    handleGeneralErrorResponse(context,errorResponse);
                }
                // As in cancelRecycle, every requested id is passed to setShredCanceled after an
                // error, whichever error toast was shown.
                mHomeFragmentView.setShredCanceled(ids);
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Fetches shipment destinations, then opens the shipment screen with them and the chosen ids.
     * This flow uses the address dialog instead of the loading dialog, and it does not call
     * onMailActionComplete.
     */
    @Override
    public void shipItems(Context context, ArrayList<Integer> mailItemsIds) {
        mHomeFragmentView.showGetAddressesDialog(true);
        shipmentInteractor.getShipmentDestinations(context, new OnResponse<ShipmentDestinationsResponse>() {
            @Override
            public void onNext(ShipmentDestinationsResponse response) {
                mHomeFragmentView.showGetAddressesDialog(false);
                // A null list and an empty list both reach the view as null, so
                // startShipmentActivity only ever sees null or a non-empty list.
                if (response.getShipmentDestinations() == null || response.getShipmentDestinations().size() == 0) {
                    mHomeFragmentView.startShipmentActivity(null,mailItemsIds);
                } else
                    mHomeFragmentView.startShipmentActivity(response.getShipmentDestinations(),mailItemsIds);

                mHomeFragmentView.disableActionMode();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showGetAddressesDialog(false);
                handleGeneralErrorResponse(context,errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showGetAddressesDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Sends the recycle request; isPublic is forwarded to the interactor unchanged. Each of the
     * three callbacks calls enableRecycle(true), so the control is restored however the request
     * ends.
     */
    @Override
    public void recycleItems(Context context, ArrayList<Integer> mailItemsIds, int isPublic) {
        // The recycle control stays disabled until a callback re-enables it, which stops a
        // second request while one is in flight.
        mHomeFragmentView.showLoadingDialog(true);
        mHomeFragmentView.enableRecycle(false);
        mailActionsInteractor.actionRecycle(context, mailItemsIds, isPublic, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.enableRecycle(true);
                // With status 1, even an empty returned list is passed to setRecycleRequested.
                if (response.getStatus() == 1){
                    mHomeFragmentView.setRecycleRequested(response.getData());
                }
                mHomeFragmentView.disableActionMode();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.enableRecycle(true);
                // Error code 15 gives the unauthorized toast and 14 gives the item-not-found
                // toast; only the first error is checked.
                if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 15) {
                    mHomeFragmentView.showToastMessage(R.string.error_unauthorized_access);
                } else if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 14) {
                    mHomeFragmentView.showToastMessage(R.string.error_item_not_found);
                } else {
                    handleGeneralErrorResponse(context,errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.enableRecycle(true);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Shred counterpart of recycleItems, forwarding isShredRequestPublic and restoring the shred
     * control in every callback.
     */
    @Override
    public void shredItems(Context context, ArrayList<Integer> mailItemsIds, int isShredRequestPublic) {
        // Same guard as recycleItems: the shred control is disabled until a callback re-enables
        // it.
        mHomeFragmentView.showLoadingDialog(true);
        mHomeFragmentView.enableShred(false);
        mailActionsInteractor.actionShred(context, mailItemsIds, isShredRequestPublic, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.enableShred(true);
                if (response.getStatus() == 1)
                    mHomeFragmentView.setShredRequested(response.getData());

                mHomeFragmentView.disableActionMode();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.enableShred(true);
                // Same code mapping as recycleItems: 15 means unauthorized and 14 means item not
                // found, and anything else goes to the general handler.
                if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 15) {
                    mHomeFragmentView.showToastMessage(R.string.error_unauthorized_access);
                } else if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 14) {
                    mHomeFragmentView.showToastMessage(R.string.error_item_not_found);
                } else {
                    handleGeneralErrorResponse(context,errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.enableShred(true);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Restores items and reports the number restored with a toast built from the size of the
     * returned list.
     */
    @Override
    public void restoreItems(Context context, ArrayList<Integer> mailItemsIds) {
        mailActionsInteractor.actionRestore(context, mailItemsIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                if (response.getStatus() == 1) {
                    int restoredItemsSize = response.getData().size();
                    if(restoredItemsSize > 0){
                        // The message is assembled in code, not from a resource. Example: 4
                        // restored gives "4 items were restored successfully", and 1 is swapped
                        // for the singular sentence. 0 falls to the restore_all_fail_message
                        // resource.
                        String  toashString = restoredItemsSize + " items were restored successfully";
                        toashString = restoredItemsSize == 1 ? "1 item was restored successfully" : toashString;
                        mHomeFragmentView.showToastMessage(toashString);
                    }else
                        mHomeFragmentView.showToastMessage(R.string.restore_all_fail_message);

                    mHomeFragmentView.setItemsRestored(response.getData());
                }

                mHomeFragmentView.disableActionMode();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 15) {
                    mHomeFragmentView.showToastMessage(R.string.error_unauthorized_access);
                } else if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 14) {
                    mHomeFragmentView.showToastMessage(R.string.error_item_not_found);
                } else {
                    handleGeneralErrorResponse(context,errorResponse);
                }
                // After any error toast, every requested id is passed to setItemsRestored, so the
                // view handles all of them as restored. Action mode stays on along this path.
                mHomeFragmentView.setItemsRestored(mailItemsIds);
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Same shape as restoreItems for permanent deletion: a count-based toast on success, and all
     * requested ids passed to the view after an error.
     */
    @Override
    public void permanentlyDeleteItems(Context context, ArrayList<Integer> mailItemsIds) {
        mailActionsInteractor.actionDeletePermanently(context, mailItemsIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                if (response.getStatus() == 1) {
                    int permanentlyDeletedItemsSize = response.getData().size();
                    if(permanentlyDeletedItemsSize > 0){
                        // Example: 3 deleted gives "3 items were permanently deleted", 1 gives the
                        // singular sentence, and 0 gives the resource fail message.
                        String  toashString = permanentlyDeletedItemsSize + " items were permanently deleted";
                        toashString = permanentlyDeletedItemsSize == 1 ? "1 item was permanently deleted" : toashString;
                        mHomeFragmentView.showToastMessage(toashString);
                    }else
                        mHomeFragmentView.showToastMessage(R.string.delete_permanently_all_fail_message);

                    mHomeFragmentView.setItemsDeletedPermanently(response.getData());
                }
                mHomeFragmentView.disableActionMode();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 15) {
                    mHomeFragmentView.showToastMessage(R.string.error_unauthorized_access);
                } else if (null != errorResponse && null != errorResponse.getErrors() && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 14) {
                    mHomeFragmentView.showToastMessage(R.string.error_item_not_found);
                } else {
                    handleGeneralErrorResponse(context,errorResponse);
                }
                mHomeFragmentView.setItemsDeletedPermanently(mailItemsIds);
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Requests folder counts using the last seen ids stored for the "new", "opened" and "saved"
     * tabs, and the stored inbox folder id (default 1). It then sets the inbox unread count and
     * three unseen flags on the view. Errors and a missing connection are ignored.
     */
    @Override
    public void getUnreadCount(Context context) {
        SharedPreferencesManager mSharedPreferencesManager = SharedPreferencesManager.instance;

        // A missing stored value becomes null instead of a parsed number, so the interactor
        // receives null for a tab that has never been seen. A stored value must be numeric text to
        // parse.
        Integer lastSeenNewId = mSharedPreferencesManager.getLastSeenId("new") == null ? null : Integer.parseInt(mSharedPreferencesManager.getLastSeenId("new"));
        Integer lastSeenOpenedId = mSharedPreferencesManager.getLastSeenId("opened") == null ? null : Integer.parseInt(mSharedPreferencesManager.getLastSeenId("opened"));
        Integer lastSeenSavedId  = mSharedPreferencesManager.getLastSeenId("saved") == null ?null:  Integer.parseInt(mSharedPreferencesManager.getLastSeenId("saved"));

        Integer inboxFolderId = mSharedPreferencesManager.getPreferenceInt("INBOX_FOLDER_ID", 1);
        foldersInteractor.getFoldersCount(context, lastSeenNewId, lastSeenOpenedId,lastSeenSavedId, inboxFolderId, new OnResponse<FoldersCountResponse>() {
            @Override
            public void onNext(FoldersCountResponse response) {
                // Resetting to 0 first means the count is 0 when no folder is named exactly
                // "Inbox". The loop stops at the first match.
                mHomeFragmentView.setUnreadCount(0);
                for (FoldersCountResponse.FoldersCount foldersCount : (response.getFoldersCountData().getFoldersCount())) {
                    if (foldersCount.getFolderName().equals("Inbox")) {
                        mHomeFragmentView.setUnreadCount(foldersCount.getItemsCount());
                        break;
                    }
                }

                // Each flag is true only when its unseen count is above zero. For example, counts
                // 2, 0, 0 give flags true, false, false.
                mHomeFragmentView.setInboxUnseen(response.getFoldersCountData().getUnseenCount().getNewCount() > 0,
                        response.getFoldersCountData().getUnseenCount().getOpenedCount() > 0,
                        response.getFoldersCountData().getUnseenCount().getSavedCount() > 0);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
            }

            @Override
            public void onNoInternetConnection() {
            }
        });
    }

    /**
     * Called at the end of most successful action flows. The view shows a review prompt only when
     * InAppReviewUtils allows it for this context.
     */
    @Override
    public void onMailActionComplete(Context context) {
        if(InAppReviewUtils.canLaunchInAppReview(context))
            mHomeFragmentView.showInAppReview();
    }

    /**
     * Marks the ids for shipment. Depending on startShipmentAfterCartUpdate, it either confirms
     * with a toast or goes straight into the shipItems flow.
     */
    @Override
    public void addToShipment(Context context,ArrayList<Integer> mailItemsIds, boolean startShipmentAfterCartUpdate){
        mailActionsInteractor.actionMarkForShipment(context, mailItemsIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                if(response.getStatus() == 1 && response.getData().size() >0)
                    mHomeFragmentView.setShipmentEditRequested(response.getData());

                // When not continuing to shipment, the toast depends on the requested count, not
                // the returned one: more than one id gives the plural message.
                // notifyMarkForShipmentUpdated lets the view refresh shipment state.
                if (!startShipmentAfterCartUpdate) {
                    if(mailItemsIds.size()>1)
                        mHomeFragmentView.showToastMessage(R.string.items_add_to_shipment_cart_success);
                    else
                        mHomeFragmentView.showToastMessage(R.string.add_to_shipment_cart_success);

                    mHomeFragmentView.disableActionMode();
                    mHomeFragmentView.notifyMarkForShipmentUpdated();
                    onMailActionComplete(context);
                }else
                    shipItems(context,mailItemsIds);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                handleGeneralErrorResponse(context,errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Marks items for consolidation. On a non-empty success it updates the view, shows a
     * count-based toast and opens the consolidation screen; action mode, the shipment notification
     * and the review check run whatever the status.
     */
    @Override
    public void consolidateToCart(Context context,ArrayList<Integer> mailItemsIds){
        mailActionsInteractor.actionMarkForConsolidation(context, mailItemsIds, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                mHomeFragmentView.showLoadingDialog(false);
                if(response.getStatus() == 1 && response.getData().size() >0){
                    mHomeFragmentView.setMarkForConsolidatedRequested(response.getData());
                    // Fewer returned ids than requested adds a generic error toast before the
                    // success toast. Example: 5 requested and 3 returned gives the error toast,
                    // then the plural message with 3.
                    if(mailItemsIds.size() >  response.getData().size())
                        mHomeFragmentView.showToastMessage(context.getString(R.string.an_error_occurred));

                    // Both branches open the consolidation screen; they differ only in choosing
                    // the singular or plural string.
                    if(response.getData().size() == 1){
                        mHomeFragmentView.showToastMessage(context.getString(R.string.item_added_to_consolidation_cart, 1));
                        mHomeFragmentView.startConsolidationMailItemsActivity();
                    }else{
                        mHomeFragmentView.showToastMessage(context.getString(R.string.items_added_to_consolidation_cart, response.getData().size()));
                        mHomeFragmentView.startConsolidationMailItemsActivity();
                    }

                }
                mHomeFragmentView.disableActionMode();
                mHomeFragmentView.notifyMarkForShipmentUpdated();
                onMailActionComplete(context);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mHomeFragmentView.showLoadingDialog(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Loads every page of shipment mail items, starting at the given page, and opens the shipment
     * items screen once all pages are loaded. Each page is requested only after the previous one
     * succeeds, so requests run one at a time in page order.
     */
    @Override
    public void loadShipmentMailItems(Context context, int page){
        mMailItemsInteractor.loadShipmentMailItems(context, page, new OnResponse<MailItemsFromStateResponse>() {
            @Override
            public void onNext(MailItemsFromStateResponse response) {

                // Every page is delivered with its number, including the final empty page that
                // ends the loop.
                mHomeFragmentView.setShipmentMailItems(response.getMailItems().getMailItems(), page);
                // keep paging until the server returns an empty page
                if( !response.getMailItems().getMailItems().isEmpty()){
                    // Example: starting at 1 with two non-empty pages requests pages 1, 2 and 3.
                    // Page 3 is empty, so the loading dialog is hidden and the screen opens.
                    loadShipmentMailItems(context, page+1);
                }else{
                    mHomeFragmentView.showLoadingDialog(false);
                    mHomeFragmentView.startShipmentMailItemsActivity();
                    mHomeFragmentView.disableActionMode();
                }
            }
            @Override
            public void onError(ErrorResponse errorResponse) {
                // An error on any page ends the loop; pages already delivered to the view stay,
                // and the shipment items screen is not opened.
                mHomeFragmentView.showLoadingDialog(false);
                handleGeneralErrorResponse(context,errorResponse);
            }
            @Override
            public void onNoInternetConnection() {
                mHomeFragmentView.showLoadingDialog(false);
                mHomeFragmentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

}
