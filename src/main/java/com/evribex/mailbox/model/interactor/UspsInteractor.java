/*
 * Declares calls that fetch a user's corporate officers and that generate and download a notarize
 * document from a NotarizeModel, each answering through an OnResponse callback.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.model.NotarizeModel;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;
import com.evribex.mailbox.model.response.GenerateNotarizeResponse;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class UspsInteractor {

    public UspsInteractor() {}

    public abstract void getCorporateOfficers(Context context, int user_id, OnResponse<CorporateOfficersResponse> onResponse);

    public abstract void generateNotarize(Context context, NotarizeModel notarizeModel, OnResponse<GenerateNotarizeResponse> onResponse);

    /**
     * Delivers the raw Retrofit response so the caller can read the downloaded body itself.
     */
    public abstract void downloadNotarize(Context context, NotarizeModel notarizeModel, OnResponse<Response<ResponseBody>> onResponse);

}
