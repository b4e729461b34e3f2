/*
 * Three quick buy modes: NONE, REGISTERED or ANONYMOUS.
 */
package app.core

enum class QuickBuyType {
    NONE,
    REGISTERED,
    ANONYMOUS,
}
