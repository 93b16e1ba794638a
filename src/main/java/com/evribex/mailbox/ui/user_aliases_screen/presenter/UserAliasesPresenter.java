/*
 * Declares the two presenter actions for the alias screen: loading a page of aliases and
 * deactivating one alias.
 */
package com.evribex.mailbox.ui.user_aliases_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.model.UserAliasesModel;

public abstract class UserAliasesPresenter extends BasePresenter {

    public abstract void getUserAliases(int userCodeNum, int page);

    public abstract void deactivateAlias(UserAliasesModel aliasesModel);
}
