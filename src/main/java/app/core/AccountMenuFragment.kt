/*
 * Shows the account menu: a user card plus list items whose enabled state, hint subtitles and
 * visibility follow the view model's login state and the tenant configuration. Customer data from
 * a flow fills the card's headline and subtitle while the view is at least started. Most clicks
 * become AccountMenuEvent values sent to the view model; they come back through results and are
 * consumed once to open the profile or login screen. The child views are looked up by the binding
 * delegate, which throws if any required one is missing.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import de.rendavia.cibo.hostactivity.HostActivity.Destination as NavigationTarget
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.EosUiListItem
import eos.uptrade.ui_components.EosUiUserCard
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountMenuFragment : BaseFragment2(R.layout.eos_cibo__fragment_accountmenu) {

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  // Registers for options-menu callbacks; the login observer later calls invalidateOptionsMenu so
  // the menu is rebuilt when the login state changes.
  setHasOptionsMenu(true)
 }

 override fun onResume() {
  super.onResume()
  (activity as? ToolbarHost)?.toolbarController?.run {
   title = getString(R.string.eos_cibo__title_myaccount)
  }
  (activity as? TabView)?.onDetached()
 }

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  viewModel.loggedInState.observe(viewLifecycleOwner) { hasContent ->
   val loginHint = getString(R.string.eos_cibo__accountmenu_login_required).takeIf { !hasContent }
   binding.paymentMethodsItem.visibility = if (tenantConfig.hasPaymentMethods) View.VISIBLE else View.GONE
   binding.paymentMethodsItem.isEnabled = hasContent
   binding.accountingItem.subtitleText = loginHint
   binding.journeysItem.isEnabled = hasContent
   binding.journeysItem.subtitleText = loginHint
   binding.accountingItem.isEnabled = hasContent
   binding.accountingItem.subtitleText = loginHint
   binding.creditItem.visibility = View.GONE
   binding.settingsItem.visibility = if (tenantConfig.hasVehicleLeftSetting) View.VISIBLE else View.GONE
   requireActivity().invalidateOptionsMenu()
  }
  viewLifecycleOwner.lifecycleScope.launch {
   // Collection is cancelled when the view drops below STARTED and restarts on return, so binding
   // is only touched while the view is visible.
   viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.customerData.collect { data ->
     binding.userCard.headlineText = data.data?.let {
      TextJoiner2.joinWords(it.firstName, it.lastName)
       ?: getText(R.string.eos_cibo__accountmenu_no_name_placeholder)
     }
      ?: getText(R.string.eos_cibo__accountmenu_not_logged_in)
     binding.userCard.subtitleText = data.data?.email ?: getText(R.string.eos_cibo__accountmenu_click_to_login)
    }
   }
  }
  viewModel.results.observe(viewLifecycleOwner) { content ->
   // Each event is handled only once
   if (content.hasContent()) {
    // The content is cleared before dispatch, so a value that LiveData delivers again, for example
    // to a recreated view, does not start the activity a second time.
    val event = content.content
    content.content = null
    when (event) {
     AccountMenuEvent.Customer ->
      startActivity(NavigationTarget.PROFILE.createIntent(requireContext()))
     AccountMenuEvent.Login ->
      startActivity(commonIntents.getLoginIntent(ActivationType.USER_MENU))
     // The event is nullable, so this branch is needed to make the when exhaustive.
     null -> Unit
    }
   }
  }
  viewModel.paymentMethods.observe(viewLifecycleOwner) { pmView ->
   binding.paymentMethodsItem.subtitleText = pmView
  }
  binding.userCard.setOnClickListener {
   // The login value is still null before the first emission, and null counts as logged out, so
   // the click sends Login.
   viewModel.onAccountEvent(
    if (viewModel.loggedInState.value == true) AccountMenuEvent.Customer else AccountMenuEvent.Login
   )
  }
  binding.paymentMethodsItem.setOnClickListener { launchUserMenuIntent() }
  binding.journeysItem.setOnClickListener {
   viewModel.onAccountEvent(AccountMenuEvent.Customer)
  }
  binding.accountingItem.setOnClickListener {
   viewModel.onAccountEvent(AccountMenuEvent.Customer)
  }
  binding.settingsItem.setOnClickListener {
   startActivity(NavigationTarget.SETTINGS.createIntent(requireContext()))
  }
  binding.legalItem.setOnClickListener {
  }
  binding.appInfoItem.setOnClickListener {
   viewModel.onAccountEvent(AccountMenuEvent.Login)
  }
 }

 /**
  * The children are checked in a fixed order, and id always holds the one being checked. If
  * creditItem is missing, for example, id is R.id.creditItem when the exception is thrown, so the
  * message names the first absent view.
  */
 val binding by FragmentViewBindingDelegate({ viewLifecycleOwner }) {
  val view = requireView()
  var id = R.id.accountingItem
  val accountingItem = ViewBindings.findChildViewById<View>(view, R.id.accountingItem) as EosUiListItem?
  if (accountingItem != null) {
   id = R.id.appInfoItem
   val appInfoItem = ViewBindings.findChildViewById<View>(view, R.id.appInfoItem) as EosUiListItem?
   if (appInfoItem != null) {
    id = R.id.creditItem
    val creditItem = ViewBindings.findChildViewById<View>(view, R.id.creditItem) as EosUiListItem?
    if (creditItem != null) {
     id = R.id.journeysItem
     val journeysItem = ViewBindings.findChildViewById<View>(view, R.id.journeysItem) as EosUiListItem?
     if (journeysItem != null) {
      id = R.id.legalItem
      val legalItem = ViewBindings.findChildViewById<View>(view, R.id.legalItem) as EosUiListItem?
      if (legalItem != null) {
       id = R.id.paymentMethodsItem
       val paymentMethodsItem = ViewBindings.findChildViewById<View>(view, R.id.paymentMethodsItem) as EosUiListItem?
       if (paymentMethodsItem != null) {
        id = R.id.settingsItem
        val settingsItem = ViewBindings.findChildViewById<View>(view, R.id.settingsItem) as EosUiListItem?
        if (settingsItem != null) {
         id = R.id.userCard
         val userCard = ViewBindings.findChildViewById<View>(view, R.id.userCard) as EosUiUserCard?
         if (userCard != null) {
          return@FragmentViewBindingDelegate AccountMenuBinding(
           accountingItem,
           appInfoItem,
           creditItem,
           journeysItem,
           legalItem,
           paymentMethodsItem,
           settingsItem,
           userCard
          )
         }
        }
       }
      }
     }
    }
   }
  }
  throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
 }

 /**
  * The view model is created lazily through the injected factory, so the injection must be done
  * before the view model is first accessed.
  */
 val viewModel: AccountViewModel by viewModels { viewModelFactories }

 @Inject
 lateinit var viewModelFactories: ViewModelProvider.Factory

 @Inject
 lateinit var commonIntents: CommonIntents

 @Inject
 lateinit var tenantConfig: TenantConfig2

 private fun launchUserMenuIntent() {
  // The launch is tied to the view lifecycle, so it is cancelled if the view is destroyed before
  // it runs.
  viewLifecycleOwner.lifecycleScope.launch {
   startActivity(commonIntents.getPaymentMethodsOverviewIntent(ActivationType.USER_MENU))
  }
 }
}
