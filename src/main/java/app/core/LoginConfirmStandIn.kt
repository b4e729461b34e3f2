package app.core

/**
 * Stand-in for the sign-in service's login confirmation: that service is not rebuilt here, so a
 * login whose tokens were exchanged needs no further confirmation by the user.
 */
internal class LoginConfirmStandIn : LoginConfirmUseCase {
    override suspend fun execute() {
    }
}
