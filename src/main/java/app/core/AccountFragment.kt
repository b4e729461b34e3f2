package app.core

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.color.MaterialColors
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.SafeNavigationHelper
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentAccountBinding
import eos.uptrade.ui_components.AvatarData
import kotlinx.coroutines.launch
import eos.uptrade.ui_components.R as UiR

class AccountFragment : Fragment(
        R.layout.eos_mob_customer__fragment_account
) {
    private val binding by viewBinding(EosMobCustomerFragmentAccountBinding::bind)

    private val viewModel: AccountViewModel2 by viewModels(factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory)

    /**
     * Decides whether a navigation event coming from the view model may be executed
     */
    private val navigationHelper = SafeNavigationHelper(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is created for each view, so the list is filled again by the accountItems
        // collector.
        val adapter = AccountListAdapter(::onAccountItemClick)
        binding.accountRecyclerView.adapter = adapter
        // With no item animator, each submitted list is shown without change animations.
        binding.accountRecyclerView.itemAnimator = null

        binding.userCard.setOnClickListener {
            viewModel.onUserCardClick()
        }

        // Collectors run only while the view is at least STARTED; they are cancelled when it stops
        // and start again on return, so every flow is collected anew then. Scoping to the view
        // lifecycle keeps binding access inside the view's lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            //Launch a scoped coroutine, that listens to the view model's variables
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.profileCard.collect {
                        //Handle all states of the AccountState class
                        @Suppress("REDUNDANT_ELSE_IN_WHEN")
                        when (it) {
                            is AccountViewModel2.AccountState.LoggedIn -> {
                                //Shows the initials of the logged in user.
                                binding.userCard.avatarData = AvatarData.Initials(it.initials)

                                //Sets the full name of the logged in user.
                                binding.userCard.headlineText = it.fullName

                                //Sets the email / username of the logged in user.
                                binding.userCard.subtitleText = it.accountIdentifier
                            }

                            AccountViewModel2.AccountState.LoggedOut -> {
                                //Sets a default image instead of user specific profile pictures.
                                binding.userCard.avatarData = AvatarData.IconRes(
                                        UiR.drawable.eos_ui_ic_person_fill
                                )

                                //Sets a text representing a logged out state of the app.
                                binding.userCard.headlineText = getString(R.string.eos_mob_customer__account_user_card_headline_logged_out)
                                binding.userCard.subtitleText = getString(R.string.eos_mob_customer__account_user_card_subtitle_logged_out)
                            }

                            else -> {
                            }
                        }
                    }
                }

                launch {
                    viewModel.kvpInfo.collect {
                        // This local shadows the fragment's binding, so inside this block binding
                        // means the kvpInfo sub-binding.
                        val binding = binding.kvpInfo

                        // A null value hides the whole block.
                        binding.root.isVisible = it != null

                        if (it != null) {
                            //Resets the image asset for the kvpLogo
                            binding.kvpLogo.setImageResource(0)
                        }
                    }
                }

                launch {
                    // The content is cleared before navigating, so an event that is delivered
                    // again after a restart finds nothing pending and does not navigate a second
                    // time.
                    viewModel.events.collect {
                        //Check if the navigation event should be handled
                        if (it.hasContent()) {
                            //Retrieve the navigation resource ID
                            val destinationResId = it.content!!

                            //Prevent this destination from activating again
                            it.content = null

                            //Ensure that navigation may start from this fragment
                            if (navigationHelper.tryStartNavigation()) {
                                //Start navigation
                                findNavController().navigate(destinationResId, null, null)
                            }
                        }
                    }
                }

                launch {
                    viewModel.accountItems.collect {
                        adapter.submitList(it)
                    }
                }
            }
        }
    }

    /**
     * Navigates to the item's destination, or opens its URL in a custom tab if it has no destination.
     */
    private fun onAccountItemClick(item: AccountViewModel2.AccountListItem) {
        // A destination takes precedence over a URL. If an item has neither, the click does
        // nothing.
        if (item.destinationId != null) {
            findNavController().navigate(item.destinationId, null, null)
        } else if (item.url != null) {
            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(MaterialColors.getColor(binding.accountRecyclerView, R.attr.eosUiColorPrimary))
                    .build()
            CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(colorSchemeParams)
                    .build()
                    .launchUrl(requireContext(), Uri.parse(getString(item.url)))
        }
    }

}
