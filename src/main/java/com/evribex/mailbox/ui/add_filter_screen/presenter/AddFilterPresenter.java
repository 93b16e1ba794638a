/*
 * Declares the presenter contract for the add-filter screen: loading mail items by query, excluded
 * ids and offset, and creating or editing a user-defined rule.
 */
package com.evribex.mailbox.ui.add_filter_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;

import java.util.ArrayList;

abstract public class AddFilterPresenter extends BasePresenter {

    public abstract void loadItems(String query, ArrayList<Integer> Excluded, int offset);

    public abstract void createFilter(int selectedCategoryId, UserDefinedRuleModel model);

    /**
     * Editing needs both the target folder id and the id of the existing filter, unlike creation.
     */
    public abstract void editFilter(int selectedFolderId, int filterId, UserDefinedRuleModel model);
}
