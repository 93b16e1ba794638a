/*
 * Maps "data" as a list of per-store setting rows; each row links an in-store id and an
 * app-settings id to a setting value held as a string.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandExtraSettingsResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    ArrayList<BrandExtraSettingsData> settings;

    public ArrayList<BrandExtraSettingsData> getSettings() {
        return settings;
    }

    public class BrandExtraSettingsData implements Serializable {

        @SerializedName("id")
        int id;

        @SerializedName("instore_id")
        int inStoreId;

        @SerializedName("app_settings_id")
        int appSettingsId;

        /**
         * Typed as String for every row, so a caller that needs a number or a boolean must parse
         * it.
         */
        @SerializedName("setting_value")
        String settingValue;

        public int getId() {
            return id;
        }

        public int getInStoreId() {
            return inStoreId;
        }

        public int getAppSettingsId() {
            return appSettingsId;
        }

        public String getSettingValue() {
            return settingValue;
        }
    }
}
