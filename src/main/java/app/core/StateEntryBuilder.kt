package app.core

import androidx.navigation.NavOptions

/**
 * Configures one action of a destination: its target, the arguments it passes by default and
 * its navigation options.
 */
class StateEntryBuilder {
    var destinationId: Int = 0

    val defaultArguments = mutableMapOf<String, Any?>()

    var navOptions: NavOptions? = null
}
