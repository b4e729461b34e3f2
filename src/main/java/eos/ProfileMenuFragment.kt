package eos

import app.core.AccountNavFragmentIdProvider

/**
 * The account host's profile menu entry: the account navigation graph opened at the account screen.
 */
class ProfileMenuFragment : ProfileFragment() {

    override val defaultStartDestination: Int
        get() = AccountNavFragmentIdProvider().get() as Int
}
