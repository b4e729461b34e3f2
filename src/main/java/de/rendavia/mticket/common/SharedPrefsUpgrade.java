/*
 * Migrates settings from an older SharedPreferences file into the current SharedPrefs store, then
 * deletes the old files. doPrefUpgrade looks for the older XML file under the app path's
 * shared_prefs folder. Only if that file exists does it read every entry and copy the recognized
 * ones to their MobileShopPrefKey counterparts with the matching typed save method. It then
 * removes that file and an even older one. PrefLabel maps enum constants to the raw keys used in
 * the old file.
 */
package de.rendavia.mticket.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.io.File;
import java.util.Map;

public class SharedPrefsUpgrade {

    private static final String TAG = "SharedPrefsUpgrade";

    private static final String OLD_SHARED_PREF_FILE = "mTicketPreferences";
    private static final String VERY_OLD_SHARED_PREF_FILE = "TickeosPreferences";

    private SharedPrefsUpgrade() {
        // utils to avoid initialization
    }

    /**
     * Deletes only a file that exists; a failed delete is only logged, not raised, so the upgrade
     * carries on.
     */
    private static void deleteFile(File file) {
        if (file != null && file.exists()) {
            if (!file.delete()) {
                LogCat.e(TAG, "Failed to delete old SharedPreferences File.");
            }
        }
    }

    public static void doPrefUpgrade(@NonNull Context context) {
        // The path is DeviceUtils.getAppPath plus folder and file name. The existence check is on
        // the file on disk rather than through the SharedPreferences API, so an absent file skips
        // the whole upgrade.
        File oldFilePrefFile = getFile(context, "/shared_prefs/", OLD_SHARED_PREF_FILE + ".xml");
        if (existsFile(oldFilePrefFile)) {
            LogCat.e(TAG, "PrefUpgradeRequired " + oldFilePrefFile.getPath() + " found");
            // Loads the old store by name and tests each entry against every label with
            // independent if checks. Each value is cast to the type its target key expects, so an
            // entry stored under another type would throw ClassCastException.
            for (Map.Entry<String, ?> entry : getOldReadableInstance(context).getAll().entrySet()) {
                String label = entry.getKey();
                LogCat.v(TAG, "upgrade Label: " + label);
                if (label.equals(PrefLabel.ANONYMOUS_TYPE.key)) {
                    SharedPrefs.saveString(context, MobileShopPrefKey.ANONYMOUS_TYPE, (String) entry.getValue());
                }
                if (label.equals(PrefLabel.CUSTOMER_LANGUAGE.key)) {
                    SharedPrefs.saveString(context, MobileShopPrefKey.CUSTOMER_LANGUAGE, (String) entry.getValue());
                }
                if (label.equals(PrefLabel.CUSTOMER_LOGIN_TIMESTAMP.key)) {
                    SharedPrefs.saveLong(context, MobileShopPrefKey.CUSTOMER_LOGIN_TIMESTAMP, (Long) entry.getValue());
                }
                if (label.equals(PrefLabel.CUSTOMER_PASSWORD.key)) {
                    SharedPrefs.saveString(context, MobileShopPrefKey.CUSTOMER_PASSWORD, (String) entry.getValue());
                }
                // The constant ending in CONFIRM_LOGGED_IN holds the raw key
                // confirm_stay_logged_in. So the value stored under confirm_stay_logged_in ends up
                // in CUSTOMER_CONFIRMED_PURCHASE, and the value stored under confirm_logged_in
                // goes to CHECKBOX_CONFIRM_PURCHASE.
                if (label.equals(PrefLabel.CUSTOMER_PURCHASE_CONFIRM_LOGGED_IN.key)) {
                    SharedPrefs.saveBoolean(context, MobileShopPrefKey.CUSTOMER_CONFIRMED_PURCHASE, (Boolean) entry.getValue());
                }
                if (label.equals(PrefLabel.CUSTOMER_PURCHASE_CONFIRM_STAY_LOGGED_IN.key)) {
                    SharedPrefs.saveBoolean(context, MobileShopPrefKey.CHECKBOX_CONFIRM_PURCHASE, (Boolean) entry.getValue());
                }
                if (label.equals(PrefLabel.CUSTOMER_STAY_LOGGED_IN.key)) {
                    SharedPrefs.saveBoolean(context, MobileShopPrefKey.CHECKBOX_LOGIN, (Boolean) entry.getValue());
                }
                if (label.equals(PrefLabel.CUSTOMER_USERNAME.key)) {
                    SharedPrefs.saveString(context, MobileShopPrefKey.CUSTOMER_USERNAME, (String) entry.getValue());
                }
                if (label.equals(PrefLabel.DEFAULT_PAYMENT_METHOD_SETTABLE.key)) {
                    SharedPrefs.saveBoolean(context, MobileShopPrefKey.DEFAULT_PAYMENT_METHOD_SETTABLE, (Boolean) entry.getValue());
                }
                if (label.equals(PrefLabel.KEEP_CURRENT_TICKETS_SEC.key)) {
                    SharedPrefs.saveInteger(context, MobileShopPrefKey.KEEP_CURRENT_TICKETS_SEC, (Integer) entry.getValue());
                }
                if (label.equals(PrefLabel.KEEP_INVALID_TICKETS_SEC.key)) {
                    SharedPrefs.saveInteger(context, MobileShopPrefKey.KEEP_INVALID_TICKETS_SEC, (Integer) entry.getValue());
                }
                if (label.equals(PrefLabel.LAST_ACTIVE_TAB.key)) {
                    SharedPrefs.saveString(context, MobileShopPrefKey.LAST_ACTIVE_TAB, (String) entry.getValue());
                }
                if (label.equals(PrefLabel.LAST_ACTIVE_PRODUCT_TAB.key)) {
                    SharedPrefs.saveString(context, MobileShopPrefKey.LAST_ACTIVE_PRODUCT_TAB, (String) entry.getValue());
                }
                if (label.equals(PrefLabel.LAST_MANIFEST_SYNC.key)) {
                    SharedPrefs.saveLong(context, MobileShopPrefKey.LAST_MANIFEST_SYNC, (Long) entry.getValue());
                }
                // The old product-sync time is written to LAST_MANIFEST_SYNC too. If both the
                // manifest and product labels are present, whichever entry the map yields later
                // wins.
                if (label.equals(PrefLabel.LAST_PRODUCT_SYNC.key)) {
                    SharedPrefs.saveLong(context, MobileShopPrefKey.LAST_MANIFEST_SYNC, (Long) entry.getValue());
                }
                if (label.equals(PrefLabel.LAST_TICKET_SYNC.key)) {
                    SharedPrefs.saveLong(context, MobileShopPrefKey.LAST_TICKET_SYNC, (Long) entry.getValue());
                }
                if (label.equals(PrefLabel.SHOW_VALIDITY_HINT.key)) {
                    SharedPrefs.saveBoolean(context, MobileShopPrefKey.SHOW_VALIDITY_HINT, (Boolean) entry.getValue());
                }
                if (label.equals(PrefLabel.TICKEOS_INSTANCE.key)) {
                    SharedPrefs.saveString(context, MobileShopPrefKey.TICKEOS_INSTANCE, (String) entry.getValue());
                }
            }
            // Runs only after the loop, so the old store stays intact while its entries are read.
            // The very old file is removed even though none of its values are migrated.
            deleteFile(oldFilePrefFile);
            // delete outdated file too
            deleteFile(getFile(context, "/shared_prefs/", VERY_OLD_SHARED_PREF_FILE + ".xml"));
        }
    }

