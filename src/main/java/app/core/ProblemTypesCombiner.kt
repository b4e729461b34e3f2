/*
 * Merges two item sets into their union, so shared items appear once.
 */
package app.core

import eos.DashboardItem

class ProblemTypesCombiner {
    operator fun invoke(first: Set<DashboardItem>, second: Set<DashboardItem>): Set<DashboardItem> =
        first + second
}
