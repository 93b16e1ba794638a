/*
 * Gson model whose "data" array is read as a list of states; the setter lets a caller replace that
 * list after parsing.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.StateModel;

import java.io.Serializable;
import java.util.ArrayList;

public class StatesResponse implements Serializable {

	@SerializedName("data")
	ArrayList<StateModel> states;

	public ArrayList<StateModel> getStates() {
		return states;
	}

	public void setStates(ArrayList<StateModel> states) {
		this.states = states;
	}
}
