/*
 * Holds the injected Android Context and declares no other members.
 */
package app.core

import android.content.Context
import javax.inject.Inject

class BillingShareUtils @Inject constructor(val context: Context)
