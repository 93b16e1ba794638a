/*
 * Pairs a store id with a full SignUpAccountModel object for serialization.
 */
package com.evribex.mailbox.model.model.wrapper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evribex.mailbox.model.model.SignUpAccountModel

data class CreateActiveAccountWrapper(@Expose
                                      val storeId: Int,
                                      @SerializedName("signup_account_id")
                                      val signUpAccount: SignUpAccountModel)
