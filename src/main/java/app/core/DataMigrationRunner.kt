package app.core

import androidx.datastore.core.DataMigration

class DataMigrationRunner(
    private val migrations: List<DataMigration<Any?>>,
    private val actions: MutableList<suspend () -> Unit>
) {
    /**
     * Runs all migrations that should be applied to [initial] and returns the migrated data.
     *
     * The `cleanUp` action of each applied migration is added to [actions].
     */
    suspend fun run(initial: Any?): Any? {
        var data: Any? = initial
        // Order matters: each migration checks and transforms the output of the one before it.
        migrations.forEach { migration ->
            if (migration.shouldMigrate(data)) {
                // Cleanup is only queued here, before migrate runs, so it stays queued even if
                // migrate throws.
                actions += { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
