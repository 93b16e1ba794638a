/*
 * Declares, as an abstract BasePresenter, the actions the mail details page can request on an
 * item: status changes and their cancellations, shipment and consolidation, download and share,
 * sender edits, digital-copy deletion, permanent deletion and restore. It holds no state or logic,
 * so each subclass decides how a call is carried out. Most actions take a Context and the id of
 * the mail item they act on.
 */
package com.evribex.mailbox.ui.mail_details_screen.presenter;

import android.app.Activity;
import android.content.Context;

import com.evribex.mailbox.bases.BasePresenter;

import java.io.OutputStream;
import java.util.ArrayList;

public abstract class MailDetailsFragmentPresenter extends BasePresenter
{
	
	public abstract void markItemAsRead(Context context,Integer mailId);
	
	public abstract void openItem(Context context,Integer mailId);
	
	public abstract void cancelOpenItem(Context context,Integer mailId);
	
	/**
	 * Besides the id, a rescan carries the position to rescan and free-text notes.
	 */
	public abstract void rescanItem(Context context,Integer mailId, Integer positionToRescan, String rescanNotes);
	
	public abstract void cancelRescanItem(Context context,Integer mailId);

	public abstract void shredItem(Context context,Integer mailId, int reason);
	
	public abstract void cancelShredItem(Context context,Integer mailId);
	
	public abstract void pickupItem(Context context,Integer mailId);
	
	public abstract void cancelPickupItem(Context context,Integer mailId,String note);
	
	public abstract void recycleItem(Context context,Integer mailId, int reason);
	
	public abstract void cancelRecycleItem(Context context,Integer mailId);
	
	public abstract void shipItem(Context context,Integer mailId);
	
	/**
	 * Download and share take an Activity rather than a plain Context, unlike the other item
	 * actions.
	 */
	public abstract void downloadItem(Activity context,Integer mailId);
	
	public abstract void shareItem(Activity context,Integer mailId);
	
	public abstract void setItemsSection(String section);
	
	public abstract void loadShipmentMailItems(Context context,int shipmentId);

	public abstract void editSender(Context context,String senderId, String updatedSenderName);
	
	/**
	 * Receives only a stream to write into, with no context or id, so the implementation must
	 * already know which item it is saving.
	 */
	public abstract void saveDownloadedFile(OutputStream output);

	public abstract void deleteDigitalCopy(Context context, Integer mailId);
	
	public abstract void addToShipment(Context context,int mailId, boolean isTagged);

	/**
	 * Acts on a list of mail ids at once, unlike the single-id actions around it.
	 */
	public abstract void consolidateToCart(Context context,ArrayList<Integer> mailIds);
	
	public abstract void permanentlyDeleteItem(Context context,Integer mailId);
	
	public abstract void restoreItem(Context context,Integer mailId);
	
	public abstract void onMailActionComplete(Context context);
	
}
