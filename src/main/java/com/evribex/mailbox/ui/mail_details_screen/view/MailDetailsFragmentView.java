/*
 * Declares what a presenter can ask of a single mail item details page: reading and replacing the
 * shown item, reflecting status changes and their cancellations, toasts and progress dialogs,
 * enabling shred and recycle, and launching shipment and consolidation screens. It carries no
 * implementation, so a method added here must be provided by every implementing class.
 */
package com.evribex.mailbox.ui.mail_details_screen.view;

import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;

import java.util.ArrayList;

public interface MailDetailsFragmentView
{
	MailItemModel getMailItem();
	
	void updateMailItemDetails(MailItemModel mailItemModel);
	
	void showToastMessage(int messageId);
	
	void showToastMessage(String message);
	
	/**
	 * Status arrives as a bare int, so the implementation decides how each value is shown.
	 */
	void setItemStatus(int status);
	
	void setItemMarkedShipment(boolean isTagged);
	
	void setItemSenderName(String senderName);

	void startShipmentMailItemsActivity();

	void startConsolidationMailItemsActivity();

	void setItemOpenRequested();
	
	void setItemOpenCanceled();
	
	void setItemRescanRequested();
	
	void setItemRescanCanceled();
	
	void setItemShredded();
	
	void setItemRecycled();
	
	void setItemPickupRequested();
	
	void setItemPickupCanceled();
	
	void saveAndShareMailItem(String path);
	
	void chooseMailItemFileLocation(String path);

	void showProgressDialog(int messagResId);

	void hideProgressDialog();

	void enableShred(boolean canShred);

	void enableRecycle(boolean canRecycle);
	
	void startShipmentActivity(ArrayList<ShipmentDestinationModel> shipmentDestinationModels, ArrayList<Integer> selectedItems);

	void setShipmentMailItems(ArrayList<MailItemModel> mailItemModels,int shipmentId);

	void setMarkForConsolidatedRequested(ArrayList<Integer> mailIds);

	void showInAppReview();
}
