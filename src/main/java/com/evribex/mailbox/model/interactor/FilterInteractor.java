/*
 * Declares the filter operations for one address: reading and toggling the auto-scan filter, and
 * listing, adding, editing, reprioritizing and deleting filters. Each operation reports through an
 * OnResponse listener.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.GetFilterResponse;

import java.util.ArrayList;

public abstract class FilterInteractor {

    public abstract void getAutoScanFilter(final Context context, int addressId, final OnResponse<GetFilterResponse> listener);

    /**
     * isOn is a boolean switch; the implementation turns it into a numeric status.
     */
    public abstract void editAutoScanFilter(final Context context, int addressId, int filterId, boolean isOn, final OnResponse<BaseResponse> listener);

    public abstract void getFilters(final Context context, int addressId, int actionId, final OnResponse<GetFilterResponse> listener);

    /**
     * Several filters can be deleted in one call by passing their ids.
     */
    public abstract void deleteFilters(final Context context, int addressId, ArrayList<Integer> filterIds, final OnResponse<BaseResponse> listener);

    public abstract void addFilter(final Context context, int addressId, final UserDefinedRuleModel ruleModel, final OnResponse<BaseResponse> listener);

    public abstract void editFilter(final Context context, int addressId, int ruleId, final UserDefinedRuleModel ruleModel, final OnResponse<BaseResponse> listener);

    /**
     * Moves a single rule, given by ruleId, to newPriority.
     */
    public abstract void editFilterPriority(final Context context, int addressId, int ruleId, int newPriority, final OnResponse<BaseResponse> listener);
}
