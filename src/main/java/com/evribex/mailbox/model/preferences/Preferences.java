/*
 * Wraps the app's private SharedPreferences file "preferences" with typed getters and setters;
 * setters return this so writes can be chained. Helper methods derive keys by adding suffixes to a
 * base key, such as page-specific ETags and last-page markers. Objects are stored as Gson JSON
 * strings and dates as epoch milliseconds. Encrypted strings go through EncryptionUtils with a key
 * made from a constant and are kept as Base64 text. All writes use apply, so memory updates at
 * once and disk later.
 */
package com.evribex.mailbox.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.evribex.mailbox.utils.EncryptionUtils;

import java.util.Date;

public class Preferences {
    public static final String TOKEN = "TOKEN";
    public static final String LAST_UPDATED_TIME = "LAST_UPDATED_TIME";
    public static final String SETTING_BEACON = "SETTING_BEACON";
    public static final String USER_DEVICE = "USER_DEVICE";
    public static final String USER_OBJECT = "USER_OBJECT";
    public static final String LAST_USER_NAME = "LAST_USER_NAME";
    public static final String AUTH_USER_EMAIL = "AUTH_USER_EMAIL";
    public static final String AUTH_USER_PASSWORD = "AUTH_USER_PASSWORD";
    public static final String SETTING_DOORBELL_API_KEY = "SETTING_DOORBELL_API_KEY";
    public static final String SETTING_DOORBELL_APP_ID = "SETTING_DOORBELL_APP_ID";
    public static final String INBOX_FOLDER_ID = "INBOX_FOLDER_ID";
    public static final String LAST_IN_APP_REVIEW = "LAST_IN_APP_REVIEW ";
    public static final String LAST_IN_APP_Update = "LAST_IN_APP_Update ";
    /**
     * Passed to EncryptionUtils.generateKey on every encrypted read and write; changing it makes
     * earlier stored encrypted values fail to decrypt, and reads then return the default.
     */
    private final String ENCRYPTION_KEY = "YOUR_16_CHAR_KEY";
    private SharedPreferences sharedPreferences;

    public Preferences(Context context) {

        this.sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * Clears all preferences but keeps the in-app review/update markers and the stored credentials.
     */
    public Preferences clearAll() {
        // Values are read before clear() because clear wipes them; absent entries come back as
        // Date(0), "0" or null.
        Date lastInAppReview = getPreferenceDate(LAST_IN_APP_REVIEW);
        String appUpdate = getPreferenceString(LAST_IN_APP_Update, "0");
        String email = getPreferenceString(AUTH_USER_EMAIL, null);
        String password = getPreferenceString(AUTH_USER_PASSWORD, null);
        sharedPreferences.edit().clear().apply();
        setPreferenceString(LAST_IN_APP_Update, appUpdate);
        setPreferenceDate(LAST_IN_APP_REVIEW, lastInAppReview);
        // putString with null removes the key, so absent credentials stay absent; the review date,
        // however, is always written back, as 0 when it was missing.
        setPreferenceString(AUTH_USER_EMAIL, email);
        setPreferenceString(AUTH_USER_PASSWORD, password);
        return this;
    }

    public void clear(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public Preferences setPreferenceString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
        return this;
    }

    public String getPreferenceString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public Preferences setPreferenceInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
        return this;
    }

    public int getPreferenceInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public Preferences setPreferenceBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public boolean getPreferenceBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public Preferences setPreferenceObject(String key, Object value) {
        sharedPreferences.edit().putString(key, new Gson().toJson(value)).apply();
        return this;
    }

    /**
     * Returns null when nothing is stored; otherwise Gson builds an instance of cls, and the
     * caller must cast the Object result.
     */
    public Object getPreferenceObject(String key, Class cls) {
        String result = sharedPreferences.getString(key, null);
        if (result == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(result, cls);
    }

    /**
     * The key is the base key plus "_" and the page, e.g. key "inbox" and page 2 give "inbox_2",
     * so each page keeps its own value.
     */
    public Preferences setETag(String key, int page, String value) {
        return setPreferenceString(key + "_" + page, value);
    }

    public String getETag(String key, int page) {
        return getPreferenceString(key + "_" + page, null);
    }

    public Preferences setLastSeenId(String key, String value) {
        return setPreferenceString(key, value);
    }

    public String getLastSeenId(String key) {
        return getPreferenceString(key, null);
    }

    public Preferences setLastSeenIdRequested(String key, String value) {
        return setPreferenceString(key + "_requested", value);
    }

    public String getLastSeenIdRequested(String key) {
        return getPreferenceString(key + "_requested", null);
    }

    /**
     * Returns -1 when no last page was saved for this key.
     */
    public int getLastPage(String key) {
        return getPreferenceInt(key + "_LAST_PAGE", -1);
    }

    public Preferences setLastPage(String key, int page) {
        return setPreferenceInt(key + "_LAST_PAGE", page);
    }

    /**
     * date must be non-null, since getTime is called on it.
     */
    public Preferences setPreferenceDate(String key, Date date) {
        sharedPreferences.edit().putLong(key, date.getTime()).apply();
        return this;
    }

    /**
     * A missing key yields 0, so callers get the epoch date rather than null.
     */
    public Date getPreferenceDate(String key) {
        long dateLong = sharedPreferences.getLong(key, 0);
        return new Date(dateLong);
    }

    /**
     * Any exception during encryption is caught and nothing is written, so an earlier stored value
     * for the key remains.
     */
    public void setPreferenceEncryptedString(String key, String value) {
        try {
            byte[] encrytedMsg = EncryptionUtils.encrypt(value, EncryptionUtils.generateKey(ENCRYPTION_KEY));
            String encrypted = Base64.encodeToString(encrytedMsg, Base64.DEFAULT);
            sharedPreferences.edit().putString(key, encrypted).apply();
        } catch (Exception e) {
        }
    }

    public String getPreferenceEncryptedString(String key, String defaultValue) {
        String sharedPreferencesEncrypted = sharedPreferences.getString(key, defaultValue);
        // Returns the default without decrypting when the key is absent: then the read value
        // equals the default, or both are null. With a null default and a stored value, both tests
        // are false and decryption runs.
        if (defaultValue == null && sharedPreferencesEncrypted == null || sharedPreferencesEncrypted.equals(defaultValue)) {
            return defaultValue;
        }
        try {
            return EncryptionUtils.decrypt(Base64.decode(sharedPreferences.getString(key, defaultValue), Base64.DEFAULT), EncryptionUtils.generateKey(ENCRYPTION_KEY));
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
