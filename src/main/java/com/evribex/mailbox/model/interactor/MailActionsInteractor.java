/*
 * Declares the actions that can be applied to mail items: opening, deleting, scanning, shredding,
 * recycling, restoring, picking up, moving, returning, transferring, marking for shipment,
 * downloading and sending. Most take a list of integer item ids and report through an OnResponse
 * listener carrying an ActionsResponse. Each cancel method takes an id list in the same way as its
 * counterpart.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.model.RescanItemsModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ReturnItemResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class MailActionsInteractor {

    public abstract void actionOpen(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionDeletePermanently(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionDeleteDigitalCopy(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionPickup(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    /**
     * Rescan is the only action that takes a RescanItemsModel instead of an id list.
     */
    public abstract void actionRescan(final Context context, RescanItemsModel rescanItemsModel, final OnResponse<ActionsResponse> listener);

    /**
     * Shred and recycle are the only actions that also take an account id.
     */
    public abstract void actionShred(final Context context, ArrayList<Integer> ids, int accountId, final OnResponse<ActionsResponse> listener);

    public abstract void actionRecycle(final Context context, ArrayList<Integer> ids, int accountId, final OnResponse<ActionsResponse> listener);

    public abstract void actionRestore(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionCancelPickup(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionMoveToFolder(final Context context, int folderId, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionCancelRescan(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionCancelShred(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionCancelRecycle(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionCancelOpen(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    /**
     * Returning items takes free-text notes and answers with its own ReturnItemResponse.
     */
    public abstract void returnItem(final Context context, ArrayList<Integer> ids, String notes, final OnResponse<ReturnItemResponse> listener);

    /**
     * Sender ids are Strings here, old then new, answered with a BaseResponse.
     */
    public abstract void editSenderName(final Context context, String oldSenderId, String newSenderId, final OnResponse<BaseResponse> listener);

	/**
	 * Transfer pairs a target folderId with a text description for the listed items.
	 */
	public abstract void transferItem(final Context context, ArrayList<Integer> ids, int folderId, String description, final OnResponse<ActionsResponse> listener);

    public abstract void actionMarkForShipment(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionMarkForConsolidation(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    public abstract void actionUnmarkForShipment(final Context context, ArrayList<Integer> ids, final OnResponse<ActionsResponse> listener);

    /**
     * The listener receives the whole Retrofit Response with its raw ResponseBody, so the status
     * code and the undecoded bytes reach the caller without a model.
     */
    public abstract void downloadMailItem(final Context context, String id, final OnResponse<Response<ResponseBody>> listener);

    /**
     * Takes an email string, String item ids and page values, a subject and a message, and answers
     * with a BaseResponse.
     */
    public abstract void sendMailItem(final Context context, String email, List<String> ids, ArrayList<String> pages, String subject, String message, final OnResponse<BaseResponse> listener);
}
