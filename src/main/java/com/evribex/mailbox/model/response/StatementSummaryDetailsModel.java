/*
 * Gson model whose "data" array is read as a list of StorageModel entries, with no status fields
 * from BaseResponse.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.StorageModel;

import java.util.ArrayList;

public class StatementSummaryDetailsModel {

	@SerializedName("data")
	ArrayList<StorageModel> storageModels;

	public ArrayList<StorageModel> getStorageModels() {
		return storageModels;
	}
}
