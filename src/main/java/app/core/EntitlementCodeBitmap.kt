/*
 * Sealed states of an entitlement code image: empty, unavailable, a countdown to an instant, or a
 * barcode with nullable bitmap and error.
 */
package app.core

import android.graphics.Bitmap
import java.time.Instant
import kotlin.time.Duration

sealed class EntitlementCodeBitmap {
    data object Empty : EntitlementCodeBitmap()

    data object Unavailable : EntitlementCodeBitmap()

    data class Countdown(val availableAt: Instant, val duration: Duration) : EntitlementCodeBitmap()

    data class Barcode(val bitmap: Bitmap?, val error: Throwable?) : EntitlementCodeBitmap()
}
