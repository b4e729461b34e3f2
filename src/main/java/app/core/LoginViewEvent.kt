package app.core

import android.os.Bundle
import de.rendavia.mticket.model.tconnect.TConnectServer

/** What the login screen asks its view model to do. */
sealed class LoginViewEvent {
    object InvalidateCustomer : LoginViewEvent()

    object ResetLoginState : LoginViewEvent()

    object InitializeCustomer : LoginViewEvent()

    class ForgotPassword(
        val username: String?,
        val preselectedTConnectServer: TConnectServer?,
        val multitenancyLoginCredentialsBundle: Bundle?,
    ) : LoginViewEvent()
}
