/*
 * Declares the home screen's presenter contract: loading the user and pages of folders, the
 * call-phone permission check, logout, the auto-scan filter toggle, and creating or updating a
 * push device.
 */
package com.evribex.mailbox.presenter;

import android.app.Activity;
import android.content.Context;

import com.evribex.mailbox.model.model.UserModel;

public abstract class HomeActivityPresenter extends BasePresenter {

    public abstract void onCreate(Context context);

    public abstract void getFolders(Context context, int page);

    public abstract UserModel getUser(Context context);

    public abstract boolean hasCallPermission(Activity activity);

    public abstract void logout(Context context);

    public abstract void editAutoScanFilter(Context context);

    /**
     * Protected because the implementation calls it itself from its own user-loading flow rather
     * than exposing it to the view.
     */
    protected abstract void initializeAutoScanFilter(Context context, int userId);

    public abstract void createDevice(Context context, String deviceTokenId);

    public abstract void updateDeviceToken(Context context, int deviceId, String deviceTokenId);


}
