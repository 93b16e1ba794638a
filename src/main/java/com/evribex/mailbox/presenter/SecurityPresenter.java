/*
 * Sets out the actions of the security screen: changing the password, enabling the save button as
 * fields change, and asking for a reset email.
 */
package com.evribex.mailbox.presenter;

public abstract class SecurityPresenter extends BasePresenter {
    public abstract void onChangePasswordClicked(String oldPassword, String password, String confirmPassword);
    public abstract void onTextChanged(String oldPassword, String password, String confirmPassword);
    public abstract void onForgotPassword();
}
