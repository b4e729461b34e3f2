/*
 * Three accessors, each returning an int id used for navigation.
 */
package app.core

interface CustomerUiExternalNavIds {
    fun get(): Int

    fun paymentMethodsDestination(): Int

    fun connectionKeyDestination(): Int
}
