package app.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates the binding with [factory] on the first read and keeps it until the owner from
 * [lifecycleOwner] is destroyed, so a later view gets a new binding.
 */
class FragmentViewBindingDelegate<T : Any>(
    private val lifecycleOwner: () -> LifecycleOwner,
    private val factory: () -> T,
) : ReadOnlyProperty<Any, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = lifecycleOwner().lifecycle
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) { "cannot create binding after destroy" }
        val created = factory()
        binding = created
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return created
    }
}
