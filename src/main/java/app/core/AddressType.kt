/*
 * The two kinds of customer address, delivery and billing.
 */
package app.core

enum class AddressType {
    DELIVERY,
    BILLING,
}
