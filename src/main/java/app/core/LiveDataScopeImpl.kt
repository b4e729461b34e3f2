/*
 * Emits values into a CoroutineLiveData by switching to the main thread, where LiveData values
 * must be set.
 */
package app.core

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveDataScope

internal class LiveDataScopeImpl<T>(private val target: CoroutineLiveData<T>, context: CoroutineContext) :
    LiveDataScope<T> {
    @SuppressLint("NullSafeMutableLiveData")
    override suspend fun emit(value: T) {
        withContext(context) {
            // Detaches any source added earlier before the value is set directly.
            target.clearSource()
            target.value = value
        }
    }

    // ensure main thread context
    private val context = context + Dispatchers.Main.immediate
}
