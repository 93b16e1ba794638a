/*
 * Abstract presenter for a filters list: subclasses load a page of filters, change one filter's
 * priority, delete several filters by id, and prune a loaded filter list.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.model.model.FilterModel;

import java.util.ArrayList;

public abstract class FiltersPresenter extends BasePresenter{

    public abstract void getFilters(Context context, int userId, int page);

    public abstract void editFilterPriority(Context context, int userId, int filterId, int newPriority);

    public abstract void deleteFilters(Context context, int userId, ArrayList<Integer> filtersIds);

    protected abstract void removeAutoScanForAllFilter(ArrayList<FilterModel> filters);

}
