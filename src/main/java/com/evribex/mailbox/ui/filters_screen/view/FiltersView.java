/*
 * Lets the filters presenter update the screen without depending on the fragment.
 */
package com.evribex.mailbox.ui.filters_screen.view;

import com.evribex.mailbox.model.model.FilterModel;

import java.util.ArrayList;

public interface FiltersView {
    void showFilters(ArrayList<FilterModel> filterModels, int page);

    /**
     * Receives filter ids, not positions, from FiltersPresenterImp.
     */
    void deleteFilters(ArrayList<Integer> filtersPosition);

    void showDeleteFilterSuccessMessage(int filterId);

    void showToastMessage(int message);

    void showProgress(boolean show);

    void initAutoScanSwitch(Boolean activated);
}
