package app.core

import androidx.core.os.bundleOf
import androidx.navigation.NavAction
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

/**
 * DSL for constructing a new [NavDestination]
 */
open class NavDestinationBuilder<out D : NavDestination>(
    private val navigator: Navigator<out D>,
    val id: Int,
    val route: String?
) {
    var label: CharSequence? = null
    private val arguments = mutableMapOf<String, NavArgument>()
    private val deepLinks = mutableListOf<NavDeepLink>()
    private val actions = mutableMapOf<Int, NavAction>()

    /**
     * Adds an action to associate with the
     * destination. An action allows you to provide a navigation operation
     * from one destination to another. (i.e., it connects one destination
     * to another.).
     */
    fun addAction(actionId: Int, actionBuilder: StateEntryBuilder.() -> Unit) {
        val builder = StateEntryBuilder().apply(actionBuilder)
        val defaultArguments = builder.defaultArguments
        // Empty default arguments are stored as null, not an empty bundle. Reusing an actionId
        // replaces the earlier action.
        actions[actionId] = NavAction(
            builder.destinationId,
            builder.navOptions,
            if (defaultArguments.isEmpty()) null else bundleOf(*defaultArguments.toList().toTypedArray()),
        )
    }

    /**
     * @param argumentName name of the argument
     * @param argumentBuilder builder that configures the argument
     */
    fun addArgument(argumentName: String, argumentBuilder: NavArgumentBuilder.() -> Unit) {
        // Adding the same argument name again replaces the earlier argument.
        arguments[argumentName] = NavArgumentBuilder().apply(argumentBuilder).build()
    }

    /**
     * @return newly constructed NavDestination
     */
    open fun build(): D {
        return navigator.createDestination().also { destination ->
            route?.let { destination.route = it }
            // -1 means no id was given, so the id the navigator created is kept.
            if (id != -1) {
                destination.id = id
            }
            // Label is always copied, so a null label clears any label the navigator set.
            destination.label = label
            for ((argumentName, argument) in arguments) {
                destination.addArgument(argumentName, argument)
            }
            for (deepLink in deepLinks) {
                destination.addDeepLink(deepLink)
            }
            for ((actionId, action) in actions) {
                destination.putAction(actionId, action)
            }
        }
    }
}
