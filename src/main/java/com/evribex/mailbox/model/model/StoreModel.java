/*
 * Store profile as deserialized from JSON: brand and contact details, the main service site, int
 * flags, a mailbox alias id, business days with their shifts, and extra settings. Fields with
 * @SerializedName take that key. The rest use snake_case names, so under Gson's default naming the
 * field name itself is the JSON key. StoreBusinessDays holds lists of StoreBusinessShift, and
 * StoreExtraSettings pairs a settings id with a string value; all three classes expose only
 * getters.
 */
package com.evribex.mailbox.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreModel implements Serializable {

    private int id;

    private int brand_instore_id;
    private String last_name;
    private String business_name;
    private String logo_path;
    private ServiceSiteModel main_service_site;
    private String support_email;
    private String support_phone;
    private int display_shipment_rates;

    /**
     * Kept as a raw int that callers compare themselves, unlike free_trial_option, which is
     * exposed as a boolean.
     */
    @SerializedName("is_company_managed_location")
    private int isCompanyManagedLocation;

    @SerializedName("is_international")
    private int isInternational;

    private String website_link;
    private int free_trial_option;
    private int accept_international_customers;
    private Integer mailbox_address_alias_id;
    @SerializedName("notice_period")
    private String notice_period;

    private ArrayList<StoreBusinessDays> store_business_days;

    @SerializedName("store_extra_settings")
    private ArrayList<StoreExtraSettings> storeExtraSettings;

    public int getIsCompanyManagedLocation() {
        return isCompanyManagedLocation;
    }

    public void setIsCompanyManagedLocation(int isCompanyManagedLocation) {
        this.isCompanyManagedLocation = isCompanyManagedLocation;
    }

    public int getIsInternational() {
        return isInternational;
    }

    public void setIsInternational(int isInternational) {
        this.isInternational = isInternational;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBrand_instore_id() {
        return brand_instore_id;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public ServiceSiteModel getMain_service_site() {
        return main_service_site;
    }

    public void setMain_service_site(ServiceSiteModel main_service_site) {
        this.main_service_site = main_service_site;
    }

    public String getSupport_email() {
        return support_email;
    }

    public String getWebsite_link() {
        return website_link;
    }

    public String getSupport_phone() {
        return support_phone;
    }

    public int getDisplay_shipment_rates() {
        return display_shipment_rates;
    }

    /**
     * True only for 1; 0, 2 or a missing key (int default 0) all give false.
     */
    public boolean getFree_trial_option() {
        return free_trial_option == 1;
    }

    /**
     * Returns the stored list itself, not a copy, and null when the key was absent.
     */
    public ArrayList<StoreBusinessDays> getStore_business_days() {
        return store_business_days;
    }

    public ArrayList<StoreExtraSettings> getStoreExtraSettings() {
        return storeExtraSettings;
    }

    public int getAccept_international_customers() {
        return accept_international_customers;
    }

    public void setAccept_international_customers(int accept_international_customers) {
        this.accept_international_customers = accept_international_customers;
    }

    /**
     * A missing or null alias id is reported as 1, so callers always get a number. Example: JSON
     * without the key gives 1, and a value of 3 gives 3.
     */
    public int getMailbox_address_alias_id() {
        return mailbox_address_alias_id == null ? 1 : mailbox_address_alias_id;
    }

    public String getNotice_period() {
        return notice_period;
    }

    public void setNotice_period(String notice_period) {
        this.notice_period = notice_period;
    }

    /**
     * One day of the store schedule with its list of shifts.
     */
    public class StoreBusinessDays implements Serializable {

        @SerializedName("id")
        int id;

        @SerializedName("day")
        int day;

        @SerializedName("is_holiday")
        int isHoliday;

        @SerializedName("store_business_shifts")
        ArrayList<StoreBusinessShift> storeBusinessShifts;

        public int getId() {
            return id;
        }

        public int getDay() {
            return day;
        }

        /**
         * Only 1 marks a holiday; any other value reads as not a holiday.
         */
        public boolean isHoliday() {
            return isHoliday == 1;
        }

        public ArrayList<StoreBusinessShift> getStoreBusinessShifts() {
            return storeBusinessShifts;
        }
    }

    /**
     * Times are kept as the raw strings from JSON and are not parsed here.
     */
    public class StoreBusinessShift implements Serializable {

        @SerializedName("time_from")
        String timeFrom;

        @SerializedName("time_to")
        String timeTo;

        public String getTimeFrom() {
            return timeFrom;
        }

        public String getTimeTo() {
            return timeTo;
        }
    }

    /**
     * One extra setting, identified by appSettingsId; the value is text, and any parsing is left
     * to callers.
     */
    public class StoreExtraSettings implements Serializable {

        @SerializedName("app_settings_id")
        int appSettingsId;

        @SerializedName("setting_value")
        String settingValue;

        public int getAppSettingsId() {
            return appSettingsId;
        }

        public String getSettingValue() {
            return settingValue;
        }
    }
}
