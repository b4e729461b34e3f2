/*
 * Holds a list of DataStore migrations and runs them through DataMigrationInitializer against the
 * initializer API passed to invoke.
 */
package app.core

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi

internal class MigrationInitializerCoroutine(
    private val migrations: List<DataMigration<Any>>,
) {
    suspend fun invoke(api: InitializerApi<Any>) {
        DataMigrationInitializer.runMigrations(migrations, api)
    }
}
