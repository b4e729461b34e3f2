package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The client configuration: every parameter is read from the stored preferences (its default when
 * none is stored) and fetch refreshes them from the backend.
 */
interface AppConfig {
    val getConfigChangedFlow: Flow<Unit>

    fun addObserver(onConfigurationChangedListener: ConfigurationListener)

    fun removeObserver(onConfigurationChangedListener: ConfigurationListener)

    suspend fun fetch(forced: Boolean)

    fun <T> readConfigParameter(configParameter: PreferenceSetting<T>): T

    operator fun <T> get(configParameter: PreferenceSetting<T>): T = readConfigParameter(configParameter)
}
