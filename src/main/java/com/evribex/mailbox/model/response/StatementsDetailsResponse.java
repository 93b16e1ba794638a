/*
 * BaseResponse subclass whose "data" array is read as a list of statement summaries, exposed
 * through a single getter.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.StatementSummaryModel;

import java.util.ArrayList;

public class StatementsDetailsResponse extends BaseResponse {

	@SerializedName("data")
	ArrayList<StatementSummaryModel> statementSummaryModels;

	public ArrayList<StatementSummaryModel> getStatementSummaryModels() {
		return statementSummaryModels;
	}
}
