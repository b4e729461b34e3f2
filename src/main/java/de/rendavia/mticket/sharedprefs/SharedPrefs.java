/*
 * Stores app settings as encrypted strings in one private preference file, keyed by
 * MobileShopPrefKey. Each typed save turns its value into text with String.valueOf and passes it
 * to saveString, which encrypts it with a key built from the context and the entry name. Each
 * typed read goes through readString and parses the decrypted text. Writes use commit, so they
 * finish before the call returns. A null context makes reads return the given default and makes
 * writes log an error and store nothing.
 */
package de.rendavia.mticket.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.crypto.Crypto;
import de.rendavia.mticket.crypto.PrefsCryptoKey;

public class SharedPrefs {
    private static final String TAG = "SharedPrefs";

    private static String mFilename = "mTicketPrefs";
    private static final int MODE = Context.MODE_PRIVATE;

    static SharedPreferences getReadableInstance(@NonNull Context context) {
        return context.getSharedPreferences(mFilename, MODE);
    }

    private static SharedPreferences.Editor getWritableInstance(@NonNull Context context) {
        return getReadableInstance(context).edit();
    }

    public static boolean contains(Context context, MobileShopPrefKey key) {
        return (context != null && getReadableInstance(context).contains(key.getKey()));
    }

    public static boolean readBoolean(Context context, MobileShopPrefKey key, boolean defaultValue) {
        // Boolean.parseBoolean yields true only for "true" in any letter case, so a "null" stored
        // by saveBoolean(null) reads back as false, not as the default.
        return Boolean.parseBoolean(readString(context, key, String.valueOf(defaultValue)));
    }

    public static Float readFloat(Context context, MobileShopPrefKey key, float defaultValue) {
        Float value = defaultValue;
        String result = readString(context, key, String.valueOf(defaultValue));
        try {
            // Text that does not parse, such as "null" saved from a null Float, falls back to
            // defaultValue.
            value = Float.valueOf(result);
        } catch (NumberFormatException e) {
            // Do nothing
        }
        return value;
    }

    public static Integer readInteger(Context context, MobileShopPrefKey key, int defaultValue) {
        Integer value = defaultValue;
        String result = readString(context, key, String.valueOf(defaultValue));
        try {
            // A stored value that is not a valid integer, such as "2.5", leaves defaultValue in
            // place.
            value = Integer.valueOf(result);
        } catch (NumberFormatException e) {
            // Do nothing
        }
        return value;
    }

    public static Long readLong(Context context, MobileShopPrefKey key, long defaultValue) {
        // There is no catch here, so text that is not a valid long makes Long.valueOf throw
        // NumberFormatException to the caller.
        return Long.valueOf(readString(context, key, String.valueOf(defaultValue)));
    }

    public static String readString(Context context, MobileShopPrefKey key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        } else {
            String result = getReadableInstance(context).getString(key.getKey(), defaultValue);
            // For an absent key, getString hands back defaultValue itself, so this check skips
            // decryption and returns the default. The comparison is made against the stored
            // encrypted text, not the decrypted value.
            if (result != null && !result.equals(defaultValue)) {
                return decrypt(context, result, key.getKey());
            }
            return defaultValue;
        }
    }

    public static void removeChangedListener(@NonNull Context context,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getReadableInstance(context).unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static void removeValue(Context context, MobileShopPrefKey key) {
        if (context != null) {
            getWritableInstance(context).remove(key.getKey()).commit();
        } else {
            LogCat.e(TAG, "removeValue called with context == null");
        }
    }

    public static void saveBoolean(Context context, MobileShopPrefKey key, Boolean bool) {
        saveString(context, key, String.valueOf(bool));
    }

    public static void saveFloat(Context context, MobileShopPrefKey key, Float floatValue) {
        saveString(context, key, String.valueOf(floatValue));
    }

    public static void saveInteger(Context context, MobileShopPrefKey key, Integer integer) {
        saveString(context, key, String.valueOf(integer));
    }

    public static void saveLong(Context context, MobileShopPrefKey key, Long longValue) {
        saveString(context, key, String.valueOf(longValue));
    }

    public static void saveString(Context context, MobileShopPrefKey key, String value) {
        if (context != null) {
            String encryptValue = encrypt(context, value, key.getKey());
            // commit writes synchronously, so a read made right after this call sees the new
            // value.
            getWritableInstance(context).putString(key.getKey(), encryptValue).commit();
        } else {
            LogCat.e(TAG, "saveString called with context == null");
        }
    }

    public static void setChangedListener(@NonNull Context context,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getReadableInstance(context).registerOnSharedPreferenceChangeListener(listener);
    }

    private static String encrypt(Context context, String text, String keyId) {
        // A new PrefsCryptoKey is built on every call from the context and the entry name, so
        // encrypt and decrypt for the same entry use the same key id.
        PrefsCryptoKey key = new PrefsCryptoKey(context, keyId);
        return Crypto.encrypt(text, key);
    }

    private static String decrypt(Context context, String text, String keyId) {
        PrefsCryptoKey key = new PrefsCryptoKey(context, keyId);
        return Crypto.decrypt(text, key);
    }
}
