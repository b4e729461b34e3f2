/*
 * Shows a profile screen. The view binding locates the avatar, the button and the list, and
 * onViewCreated wires them to the view model's flows while the view is at least STARTED. Name
 * changes set initials or a fallback icon, item lists go to the list adapter, and the loading flag
 * drives the button. A false authentication value finishes with a result. Clicks on address items
 * post a one-shot action into the view model's preview flow, which the same collector turns into
 * navigation, while other items navigate straight to their destination.
 */
package app.core

import timber.log.Timber
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.SafeNavigationHelper
import de.rendavia.mobility.core.ui.handleErrorFlow
import eos.uptrade.ui_components.AvatarData
import eos.uptrade.ui_components.EosUiAvatar
import eos.uptrade.ui_components.EosUiButton
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentProfileBinding

class ProfileFragment : Fragment(R.layout.eos_mob_customer__fragment_profile) {

    // Binds the profile layout's views and fails on a missing one
    private val binding by viewBinding {
        // id is updated before each lookup so the exception below names the first missing view;
        // for example, a found avatar and a missing button report btn_logout.
        val view = requireView()
        var id = eos.uptrade.ui_components.R.id.avatar
        val avatar: EosUiAvatar? = view.findViewById(id)
        if (avatar != null) {
            id = R.id.btn_logout
            val button: EosUiButton? = view.findViewById(id)
            if (button != null) {
                id = R.id.profileRecyclerView
                val list: RecyclerView? = view.findViewById(id)
                if (list != null) {
                    // The root must be a NestedScrollView; any other root type throws a
                    // ClassCastException here.
                    view as NestedScrollView
                    return@viewBinding EosMobCustomerFragmentProfileBinding(view, avatar, button, list)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
    private val viewModel: ProfileViewModel by viewModels(factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory)

    private val navigationHelper: SafeNavigationHelper = SafeNavigationHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleErrorFlow(viewModel.account)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val itemListController = ItemListController(::onProfileItemClick)
        binding.list.adapter = itemListController
        // With no item animator, list updates from submitList appear without change animations.
        binding.list.itemAnimator = null

        binding.button.setOnClickListener { onRefreshClicked() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each inner collector is cancelled when the view stops and launched again on the next
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.personalName.collect { name ->
                        binding.avatar.setAvatarData(
                            if (name.isNotEmpty()) {
                                AvatarData.Initials(name)
                            } else {
                                AvatarData.IconRes(R.drawable.eos_ui_ic_person)
                            }
                        )
                    }
                }
                launch {
                    viewModel.profileItems.collect { items ->
                        itemListController.submitList(items)
                    }
                }
                launch {
                    viewModel.loading.collect { loading ->
                        binding.button.isLoading = loading
                    }
                }
                launch {
                    // Only false values pass the filter, so the screen ends once authentication is
                    // reported lost and never while it stays true.
                    viewModel.isAuthenticated
                        .filterNot { it }
                        .collect {
                            ActivityResultKt.finishWithResult(0, this@ProfileFragment)
                        }
                }
                launch {
                    viewModel.preview.collect { event: ConsumableEvent<ProfileViewModel.ProfileAction> ->
                        // Take the pending action only once
                        if (event.hasContent()) {
                            val action = event.content
                            // Clearing the content before navigating means a collector relaunched
                            // after a stop sees no content and does not navigate again for the
                            // same event.
                            event.content = null
                            // The action is already cleared even when the helper refuses, so a
                            // refused navigation is dropped rather than retried.
                            if (navigationHelper.tryStartNavigation()) {
                                when (action) {
                                    is ProfileViewModel.ProfileAction.AddressEdit -> {
                                        findNavController().navigate(
                                            R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_address_edit,
                                            bundleOf("TYPE" to action.type.name)
                                        )
                                    }
                                    // Idle opens the address list, while AddressEdit opens the
                                    // edit screen with the type's name under the TYPE key.
                                    ProfileViewModel.ProfileAction.Idle -> {
                                        findNavController().navigate(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_address_list)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun onRefreshClicked() {
        // Running in the view model's scope lets logout finish even if this fragment's view goes
        // away first.
        viewModel.viewModelScope.launch { viewModel.logout() }
    }

    private fun onProfileItemClick(item: ProfileViewModel.ProfileListItem) {
        if (item.type is ProfileItem.AddressItem) {
            val addressRepository = viewModel.addressRepository
            // Zero types only logs an error and posts nothing.
            if (addressRepository.types.isEmpty()) {
                Timber.e("No supported address types, but address item is visible.")
            } else {
                viewModel.mutablePreview.value = ConsumableEvent(
                    if (addressRepository.types.size > 1) {
                        ProfileViewModel.ProfileAction.Idle
                    } else {
                        ProfileViewModel.ProfileAction.AddressEdit(addressRepository.types.first())
                    }
                )
            }
        } else {
            // Items with a null destinationId are ignored.
            item.destinationId?.let { destinationId: Int ->
                findNavController().navigate(destinationId)
            }
        }
    }

}
