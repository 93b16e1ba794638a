/*
 * BaseResponse subclass whose "data" object is read as a single store, exposed through a read-only
 * getter.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.StoreModel;

import java.io.Serializable;

public class StoreResponse extends BaseResponse implements Serializable {

	@SerializedName("data")
	StoreModel store;

	public StoreModel getStore() {
		return store;
	}


}
