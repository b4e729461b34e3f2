/*
 * Supplies the DatabaseProvider by delegating to DatabaseProvider.getInstance with the given
 * context.
 */
package de.rendavia.mticket.database

import android.annotation.SuppressLint
import android.content.Context

@Suppress("unused")
class DatabaseModule {

    @SuppressLint("BindingAdapterReturnTypeIssue")
    fun provideDatabaseProvider(context: Context): DatabaseProvider {
        return DatabaseProvider.getInstance(context)
    }
}
