package app.core

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

/**
 * Tells that the change of the e-mail address waits for the confirmation sent to the new address.
 */
class ChangeEmailInitiatedFragment : Fragment(R.layout.eos_mob_customer__fragment_change_email_initiated) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.body)!!.text =
            getString(R.string.eos_mob_customer__change_email_initiated_body, arguments?.getString("changeEmailNewEmail"))
    }
}
