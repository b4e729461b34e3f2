/*
 * Supplies SharedPreferences by passing each request and its context to
 * SharedPrefs.getReadableInstance.
 */
package de.rendavia.mticket.sharedprefs

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPrefsModule provides dependencies related to `SharedPreferences`.
 */
class SharedPrefsModule {
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return SharedPrefs.getReadableInstance(context)
    }
}
