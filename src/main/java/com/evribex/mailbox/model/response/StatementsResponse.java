/*
 * Gson model for a nested "data" object whose own "data" array holds the statements, so callers
 * reach them through getData().getStatementModels().
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.StatementModel;

import java.util.ArrayList;

public class StatementsResponse {

	@SerializedName("data")
	Data data;

	public Data getData() {
		return data;
	}


	public class Data {

		@SerializedName("data")
		ArrayList<StatementModel> statementModels;

		public ArrayList<StatementModel> getStatementModels() {
			return statementModels;
		}
	}


}
