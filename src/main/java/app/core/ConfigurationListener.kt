/*
 * A single-method interface, so a lambda can implement it; onConfigurationChanged takes no
 * arguments and returns nothing.
 */
package app.core

fun interface ConfigurationListener {
    fun onConfigurationChanged()
}
