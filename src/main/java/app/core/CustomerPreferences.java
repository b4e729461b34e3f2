/*
 * Keeps a single customer session in SharedPreferences as a JSON string under one fixed key.
 * setSession encodes a CustomerDto and writes it, getSession reads and decodes it, and
 * clearSession removes the key. A new setSession overwrites the previous customer.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class CustomerPreferences implements SessionHolder {
    public final SharedPreferences sharedPrefs;
    public final Json _json;

    public CustomerPreferences(SharedPreferences sharedPrefs, Json _json) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        Intrinsics.checkNotNullParameter(_json, "json");
        this.sharedPrefs = sharedPrefs;
        this._json = _json;
    }

    @Override
    public final void setSession(CustomerDto customer) {
        Intrinsics.checkNotNullParameter(customer, "customer");
        SharedPreferences.Editor editorEdit = this.sharedPrefs.edit();
        Json json = this._json;
        json.getSerializersModule();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getSession that follows already sees the new value.
        editorEdit.putString("caGeeJuma3gaeTh", json.encodeToString(CustomerDto.Companion.serializer(), customer)).apply();
    }

    @Override
    public final CustomerDto getSession() {
        CustomerDto customer = null;
        Object decoded = null;
        // A missing key, whether never set or removed by clearSession, leaves string null, and
        // getSession then returns null.
        String string = this.sharedPrefs.getString("caGeeJuma3gaeTh", null);
        if (string != null) {
            Json json = this._json;
            try {
                decoded = json.decodeFromString(CustomerDto.Companion.serializer(), string);
            } catch (Exception e) {
                // Unreadable stored data counts as no customer.
            }
            customer = (CustomerDto) decoded;
        }
        return customer;
    }

    @Override
    public final void clearSession() {
        this.sharedPrefs.edit().remove("caGeeJuma3gaeTh").apply();
    }
}
