package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.EosUiButton

/**
 * Shown once the profile is deleted; closing it leaves the account screens.
 */
class DeleteProfileSuccessFragment : Fragment(R.layout.eos_mob_customer__fragment_delete_profile_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EosUiButton>(R.id.closeButton)!!.setOnClickListener {
            requireActivity().finish()
        }
    }
}
