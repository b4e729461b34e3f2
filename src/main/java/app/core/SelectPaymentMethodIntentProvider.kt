/*
 * Declares provide, which returns an Intent built by each implementation.
 */
package app.core

import android.content.Intent

interface SelectPaymentMethodIntentProvider {
    fun provide(): Intent
}
