/*
 * Abstract contract for the sign-up flow's server calls: brand addresses, store plans, lead
 * registration and active-account creation. Each method returns nothing and reports its outcome
 * through the supplied OnResponse callback. Each also takes a Context, which the implementation
 * uses for the connectivity check and the NetworkManager lookup.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.model.SignUpAccountModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.BrandAddressesResponse;
import com.evribex.mailbox.model.response.StorePlansResponse;

public abstract class SignUpInteractor {
    /**
     * Unlike the other methods, this one takes an authorization value from the caller.
     */
    public abstract void getBrandAddresses(Context context, String authorization, String filter, String brandId, int page,
                                           OnResponse<BrandAddressesResponse> onResponse);

    public abstract void getStorePlans(Context context, int storeId, OnResponse<StorePlansResponse> onResponse);

    /**
     * Lead fields are passed one by one, whereas createActiveAccount takes its data bundled in one
     * SignUpAccountModel.
     */
    public abstract void registerAccountLead(Context context, int storeId, int createdByUserId, int shippingAddressCountryId,
                                             int shippingAddressStateId, String firstName, String lastName,
                                             String email, String phone, String company, String shippingAddress,
                                             String city, String zipcode, boolean hasMarketingConsent,
                                             OnResponse<BaseResponse> onResponse);

    public abstract void createActiveAccount(Context context, int storeId, SignUpAccountModel account,
                                             OnResponse<BaseResponse> onResponse);
}
