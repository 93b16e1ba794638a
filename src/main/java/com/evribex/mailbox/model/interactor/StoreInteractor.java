/*
 * Declares the store lookups: brand extra settings by brand id, a store or its details by store
 * id, and plans for a brand. Each result is delivered to an OnResponse callback rather than
 * returned.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.model.response.StoreResponse;

import java.util.ArrayList;

public abstract class StoreInteractor {

    public abstract void getBrandExtraSettings(Context context, int brandId, OnResponse<BrandExtraSettingsResponse> onResponse);

    public abstract void getStore(Context context, int storeId, OnResponse<StoreResponse> onResponse);

    public abstract void getStoreDetails(Context context, int storeId, OnResponse<StoreResponse> onResponse);

    /**
     * userId is boxed, so null is allowed, while brandId is a required int.
     */
    public abstract void getStorePlans(Context context, int brandId, Integer userId, ArrayList<Integer> productIds, OnResponse<StorePlansResponse> onResponse);
}
