/*
 * Callbacks for a filter list: it shows filters with a total count, messages and progress, and
 * removes filters given as a list of Integer values.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.FilterModel;

import java.util.ArrayList;

public interface FiltersView {
    void showToastMessage(int resource);

    void showFilters(ArrayList<FilterModel> filters, int total);

    void showDeleteFilterSuccessMessage(int resource);

    void showProgress(boolean show);

    void deleteFilters(ArrayList<Integer> integers);
}
