/*
 * Backs the profile screen. It exposes whether the user is signed in, the initials of the
 * signed-in person and the list of profile entries, plus flows for loading, account errors and
 * actions to preview. The entry list is built once, when the view model is created, so it checks
 * addressRepository.types only at that moment. isAuthenticated and personalName keep following
 * their use cases. Each mutable flow is paired with a read-only StateFlow view for observers.
 */
package app.core

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class ProfileViewModel
/**
 * Hilt injects these four. Only addressRepository is kept as a property; the others are used only
 * to set up the fields below.
 */
@Inject
constructor(
    isAuthenticatedUseCase: IsAuthenticatedUseCase,
    getPersonalDataUseCase: StateProvider3,
    val addressRepository: AddressRepository,
    logoutUsecase: LogoutUsecase,
) : ViewModel() {

    // Actions posted to preview as ConsumableEvent values.
    sealed class ProfileAction {
        /** Opens the address list to choose one of several address types. */
        object Idle : ProfileAction()

        /**
         * Edit of the address of the given type.
         */
        data class AddressEdit(val type: AddressType) : ProfileAction()
    }

    // One profile entry: its label resource, the navigation action to run, and its kind. The
    // action is null for the address entry.
    data class ProfileListItem(
        @param:StringRes val headline: Int,
        val destinationId: Int?,
        val type: ProfileItem,
    )

    // Bound to logoutUsecase.logout and visible within the module.
    internal val logoutUseCase: suspend () -> Unit = logoutUsecase::logout

    // Emits the sign-in state from the use case's flow.
    val isAuthenticated: Flow<Boolean> = isAuthenticatedUseCase.asFlow()

    // Initials of the signed-in person; empty while no personal data is present.
    val personalName: Flow<String> = getPersonalDataUseCase.getState().map { resource ->
        resource.data?.let { TextJoiner.joinFirstChars(it.firstName, it.lastName) } ?: ""
    }

    // The address item is listed only when the backend supports at least one address type.
    val profileItems: StateFlow<List<ProfileListItem>> = MutableStateFlow(
        listOfNotNull(
            ProfileListItem(
                R.string.eos_mob_customer__nav_label_personal_data,
                R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_personal_data,
                ProfileItem.PersonalDataItem,
            ),
            ProfileListItem(R.string.eos_mob_customer__label_address_list, null, ProfileItem.AddressItem)
                .takeIf { addressRepository.types.isNotEmpty() },
            ProfileListItem(
                R.string.eos_mob_customer__label_change_email,
                R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_change_email,
                ProfileItem.ChangeEmailItem,
            ),
            ProfileListItem(
                R.string.eos_mob_customer__label_change_password,
                R.id.eos_mob_customer__nav_action_fragment_profile_to_graph_change_password,
                ProfileItem.ChangePasswordItem,
            ),
            ProfileListItem(
                R.string.eos_mob_customer__label_preferences,
                R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_preferences,
                ProfileItem.PreferencesItem,
            ),
            ProfileListItem(
                R.string.eos_mob_customer__label_delete_profile,
                R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_delete_profile,
                ProfileItem.DeleteProfileItem,
            ),
        )
    ).asStateFlow()

    // Set by callers; loading exposes it read-only.
    val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    // Carries account errors as events and holds the empty event until one is posted.
    val mutableAccount = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    val account: StateFlow<ConsumableEvent<Throwable>> = mutableAccount.asStateFlow()

    // Carries the next ProfileAction and holds the empty event until one is posted.
    val mutablePreview = MutableStateFlow<ConsumableEvent<ProfileAction>>(ConsumableEvent.EMPTY)
    val preview: StateFlow<ConsumableEvent<ProfileAction>> = mutablePreview.asStateFlow()

    // Delegates to onLogout.
    suspend fun logout() = onLogout()
}
