/*
 * A sealed set of navigation targets. Steps without parameters are singleton objects, while
 * journey options, permissions and required interactions are data classes carrying their
 * selection, permission list or interaction.
 */
package eos

import app.core.PermissionItem

/** A screen or step the dashboard asks its host to show. */
sealed class DashboardNavigation {
    object CheckInAborted : DashboardNavigation()

    object Login : DashboardNavigation()

    object BatteryOptimization : DashboardNavigation()

    object Onboarding : DashboardNavigation()

    data class JourneyOptions(val selection: JourneyOptionsSelection) : DashboardNavigation()

    data class Permissions(val permissions: List<PermissionItem>) : DashboardNavigation()

    data class RequiredInteraction(val interaction: RequiredInteractionCheck.Interaction) : DashboardNavigation()
}
