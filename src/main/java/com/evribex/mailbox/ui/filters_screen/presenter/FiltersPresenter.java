/*
 * Declares what the filters screen asks of its presenter: loading filter pages, deleting,
 * reprioritising, and reading and switching the auto-scan rule.
 */
package com.evribex.mailbox.ui.filters_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.model.FilterModel;

import java.util.ArrayList;

public abstract class FiltersPresenter extends BasePresenter{
    public abstract void getFilters(Context context, int userCodeNum, int page);
    public abstract void deleteFilters(Context context, int userCodeNum, ArrayList<Integer> filtersId);
    public abstract void editFilterPriority(Context context, int userCodeNum, int filterId, int newFilterPriority);
    public abstract void initializeAutoScanFilter(Context context, int userCodeNum);
    public abstract void editAutoScanFilter(Context context, Boolean activateRule, int userCodeNum);
    /**
     * The implementation calls this on each loaded page before display.
     */
    protected abstract void removeAutoScanForAllFilter(ArrayList<FilterModel> filterModels);

}
