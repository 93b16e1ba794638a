/*
 * Wraps one private SharedPreferences file named "preferences" in typed getters and setters keyed
 * by the string constants below. Each setter commits through apply(), which writes in the
 * background, and returns this so calls can be chained. Objects are stored as Gson JSON, dates as
 * epoch milliseconds, and paging state under keys built from a caller-supplied prefix. clearAll
 * wipes the file but first reads a few entries and then writes them back. Encrypted strings pass
 * through EncryptionUtils and Base64 in both directions.
 */
package com.evribex.mailbox.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.evribex.mailbox.utils.EncryptionUtils;

import java.util.Date;

public class SharedPreferencesManager {
    public static final String AUTH_USER_EMAIL = "AUTH_USER_EMAIL";
    public static final String AUTH_USER_PASSWORD = "AUTH_USER_PASSWORD";

    public static final String LAST_IN_APP_REVIEW = "LAST_IN_APP_REVIEW ";
    public static final String LAST_IN_APP_Update = "LAST_IN_APP_Update ";
    public static final String TOKEN = "TOKEN";
    public static final String INBOX_FOLDER_ID = "INBOX_FOLDER_ID";
    public static final String MARK_NOTIFICATION_ID = "mark_notification_id";
    public static final String LAST_UPDATED_TIME = "LAST_UPDATED_TIME";
    public static final String LAST_USER_NAME = "LAST_USER_NAME";
    public static final String SHIPMENT_CART = "SHIPMENT_CART";
    public static final String IS_USER_SWITCHED = "IS_USER_SWITCHED";
    public static final String USER_CODE_NUM = "USER_CODE_NUM";
    public static final String BY_PASS_VALUE = "by_pass_value";
    public static final String USER_OBJECT = "USER_OBJECT";
    /**
     * Both constants hold the same text, so they read and write one and the same stored entry.
     */
    public static final String TWO_FACTOR_AUTH_COOKIE_HASHMAP = "TWO_FA_COOKIE_HASHMAP";
    public static final String TWO_FA_COOKIE_HASHMAP = "TWO_FA_COOKIE_HASHMAP";

    public static SharedPreferencesManager instance;
    private SharedPreferences sharedPreferences;
    public static final String USER_DEVICE = "USER_DEVICE";

    public static final String SETTING_BEACON = "SETTING_BEACON";

    public static final String SETTING_DOORBELL_API_KEY = "SETTING_DOORBELL_API_KEY"; // doorbell api key
    public static final String SETTING_DOORBELL_APP_ID = "SETTING_DOORBELL_APP_ID"; // doorbell app id

    private final String ENCRYPTION_KEY = "YOUR_16_CHAR_KEY";

    /**
     * Only the first call's Context is used to build the instance; later calls ignore their
     * argument and return the cached object.
     */
    public static SharedPreferencesManager getInstance(Context mContext) {
        if (instance == null)
            instance = new SharedPreferencesManager(mContext);

        return instance;
    }

