package app.core

internal class MigrationInitializerCoroutine(
    private val migrations: List<DataMigration<Any>>,
) {
    /**
     * Passes every migration to the shared runner with the same api.
     */
    suspend fun invoke(api: InitializerApi<Any>) {
        DataMigrationInitializer.runMigrations(migrations, api)
    }
}
