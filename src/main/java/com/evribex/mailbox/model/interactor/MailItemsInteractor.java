/*
 * Declares abstract operations for reading mail items, one at a time, by id or as filtered paged
 * lists, and for marking an item read, with no state or code of its own; results come back through
 * OnResponse or through the two listener interfaces declared here.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.model.response.MailItemsResponse;
import com.evribex.mailbox.model.response.PickedUpItemsResponse;

import java.util.ArrayList;

public abstract class MailItemsInteractor {

    /**
     * Listener for the loadMailItems overload that takes a mailboxId; onNext receives the response
     * together with the ordering, limit and offset it was fetched with, plus a verifyLimit flag,
     * and onSuccess gets a page token. It has no offline callback.
     */
    public interface OnLoadItemsFinishedListener {
        void onSuccess(final int pageToken);

        void onNext(final MailItemsResponse response, final boolean verifyLimit, final String orderBy, final int limit, final int offset);

        void onError(final ErrorResponse errorResponse);
    }

    /**
     * Listener for the filtered loadMailItems overload and for loadDeletedMailItems; onNext pairs
     * the response with a total item count, and unlike OnLoadItemsFinishedListener it has an
     * onNoInternetConnection callback.
     */
    public interface OnLoadItemsWithStatusListener {
        void onNext(final MailItemsFromStateResponse response, final int totalItems);

        void onError(final ErrorResponse errorResponse);

        void onNoInternetConnection();
    }

    public abstract void getMailItem(final Context context, final int idMail, final OnResponse<MailItemResponse> listener);

    /**
     * Takes no listener, so callers receive no result or error from it.
     */
    public abstract void markItemAsRead(final Context context, final int itemId);

    public abstract void getMailItems(final Context context, final String mailbox, final ArrayList<Integer> folders, final ArrayList<Integer> docTypes,
                                      final Integer since, final String orderBy, final Integer dir, final Integer limit, final int pageToken, final OnResponse<MailItemsFromStateResponse> listener);

    public abstract void loadMailItems(final Context context, final String mailboxId, final int pageToken, final OnLoadItemsFinishedListener listener,
                                       final String idDocType, int limit, boolean isDeleted);

    /**
     * Shares its name with the filtered getMailItems but takes only ids and reports an ArrayList
     * of MailItemResponse.
     */
    public abstract void getMailItems(final Context context, final ArrayList<Integer> ids, final OnResponse<ArrayList<MailItemResponse>> listener);

    public abstract void getPickedUpItems(final Context context, final int pageToken, final String idDocType, final OnResponse<PickedUpItemsResponse> listener);

    public abstract void loadMailItems(final Context context, final Integer since, final ArrayList<Integer> folders, final ArrayList<Integer> docTypes, final Integer dir, final String orderBy,
                                       final Integer offset, final Integer limit, final Integer totalCountRead, final int pageToken, final String query, final OnLoadItemsWithStatusListener listener);

    /**
     * Like the filtered loadMailItems, but without docTypes, offset, totalCountRead or query.
     */
    public abstract void loadDeletedMailItems(Context context, Integer since, ArrayList<Integer> folders, Integer dir, String orderBy,
                                              Integer limit, int pageToken, OnLoadItemsWithStatusListener listener);

    public abstract void loadShipmentMailItems(final Context context, final int pageToken, final OnResponse<MailItemsFromStateResponse> listener);
}
