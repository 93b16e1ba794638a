/*
 * Abstract alias presenter. Adding needs the owner's user code number and an address type, while
 * updating identifies the alias by id alone.
 */
package com.evribex.mailbox.ui.add_user_alias_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class AddUserAliasPresenter extends BasePresenter {
    public abstract void addAlias(Integer userCodeNum,Integer addressType,Integer title, String firstName,String middleName,String lastName);
    public abstract void updateAlias(Integer id,Integer title, String firstName,String middleName,String lastName);
}
