/*
 * Turns server error responses into user-facing reactions and handles signing out.
 * handleGeneralErrorResponse branches on the response status, then on the first error's code. The
 * result is a force-update dialog, a maintenance screen, a toast, a generic dialog or a forced
 * logout. logout calls the server and falls back to forceLogout on error. Both paths use
 * clearUserData, which cancels notifications, clears NetworkManager state and wipes preferences
 * except the last user name. forceLogout then opens IntroActivity in a fresh task.
 */
package com.evribex.mailbox.bases;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.DeviceModel;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity;
import com.evribex.mailbox.utils.UpdateUtils;

public class BasePresenter {

    /**
     * A null response, an unlisted status, or status 0 with no errors all end in the generic
     * dialog. Only the first error is examined; for example, status 0 with codes [14, 15] shows
     * just the item-not-found toast.
     */
    protected void handleGeneralErrorResponse(Context context, ErrorResponse error) {
        if (error != null) {
            switch (error.getStatus()) {
                case 2:
                    UpdateUtils.showForceUpdateDialog(context);
                    break;
                case 0:
                    if (error.getErrors() != null && error.getErrors().size() > 0) {
                        ErrorModel errorModel = error.getErrors().get(0);
                        // Codes 2, 6, 12 and 32 clear the session and return to the intro screen.
                        // Codes 14, 15, 123 and 306 each show one toast string.
                        switch (errorModel.getCode()) {
                            case 2:
                            case 6:
                            case 12:
                            case 32:
                                forceLogout(context);
                                break;
                            case 14:
                                showToastMessage(context, R.string.error_item_not_found);
                                break;
                            case 15:
                                showToastMessage(context, R.string.error_unauthorized_access);
                                break;
                            case 123:
                                showToastMessage(context, R.string.consent_required);
                                break;
                            case 306:
                                showToastMessage(context, R.string.cannot_consolidate_one_item);
                                break;
                            default:
                                showGeneralErrorMessage(context);
                        }
                    } else {
                        showGeneralErrorMessage(context);
                    }
                    break;
                case 3:
                    UpdateUtils.startUnderMaintenanceActivity(context, error.getMessage());
                    break;
                default:
                    showGeneralErrorMessage(context);
            }
        } else {
            showGeneralErrorMessage(context);
        }
    }

    protected void showGeneralErrorMessage(Context context) {
        showErrorDialogWithTitle(context, "Something went wrong, please try again later.", "Error");
    }

    /**
     * The dialog cannot be cancelled, so only OK closes it. Any exception thrown while showing it
     * is caught and ignored, so a dialog that cannot be shown is simply dropped.
     */
    protected void showErrorDialogWithTitle(Context context, String errorMessage, String errorTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(errorMessage)
                .setTitle(errorTitle)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        try {
            builder.create().show();
        } catch (Exception ignore) {
        }

    }

    protected void showToastMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * The device id comes from the stored USER_DEVICE object and stays null when none is stored.
     * On a server error the listener is not called; forceLogout runs instead. With no connection
     * nothing is cleared. On success data is cleared before listener.onNext runs.
     */
    public static void logout(Context context, OnResponse<BaseResponse> listener){
        DeviceModel deviceModel = (DeviceModel) SharedPreferencesManager.instance.getPreferenceObject("USER_DEVICE", DeviceModel.class);
        Integer userDeviceId = null;
        if (deviceModel != null){
            userDeviceId = deviceModel.getId();
        }
        new UserInteractorImp().logout(context, userDeviceId, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                forceLogout(context);
            }

            @Override
            public void onNoInternetConnection() {
                listener.onNoInternetConnection();
            }

            @Override
            public void onNext(BaseResponse response) {
                clearUserData(context);
                listener.onNext(response);
            }
        });
    }

    protected static void forceLogout(Context context) {
        clearUserData(context);
        startLoginActivity(context);
    }

    /**
     * LAST_USER_NAME is read before clearAll and written back after it, so that name survives the
     * wipe. If the key was absent, an empty string is stored.
     */
    protected static void clearUserData(Context context) {
        clearNotificationsFromNotificationCenter(context);
        NetworkManager.getInstance(context).clear(context);
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.instance;
        String lastUserName = sharedPreferencesManager.getPreferenceString("LAST_USER_NAME", "");
        sharedPreferencesManager.clearAll();
        sharedPreferencesManager.setPreferenceString("LAST_USER_NAME", lastUserName);
    }

    private static void clearNotificationsFromNotificationCenter(Context context){
        NotificationManager nMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nMgr != null){
            nMgr.cancelAll();
        }
    }

    protected static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, IntroActivity.class);
        // CLEAR_TASK with NEW_TASK drops the existing back stack, so signed-in screens cannot be
        // reached with Back. NEW_TASK also allows starting from a non-activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
