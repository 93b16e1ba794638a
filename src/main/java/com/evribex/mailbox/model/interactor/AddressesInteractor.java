/*
 * Declares the asynchronous address lookup, whose result or failure arrives through the given
 * OnResponse listener.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.response.AddressesResponse;

public abstract class AddressesInteractor {

    public abstract void getAddresses(final Context context, int folderId, final OnResponse<AddressesResponse> listener);
}
