package eos

import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.NavHostFragment
import app.core.AccountNavigation
import app.core.ActivationType
import app.core.AppComponents
import app.core.CustomerStartDestination
import app.core.DefaultComponentGetter
import app.core.NavProfileIdSupplier
import app.core.TicketComponent
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

/**
 * The account host's profile entry: holds the account navigation graph, opened at the screen that
 * the intent's "customerStartDestination" names, else at the profile; the graph's login destination
 * opens the login that the account menu opens (CommonIntents.getLoginIntent: the shop's, where the program registers it).
 */
open class ProfileFragment : NavHostFragment() {

    /** The screen the graph opens at when the intent names none. */
    protected open val defaultStartDestination: Int
        get() = NavProfileIdSupplier().get() as Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startDestination = when (arguments?.getSerializable("customerStartDestination")) {
            CustomerStartDestination.PERSONAL_DATA -> R.id.eos_mob_customer__nav_fragment_personal_data
            CustomerStartDestination.ADDRESS_DATA -> R.id.eos_mob_customer__nav_fragment_address_edit
            else -> defaultStartDestination
        }
        val builder = NavGraphBuilder(navController.navigatorProvider, 0, startDestination)
        AccountNavigation.Companion.createNavGraph(requireContext()).contribute(builder)
        // The customer screens' external destination (CustomerNavIds): the login the account menu opens.
        val session = DefaultComponentGetter.getComponent(requireContext(), TicketComponent::class.java) as AppComponents.SessionComponent
        builder.addDestination(navController.navigatorProvider.getNavigator(ActivityNavigator::class.java).createDestination()
            .setIntent(session.navigatorProvider.get().getLoginIntent(ActivationType.USER_MENU)).apply { id = R.id.eos_mob_customer__nav_login })
        navController.setGraph(builder.build(), arguments)
    }
}
