package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the tenant that the user chose to use instead of the backend's one.
 */
class CustomTenantHelper(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(CustomTenantHelper::class.java.name, Context.MODE_PRIVATE)
}
