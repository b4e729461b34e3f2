/*
 * Enumerates the two calculation type constants, BESTPRICE and XIXO.
 */
package app.core

enum class CalculationType {
    BESTPRICE,
    XIXO
}
