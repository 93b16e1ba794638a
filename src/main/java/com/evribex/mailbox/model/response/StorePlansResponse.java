/*
 * Maps the list of store plans from JSON with Gson, nesting plan, feature, operation and extra-fee
 * levels. A caller starts from a plan and finds a feature by its feature id. It then finds an
 * operation in that feature by operation id and reads its limit, its prices before and after that
 * limit, and its extra fees. Each plan also holds two client-side flags, checked and proposed,
 * which are changed through their setters.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StorePlansResponse extends BaseResponse implements Serializable {

	@SerializedName("data")
	ArrayList<StorePlanModel> plans;

	public ArrayList<StorePlanModel> getPlans() {
		return plans;
	}


	public class StorePlanModel implements Serializable {

		@SerializedName("id")
		int id;
		@SerializedName("name")
		String name;
		@SerializedName("price")
		String price;
		/**
		 * 1 means visible. isVisible_for_user treats every other value as false, including the
		 * default 0 when the key is missing.
		 */
		@SerializedName("visible_for_user")
		int visible_for_user;
		@SerializedName("plan_features")
		ArrayList<PlanFeature> plan_features;
		@SerializedName("count")
		private int count;
		// local selection state, not part of the API payload
		private boolean isChecked = false;
		private boolean isProposed = false;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getPrice() {
			return price;
		}

		public ArrayList<PlanFeature> getPlanFeatures() {
			return plan_features;
		}

		/**
		 * Linear scan that returns the first feature with a matching id, or null when none
		 * matches. plan_features must be non-null, because the loop iterates over it directly.
		 */
		public PlanFeature getPlanFeatureById(int featureId) {
			for (PlanFeature planFeature : plan_features) {
				if (planFeature.getFeatureId() == featureId) {
					return planFeature;
				}
			}
			return null;
		}

		public boolean isVisible_for_user() {
			return visible_for_user == 1;
		}

		public int getCount() {
			return count;
		}

		public boolean isChecked() {
			return isChecked;
		}

		public void setChecked(boolean checked) {
			isChecked = checked;
		}

		public boolean isProposed() {
			return isProposed;
		}

		public void setProposed(boolean proposed) {
			isProposed = proposed;
		}
	}

	public class PlanFeature implements Serializable {

		@SerializedName("feature_id")
		int feature_id;
		@SerializedName("limit")
		int limit;
		@SerializedName("plan_feature_operations")
		ArrayList<PlanFeatureOperation> plan_feature_operations;

		public int getFeatureId() {
			return feature_id;
		}

		public int getLimit() {
			return limit;
		}

		public ArrayList<PlanFeatureOperation> getPlanFeatureOperations() {
			return plan_feature_operations;
		}

		/**
		 * Same first-match scan over plan_feature_operations: it returns null when no operation
		 * has this id, and the list itself must be non-null.
		 */
		public PlanFeatureOperation getPlanFeatureOperationById(int operationId) {
			for (PlanFeatureOperation planFeatureOperation : plan_feature_operations) {
				if (planFeatureOperation.getOperationId() == operationId) {
					return planFeatureOperation;
				}
			}
			return null;
		}
	}

	public class PlanFeatureOperation implements Serializable {
		@SerializedName("operation_id")
		int operationId;
		/**
		 * Each operation has its own limit, separate from the feature-level limit in PlanFeature.
		 */
		@SerializedName("limit")
		int limit;
		@SerializedName("price_before_limit")
		String priceBeforeLimit;
		@SerializedName("price_after_limit")
		String priceAfterLimit;
		@SerializedName("extra_fees")
		ArrayList<ExtraFees> extraFees;

		public int getOperationId() {
			return operationId;
		}

		public int getLimit() {
			return limit;
		}

		public String getPriceBeforeLimit() {
			return priceBeforeLimit;
		}

		public String getPriceAfterLimit() {
			return priceAfterLimit;
		}

		public ArrayList<ExtraFees> getExtraFees() {
			return extraFees;
		}
	}

	/**
	 * One extra-fee row of an operation. Its price is kept as a string, like the other prices in
	 * this file.
	 */
	public class ExtraFees implements Serializable {
		@SerializedName("extra_qty")
		private int extraQuantity;
		@SerializedName("max_value")
		private int maxValue;
		@SerializedName("price")
		private String price;

		public int getExtraQuantity() {
			return extraQuantity;
		}

		public int getMaxValue() {
			return maxValue;
		}

		public String getPrice() {
			return price;
		}
	}
}
