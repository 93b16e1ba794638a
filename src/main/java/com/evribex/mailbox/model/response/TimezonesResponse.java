/*
 * BaseResponse subclass whose "data" array is read as a list of timezones; the setter lets a
 * caller replace that list after parsing.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.TimezoneModel;

import java.util.ArrayList;

public class TimezonesResponse extends BaseResponse {

	@SerializedName("data")
	ArrayList<TimezoneModel> timezones;

	public ArrayList<TimezoneModel> getTimezones() {
		return timezones;
	}

	public void setTimezones(ArrayList<TimezoneModel> timezones) {
		this.timezones = timezones;
	}
}
