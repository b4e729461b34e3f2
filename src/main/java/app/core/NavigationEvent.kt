package app.core

import android.os.Bundle
import de.rendavia.mticket.model.tconnect.TConnectServer

/** A screen to navigate to, with what it is opened with. */
sealed class NavigationEvent {
    class ToTConnectEnableScreen(
        val preselectedTConnectServer: TConnectServer?,
        val multitenancyLoginCredentialsBundle: Bundle?,
    ) : NavigationEvent()

    class ToResetPasswordOptionsViewScreen(
        val username: String?,
        val password: String,
    ) : NavigationEvent()

    class ToInformationOverlayScreen(val informationItems: InformationItems) : NavigationEvent()
}
