/*
 * Builds the request body for email notification preferences. The constructor takes seven flags
 * and wraps them in a nested NotificationSettings, so Gson writes them as one object under the
 * "email_notification_setting" key, using snake_case field names.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailNotificationSettingsModel implements Serializable {
    @SerializedName("email_notification_setting")
    NotificationSettings emailNotificationSetting;

    /**
     * Arguments are passed through by position, in the same order NotificationSettings takes them,
     * so swapping two Booleans here changes which JSON field gets each value.
     */
    public EmailNotificationSettingsModel(Boolean newMail, Boolean newMailExterior, Boolean openScan, Boolean openScanExterior, Boolean openScanPdf, Boolean forward, Boolean billing) {
        emailNotificationSetting = new NotificationSettings(newMail, newMailExterior, openScan, openScanExterior, openScanPdf, forward, billing);
    }

    static class NotificationSettings implements Serializable {

        /**
         * Fields are boxed Booleans, so a caller may pass null; a default Gson leaves a null field
         * out of the JSON.
         */
        @SerializedName("new_mail")
        Boolean newMail;
        @SerializedName("new_mail_exterior")
        Boolean newMailExterior;
        @SerializedName("open_scan")
        Boolean openScan;
        @SerializedName("open_scan_exterior")
        Boolean openScanExterior;
        @SerializedName("open_scan_pdf")
        Boolean openScanPdf;
        @SerializedName("forward")
        Boolean forward;
        @SerializedName("billing")
        Boolean billing;

        public NotificationSettings(Boolean newMail, Boolean newMailExterior, Boolean openScan, Boolean openScanExterior, Boolean openScanPdf, Boolean forward, Boolean billing) {
            this.newMail = newMail;
            this.newMailExterior = newMailExterior;
            this.openScan = openScan;
            this.openScanExterior = openScanExterior;
            this.openScanPdf = openScanPdf;
            this.forward = forward;
            this.billing = billing;
        }
    }
}
