/*
 * Builds the account screen state from several use-case streams: an authentication flag, a profile
 * card and a list of account rows. The shared authentication flow feeds both the profile card and
 * the row list. The card switches between a logged-out marker and a LoggedIn value built from
 * personal data and the account identifier, while the row list uses the flag to set subtitles and
 * enabled state. Each derived flow keeps its upstream alive for five seconds after the last
 * collector leaves, except the KVP info, which uses half a second. Click handling goes to a
 * continuation that receives this ViewModel, and one-shot events go through a replaying shared
 * flow.
 */
package app.core

import timber.log.Timber
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.R as UiComponentsR
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@HiltViewModel
class AccountViewModel2
@Inject
constructor(
  isAuthenticatedUseCase: IsAuthenticatedUseCase,
  getPersonalDataUseCase: StateProvider3,
  getAccountInfoUseCase: GetAccountUseCase,
  internal val customerUiExternalNavIds: CustomerUiExternalNavIds,
  getKvpInfoUseCase: GetKvpInfoUseCase,
  getAccountItemsUseCase: GetAccountItemsUseCase,
) : ViewModel() {

  // Either LoggedOut or LoggedIn, where LoggedIn carries initials and a full name built from
  // personal data plus the account identifier.
  sealed class AccountState {
    object LoggedOut : AccountState()

    data class LoggedIn(
      val initials: String,
      val fullName: String,
      val accountIdentifier: String,
    ) : AccountState()
  }

  // One row of the account list; headline, icon and url hold resource ids, and destinationId is
  // null for the imprint row, which carries a url string resource instead.
  data class AccountListItem(
    @param:StringRes val headline: Int,
    @param:DrawableRes val iconRes: Int,
    val destinationId: Int?,
    @param:StringRes val url: Int? = null,
    val subtitle: ResourceText? = null,
    val isEnabled: Boolean = true,
    val type: SettingsItemType,
  )

  // Logs failures of coroutines started in handledScope at debug level instead of letting them
  // reach the default uncaught-exception handler.
  private val handler =
    CoroutineExceptionHandler { _, throwable ->
      Timber.d(throwable, "Could not load preview!")
    }

  private val handledScope = this.viewModelScope + handler

  // Replays the latest flag to new collectors and keeps the upstream running for 5000 ms after the
  // last one leaves; the replay expiration of 0 clears the cached value as soon as the upstream
  // stops.
  val isAuthenticated = isAuthenticatedUseCase.asFlow().shareIn(this.viewModelScope, SharingStarted.WhileSubscribed(5000, 0), 1)

  // mapNotNull drops states without data, so the combine below emits only once both personal data
  // and an account identifier are present.
  private val personalDataFlow =
    getPersonalDataUseCase.getState().mapNotNull { it.data }

  private val accountInfoFlow = getAccountInfoUseCase.getSettings().mapNotNull { it.data?.accountIdentifier }

  val profileCardSource =
    combine(personalDataFlow, accountInfoFlow) { personalData, accountId ->
      val initials = TextJoiner.joinFirstChars(personalData.firstName, personalData.lastName)
      val name = TextJoiner.joinWithSpace(personalData.firstName, personalData.lastName)

      AccountState.LoggedIn(initials, name, accountId)
    }.shareIn(handledScope, SharingStarted.WhileSubscribed(5000, 0), 1)

  // flatMapLatest cancels the previous inner flow on every authentication change, so after logout
  // the profile source stops being collected and LoggedOut is emitted at once.
  val profileCard = isAuthenticated.flatMapLatest { isAuth ->
    if (isAuth) profileCardSource else flowOf(AccountState.LoggedOut)
  }

  // Recomputed whenever either the item types or the authentication flag emit.
  val accountItems = combine(getAccountItemsUseCase.getState(), isAuthenticated) { itemTypes, isAuthenticated ->
    itemTypes.map { account ->
      val subtitle: ResourceText? = if(!isAuthenticated) {
        ResourceText(
          R.string.eos_mob_customer__account_item_logout_subtitle
        )
      } else {
        null
      }

      when (account) {
        is SettingsItemType.JourneyItem -> TODO("Not yet implemented")
        is SettingsItemType.CreditItem -> TODO("Not yet implemented")
        is SettingsItemType.BillingsItem -> TODO("Not yet implemented")
        is SettingsItemType.PaymentItem ->  AccountListItem(
          R.string.eos_mob_customer__account_item_payment_methods,
          UiComponentsR.drawable.eos_ui_ic_wallet,
          customerUiExternalNavIds.paymentMethodsDestination(),
          null,
          subtitle,
            isAuthenticated,
            type = account
        )
        is SettingsItemType.SettingsItem -> TODO("Not yet implemented")
        is SettingsItemType.ConnectionKeyItem ->  AccountListItem(
          R.string.eos_mob_customer__account_item_connection_key,
          R.drawable.eos_mob_customer__ic_connection_key,
          customerUiExternalNavIds.connectionKeyDestination(),
          null,
          subtitle,
          isAuthenticated,
          type = account
        )
        is SettingsItemType.ImprintItem -> AccountListItem(
          R.string.eos_mob_customer__account_item_imprint,
          UiComponentsR.drawable.eos_ui_ic_paragraph,
          null,
          R.string.eos_mob_customer__account_item_imprint_url,
          type = account
        )
        is SettingsItemType.LegalItem -> TODO("Not yet implemented")
        is SettingsItemType.AppInfoItem -> TODO("Not yet implemented")
        is SettingsItemType.ServicesItem -> AccountListItem(
          R.string.eos_mob_customer__account_item_services,
          UiComponentsR.drawable.eos_ui_ic_switch_on,
          R.id.eos_mob_customer__nav_action_fragment_account_to_fragment_service_list,
          null,
          subtitle,
            isAuthenticated,
            type = account
        )
        else -> TODO("Not yet implemented")
      }
    }
  }.stateIn(
    this.viewModelScope,
    SharingStarted.WhileSubscribed(
      5000,
      0
    ),
    emptyList()
  )

  // Shares the service result in handledScope so its failures are only logged; the upstream stops
  // 500 ms after the last collector leaves.
  val kvpInfo = getKvpInfoUseCase.getService().shareIn(handledScope, SharingStarted.WhileSubscribed(500, 0), 1)

  // With replay = 1, a collector that subscribes after an event was sent still receives the latest
  // one; events exposes this same mutable instance.
  internal val eventChannel =
    MutableSharedFlow<ConsumableEvent<Int>>(replay = 1)

  val events = eventChannel

  // Runs in viewModelScope, so the click handling is cancelled when the ViewModel is cleared; the
  // continuation receives the whole ViewModel.
  fun onUserCardClick() {
    viewModelScope.launch { AccountUserCardClickContinuation(this@AccountViewModel2).run() }
  }
}
