/*
 * Injects an object by finding the injector factory registered for its exact runtime class and
 * applying it to that object.
 */
package app.core

import android.content.Context
import dagger.android.AndroidInjector

object AndroidInjectorHelper {
    @JvmStatic
    fun inject(context: Context, instance: Any) {
        val l = CiboInitializer.getInstance(context).state.injectors
        // The lookup uses the concrete class only, so a subclass without its own entry fails here
        // with its class name.
        val factory = checkNotNull(l[instance.javaClass]) { "No injector factory bound for ${instance.javaClass.name}" }.get() as AndroidInjector.Factory<Any>
        factory.create(instance).inject(instance)
    }

}
