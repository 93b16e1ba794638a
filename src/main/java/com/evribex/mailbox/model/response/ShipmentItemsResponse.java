/*
 * Maps a paginated list of shipments from JSON with Gson. The top-level "data" object holds the
 * total count, the next page URL and an inner "data" array of shipments. The outer getters reach
 * into that wrapper, so a caller reads the items, the total and the paging link from one object.
 * Each shipment carries its method, its destination and its linked mail operations, and each
 * operation wraps a mail item and a lock id. getTotalCost is the only value computed rather than
 * read straight from JSON.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.MethodModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ShipmentItemsResponse extends BaseResponse implements Serializable {

	@SerializedName("data")
	ShipmentItemsResponseData shipmentItemsResponseData;

	/**
	 * Each of these three getters dereferences the wrapper directly, so the response must have
	 * contained a "data" object.
	 */
	public ArrayList<ShipmentItem> getShipmentItems() {
		return shipmentItemsResponseData.getShipmentItems();
	}

	public int getTotal() {
		return shipmentItemsResponseData.total;
	}

	/**
	 * Gson leaves this null when the key is absent or null in the JSON.
	 */
	public String getNextPageUrl() {
		return shipmentItemsResponseData.nextPageUrl;
	}

	public static class ShipmentItem implements Serializable {

		@SerializedName("id")
		int id;
		@SerializedName("shipment_delivery_date")
		String shipmentDeliveryDate;
		@SerializedName("tracking_number")
		String trackingNumber;
		@SerializedName("shipment_schedule_date")
		String shipmentScheduleDate;
		@SerializedName("updated_at")
		String updatedAt;
		@SerializedName("special_instructions")
		String specialInstructions;
		@SerializedName("is_insured")
		int isInsured;
		/**
		 * Held as a number, unlike the cost strings, so getTotalCost can add it without parsing.
		 */
		@SerializedName("handling_fees")
		double handlingFees;
		/**
		 * Costs arrive as strings, and actualCost is the only one this class parses.
		 */
		@SerializedName("estimated_cost")
		String estimatedCost;
		@SerializedName("actual_cost")
		String actualCost;
		@SerializedName("declared_value")
		String declaredValue;
		@SerializedName("insurance_value")
		String insuranceValue;
		@SerializedName("shipment_method_id")
		int shipmentMethodId;
		@SerializedName("shipment_destination_id")
		int shipmentDestinationId;
		@SerializedName("shipment_method")
		MethodModel shipmentMethod;
		@SerializedName("shipment_destination")
		ShipmentDestinationModel shipmentDestination;
		/**
		 * Read from the JSON as given, not derived from the size of mailOperationShipments.
		 */
		@SerializedName("mail_operation_shipments_count")
		int mailOperationShipmentsCount;
		@SerializedName("mail_operation_shipments")
		ArrayList<MailOperationShipments> mailOperationShipments;

		public int getId() {
			return id;
		}

		public int getShipmentMethodId() {
			return shipmentMethodId;
		}

		public int getShipmentDestinationId() {
			return shipmentDestinationId;
		}

		public String getTrackingNumber() {
			return trackingNumber;
		}

		public String getEstimatedCost() {
			return estimatedCost;
		}

		public String getActualCost() {
			return actualCost;
		}

		public double getHandlingFees() {
			return handlingFees;
		}

		// Actual cost plus handling fees; 0 when the actual cost can't be parsed
		public double getTotalCost() {
			// For actualCost "12.50" and handlingFees 2.0 the result is 14.5. A null or
			// non-numeric actualCost makes parseDouble throw, so the handling fees are never
			// returned on their own.
			double totalCost = 0;
			try {
				totalCost = Double.parseDouble(actualCost);
				totalCost = totalCost + handlingFees;
			} catch (Exception e) {
				return 0;
			}
			return totalCost;
		}

		public String getShipmentScheduleDate() {
			return shipmentScheduleDate;
		}

		public String getShipmentDeliveryDate() {
			return shipmentDeliveryDate;
		}

		public String getUpdatedAt() {
			return updatedAt;
		}

		public String getDeclaredValue() {
			return declaredValue;
		}

		public String getInsuranceValue() {
			return insuranceValue;
		}

		public int getIsInsured() {
			return isInsured;
		}

		public String getSpecialInstructions() {
			return specialInstructions;
		}

		public int getMailOperationShipmentsCount() {
			return mailOperationShipmentsCount;
		}

		public ShipmentDestinationModel getShipmentDestination() {
			return shipmentDestination;
		}

		public MethodModel getShipmentMethod() {
			return shipmentMethod;
		}

		public ArrayList<MailOperationShipments> getMailOperationShipments() {
			return mailOperationShipments;
		}

	}


	/**
	 * One entry of the mail_operation_shipments array, wrapping its "mail_operation" object.
	 */
	public class MailOperationShipments implements Serializable{

		@SerializedName("mail_operation")
		MailOperation mailOperation;

		public MailOperation getMailOperation() {
			return mailOperation;
		}
	}

	public class MailOperation implements Serializable{

		/**
		 * Boxed Integer, so a missing or null lock id stays null instead of defaulting to 0.
		 */
		@SerializedName("mail_operation_lock_id")
		Integer mailOperationLockId;

		@SerializedName("item")
		MailItemModel mailItem;

		public Integer getMailOperationLockId() {
			return mailOperationLockId;
		}

		public MailItemModel getMailItem() {
			return mailItem;
		}
	}


	/**
	 * Pagination wrapper inside the outer "data". Its own "data" key holds the shipment array,
	 * giving the JSON path data.data.
	 */
	public static class ShipmentItemsResponseData implements Serializable {


		@SerializedName("total")
		int total;

		@SerializedName("next_page_url")
		String nextPageUrl;


		@SerializedName("data")
		ArrayList<ShipmentItem> shipmentItems;


		public ArrayList<ShipmentItem> getShipmentItems() {
			return shipmentItems;
		}

	}

}
