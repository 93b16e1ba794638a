/*
 * Declares a single call that fetches the time zone list and reports it through an OnResponse
 * callback.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.response.TimezonesResponse;

public abstract class TimezonesInteractor {

    public abstract void getTimezones(Context context, OnResponse<TimezonesResponse> onResponse);
}
