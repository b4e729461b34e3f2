/*
 * Injectable class whose only member is a three-value status enum.
 */
package app.core

import javax.inject.Inject

class TimeReferenceValidator @Inject constructor() {
    enum class Status {
        VALID,
        PRESUMED_VALID,
        INVALID,
    }
}
