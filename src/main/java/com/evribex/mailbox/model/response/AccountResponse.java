/*
 * Wraps the account that arrives under "data" on top of the fields inherited from BaseResponse;
 * the setter lets a caller replace the account after parsing.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.AccountModel;

public class AccountResponse extends BaseResponse {

    @SerializedName("data")
    AccountModel account;

    public AccountModel getAccount() {
        return account;
    }

    public void setAccount(AccountModel account) {
        this.account = account;
    }

}
