/*
 * Gson model for a nested "data" object whose own "data" array holds the user aliases, so callers
 * reach them through getData().getUserModels().
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.UserAliasesModel;

import java.util.ArrayList;

public class UserAliasesResponse {

	@SerializedName("data")
	Data data;

	public Data getData() {
		return data;
	}


	public class Data {

		@SerializedName("data")
		ArrayList<UserAliasesModel> userModels;

		public ArrayList<UserAliasesModel> getUserModels() {
			return userModels;
		}
	}
}
