package com.evribex.mailbox.Interfaces;

import com.evribex.mailbox.model.model.MethodModel;

public interface OnMethodSelectedListener {
    /**
     * The user picked a shipping method.
     */
    void onMethodSelectedListener(MethodModel method);
}
