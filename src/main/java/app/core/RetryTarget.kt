/*
 * Names what a retry is for; the only value is PRICE_REQUEST.
 */
package app.core

enum class RetryTarget {
    PRICE_REQUEST,
}