    private static boolean existsFile(File file) {
        return file != null && file.exists();
    }

    /**
     * Joins the strings directly, so dir must start and end with a separator, as "/shared_prefs/"
     * does.
     */
    private static File getFile(Context context, String dir, String name) {
        return new File(DeviceUtils.getAppPath(context) + dir + name);
    }

    /**
     * Opens the old store by its bare name, without the .xml suffix that getFile adds, in private
     * mode.
     */
    private static SharedPreferences getOldReadableInstance(@NonNull final Context context) {
        return context.getSharedPreferences(OLD_SHARED_PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Raw keys of the old preference file. Several constants, such as the collapsed-group ones,
     * PURCHASE_IN_PROGRESS and the confirm username and password, have no branch in doPrefUpgrade
     * and are never copied.
     */
    public enum PrefLabel {

        CUSTOMER_LANGUAGE("language"), TICKEOS_INSTANCE("tickeos_instance"),
        CUSTOMER_LOGIN_TIMESTAMP("login_timestamp"), CUSTOMER_LOGGED_IN("logged_in"),
        CUSTOMER_STAY_LOGGED_IN("stay_logged_in"), CUSTOMER_PURCHASE_CONFIRM_STAY_LOGGED_IN("confirm_logged_in"),
        CUSTOMER_PURCHASE_CONFIRM_LOGGED_IN("confirm_stay_logged_in"), CUSTOMER_USERNAME("username"),
        CUSTOMER_PASSWORD("password"), CUSTOMER_PURCHASE_CONFIRM_USERNAME("confirm_username"),
        CUSTOMER_PURCHASE_CONFIRM_PASSWORD("confirm_password"), LAST_TICKET_SYNC("last_ticket_sync"),
        LAST_PRODUCT_SYNC("last_product_sync"), LAST_MANIFEST_SYNC("last_manifest_sync"),
        LAST_ACTIVE_TAB("last_active_tab"), LAST_ACTIVE_PRODUCT_TAB("last_active_product_tab"),
        KEEP_INVALID_TICKETS_SEC("keep_invalid_tickets_in_seconds"), KEEP_CURRENT_TICKETS_SEC("keep_current_tickets_in_seconds"),
        COLLAPSED_SERVICE_GROUPS("collapsed_service_groups"), COLLAPSED_INFO_GROUPS("collapsed_info_groups"),
        COLLAPSED_PAYMENT_GROUPS("collapsed_payment_groups"), COLLAPSED_PRODUCT_GROUPS("collapsed_product_groups"),

        SHOW_VALIDITY_HINT("show_validity_hint"), PURCHASE_IN_PROGRESS("purchase_in_progress"),
        ANONYMOUS_TYPE("anonymous_type"),
        DEFAULT_PAYMENT_METHOD_SETTABLE("default_payment_method_settable");


        /**
         * Compared with each old entry's key in doPrefUpgrade; it is package-private, so that
         * method reads it directly.
         */
        String key;

        PrefLabel(String key) {
            this.key = key;
        }
    }

}
