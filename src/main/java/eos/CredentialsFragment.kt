package eos

import de.allavan.uptrade.android.fahrinfo.stuttgart.R

/**
 * The account host's credentials entry: the account navigation graph opened at its change-password
 * graph.
 */
class CredentialsFragment : ProfileFragment() {

    override val defaultStartDestination: Int
        get() = R.id.eos_mob_customer__nav_graph_change_password
}
