/*
 * Wraps one private SharedPreferences file with typed getters and setters keyed by SharedKey.id or
 * by a raw string. Doubles and arbitrary objects are stored as strings, so the matching getters
 * must parse them back. Every write is its own edit committed asynchronously with apply. One
 * instance per process is created through getInstance.
 */
package com.siemens.mobility.common.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.reflect.cast

class AdvancedSharedPreferences
/**
 * Private so that instances come only from getInstance.
 */
private constructor(context: Context, preferencesName: String) {
    private val mSharedPrefs: SharedPreferences =
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    fun clear() {
        mSharedPrefs.edit().clear().apply()
    }

    fun getBoolean(
        key: SharedKey,
        defaultValue: Boolean,
    ): Boolean {
        return mSharedPrefs.getBoolean(key.id, defaultValue)
    }

    fun getDouble(
        key: SharedKey,
        defaultValue: Double,
    ): Double {
        return try {
            // The default is turned into a string so that a missing key parses back to it; for
            // example, default 2.5 yields "2.5" and then 2.5. A stored string that is not a number
            // also falls back to the default.
            mSharedPrefs.getString(key.id, "$defaultValue")!!.toDouble()
        } catch (ignored: NumberFormatException) {
            defaultValue
        }
    }

    fun getFloat(
        key: SharedKey,
        defaultValue: Float,
    ): Float {
        return mSharedPrefs.getFloat(key.id, defaultValue)
    }

    fun getInt(
        key: SharedKey,
        defaultValue: Int,
    ): Int {
        return mSharedPrefs.getInt(key.id, defaultValue)
    }

    fun getLong(
        key: SharedKey,
        defaultValue: Long,
    ): Long {
        return mSharedPrefs.getLong(key.id, defaultValue)
    }

    fun <T : Any> getObject(
        key: SharedKey,
        cls: Class<T>,
    ): T? {
        // An absent key gives null without calling Gson; otherwise the stored JSON is parsed as
        // cls and cast to T.
        val objectString = mSharedPrefs.getString(key.id, null)
        return objectString?.let {
            (cls).kotlin.cast(Gson().fromJson(it, cls))
        }
    }

    fun getString(
        key: SharedKey,
        defaultValue: String?,
    ): String? {
        return mSharedPrefs.getString(key.id, defaultValue)
    }

    fun put(
        key: SharedKey,
        value: Boolean,
    ) {
        mSharedPrefs.edit().putBoolean(key.id, value).apply()
    }

    // Each key gets its own edit and apply, so removing three keys makes three separate writes.
    fun remove(vararg keys: SharedKey) {
        for (key in keys) {
            mSharedPrefs.edit().remove(key.id).apply()
        }
    }

    // The raw-string overloads here and below bypass SharedKey and use the given text directly as
    // the preference key.
    fun getInt(
        key: String,
        defaultValue: Int,
    ): Int {
        return mSharedPrefs.getInt(key, defaultValue)
    }

    fun put(
        key: SharedKey,
        value: Int,
    ) {
        mSharedPrefs.edit().putInt(key.id, value).apply()
    }

    fun put(
        key: String,
        value: Int,
    ) {
        mSharedPrefs.edit().putInt(key, value).apply()
    }

    fun remove(vararg keys: String) {
        for (key in keys) {
            mSharedPrefs.edit().remove(key).apply()
        }
    }

    fun put(
        key: SharedKey,
        value: Long,
    ) {
        mSharedPrefs.edit().putLong(key.id, value).apply()
    }

    fun put(
        key: SharedKey,
        value: Float,
    ) {
        mSharedPrefs.edit().putFloat(key.id, value).apply()
    }

    fun put(
        key: SharedKey,
        value: Double,
    ) {
        // Stored as its string form, for example 0.1 as "0.1", which getDouble parses back.
        mSharedPrefs.edit().putString(key.id, "$value").apply()
    }

    fun put(
        key: SharedKey,
        value: String?,
    ) {
        // On Android, putting a null string is equivalent to removing the key, so getString then
        // returns the caller's default.
        mSharedPrefs.edit().putString(key.id, value).apply()
    }

    // Kotlin picks the typed overloads above when the static type matches; anything else lands
    // here and is stored as the string Gson().toJson returns, for getObject to read.
    fun <T> put(
        key: SharedKey,
        value: T?,
    ) {
        mSharedPrefs.edit().putString(key.id, Gson().toJson(value)).apply()
    }

    companion object {
        @Volatile
        private var instance: AdvancedSharedPreferences? = null

        /**
         * The first call's context and preferences name fix the instance for the process; later
         * arguments are ignored. The volatile read plus the second check inside the lock keep
         * concurrent first calls from building two instances.
         */
        fun getInstance(
            context: Context,
            preferencesName: String,
        ): AdvancedSharedPreferences =
            instance ?: synchronized(this) {
                instance ?: AdvancedSharedPreferences(
                    context,
                    preferencesName,
                ).also {
                    instance = it
                }
            }
    }
}
