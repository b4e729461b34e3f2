/*
 * Passes reads and updates through to another Preferences DataStore, but marks each transform
 * result as frozen before the delegate stores it.
 */
package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class PreferenceDataStoreWrapper(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        return delegate.updateData { current ->
            transform(current)
                .also { (it as MutablePreferences).frozen.set(true) }
        }
    }

    override val data: Flow<Preferences>
        get() = delegate.data
}
