package eos

import de.allavan.uptrade.android.fahrinfo.stuttgart.R

/**
 * The account host's account deletion entry: the account navigation graph opened at its delete
 * profile screen.
 */
class AccountDeletionFragment : ProfileFragment() {

    override val defaultStartDestination: Int
        get() = R.id.eos_mob_customer__nav_fragment_delete_profile
}