    /**
     * The constructor is public, so objects built directly are separate from the cached singleton
     * but open the same named file.
     */
    public SharedPreferencesManager(Context mContext) {
        this.sharedPreferences = mContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * The preserved values must be read before the clear, because clear removes them too. A
     * missing LAST_IN_APP_REVIEW comes back as Date(0) and is written back as 0, and a missing
     * LAST_IN_APP_Update is restored as "0". A null email, password or cookie string passed to
     * putString leaves that key absent.
     */
    public SharedPreferencesManager clearAll() {
        Date lastInAppReview = getPreferenceDate(LAST_IN_APP_REVIEW);
        String appUpdate = getPreferenceString(LAST_IN_APP_Update, "0");
        String authUserEmail = getPreferenceString(AUTH_USER_EMAIL, null);
        String authUserPassword = getPreferenceString(AUTH_USER_PASSWORD, null);
        String twoFaCookies = getPreferenceString(TWO_FA_COOKIE_HASHMAP, null);

        // The clear and the later puts use separate editors applied in order on the same
        // SharedPreferences, so the restored entries land after the wipe.
        sharedPreferences.edit().clear().apply();

        setPreferenceString(LAST_IN_APP_Update, appUpdate);
        setPreferenceDate(LAST_IN_APP_REVIEW, lastInAppReview);
        setPreferenceString(AUTH_USER_EMAIL, authUserEmail);
        setPreferenceString(AUTH_USER_PASSWORD, authUserPassword);
        setPreferenceString(TWO_FA_COOKIE_HASHMAP, twoFaCookies);

        return this;
    }

    public void clear(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public SharedPreferencesManager setPreferenceString(String key, String val) {
        sharedPreferences.edit().putString(key, val).apply();
        return this;
    }

    public String getPreferenceString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public SharedPreferencesManager setPreferenceInt(String key, int val) {
        sharedPreferences.edit().putInt(key, val).apply();
        return this;
    }

    public int getPreferenceInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public SharedPreferencesManager setPreferenceBoolean(String key, boolean val) {
        sharedPreferences.edit().putBoolean(key, val).apply();
        return this;
    }

    public boolean getPreferenceBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Any object Gson can serialize is stored as a JSON string. getPreferenceObject returns null
     * for a missing key, and otherwise returns a value the caller must cast.
     */
    public SharedPreferencesManager setPreferenceObject(String key, Object val) {
        sharedPreferences.edit().putString(key, new Gson().toJson(val)).apply();
        return this;
    }

    public Object getPreferenceObject(String key, Class tClass) {
        String json = sharedPreferences.getString(key, null);
        if (json == null) return null;
        return new Gson().fromJson(json, tClass);
    }

    /**
     * Each position gets its own key: prefix "inbox" at position 2 is stored as "inbox_2".
     */
    public SharedPreferencesManager setETag(String prefix, int position, String eTag) {
        return setPreferenceString(prefix + "_" + position, eTag);
    }

    public String getETag(String prefix, int position) {
        return getPreferenceString(prefix + "_" + position, null);
    }

    public SharedPreferencesManager setLastSeenId(String prefix, String lastSeenItemId) {
        return setPreferenceString(prefix, lastSeenItemId);
    }

    public String getLastSeenId(String prefix) {
        return getPreferenceString(prefix, null);
    }

    /**
     * The "_requested" suffix keeps this value apart from the one setLastSeenId stores under the
     * bare prefix.
     */
    public SharedPreferencesManager setLastSeenIdRequested(String prefix, String lastSeenItemId) {
        return setPreferenceString(prefix + "_requested", lastSeenItemId);
    }

    public String getLastSeenIdRequested(String prefix) {
        return getPreferenceString(prefix + "_requested", null);
    }

    /**
     * Returns -1 when no page has been saved for this prefix.
     */
    public int getLastPage(String prefix) {
        return getPreferenceInt(prefix + "_LAST_PAGE", -1);
    }

    public SharedPreferencesManager setLastPage(String prefix, int page) {
        return setPreferenceInt(prefix + "_LAST_PAGE", page);
    }

    /**
     * The date must be non-null, because getTime() is called on it directly. Only the millisecond
     * timestamp is kept.
     */
    public SharedPreferencesManager setPreferenceDate(String key, Date date) {
        sharedPreferences.edit().putLong(key, date.getTime()).apply();
        return this;
    }

    /**
     * A missing key yields Date(0), the epoch, never null.
     */
    public Date getPreferenceDate(String key) {
        long time = sharedPreferences.getLong(key, 0);
        return new Date(time);
    }

    /**
     * Encrypts with a key derived from ENCRYPTION_KEY and then Base64-encodes the result. Any
     * exception is swallowed, so on failure nothing is written and the caller gets no signal.
     */
    public void setPreferenceEncryptedString(String key, String val){
        try {
            String encodedString = Base64.encodeToString(EncryptionUtils.INSTANCE.encrypt(val, EncryptionUtils.INSTANCE.generateKey(ENCRYPTION_KEY)), Base64.DEFAULT);
            sharedPreferences.edit().putString(key, encodedString).apply();
        } catch (Exception e) {
        }
    }

    public String getPreferenceEncryptedString(String key, String defaultVal){
        String storedPreference = sharedPreferences.getString(key, defaultVal);

        // A missing key, or a stored value equal to defaultVal, returns defaultVal without trying
        // to decrypt. With a non-null default, a missing key returns that default from getString,
        // so it matches here.
        if((defaultVal == null && storedPreference == null) || storedPreference.equals(defaultVal)){
            return defaultVal;
        } else {
            try {
                // Reverses the Base64 encoding and encryption done by
                // setPreferenceEncryptedString. If decoding or decryption throws, defaultVal is
                // returned.
                byte[] encryptedData = Base64.decode(sharedPreferences.getString(key, defaultVal), Base64.DEFAULT);
                return EncryptionUtils.INSTANCE.decrypt(encryptedData, EncryptionUtils.INSTANCE.generateKey(ENCRYPTION_KEY));
            } catch (Exception e) {
                return defaultVal;
            }
        }
    }
}
