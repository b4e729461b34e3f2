/*
 * Ways a product selection can proceed to checkout.
 */
package app.core

enum class ProductSelection {
    CONTINUE,
    QUICKCHECKOUT,
    ANONYMOUS
}
