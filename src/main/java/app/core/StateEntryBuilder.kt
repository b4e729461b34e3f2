/*
 * Mutable holder of a navigation destination id, default arguments and options.
 */
package app.core

import androidx.navigation.NavOptions

class StateEntryBuilder {
    var destinationId: Int = 0

    val defaultArguments = mutableMapOf<String, Any?>()

    var navOptions: NavOptions? = null
}
