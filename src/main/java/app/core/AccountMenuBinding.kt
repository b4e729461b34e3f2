/*
 * Holds the account menu's seven list items and its user card as named, read-only references.
 */
package app.core

import eos.uptrade.ui_components.EosUiListItem
import eos.uptrade.ui_components.EosUiUserCard

class AccountMenuBinding(
    val accountingItem: EosUiListItem,
    val appInfoItem: EosUiListItem,
    val creditItem: EosUiListItem,
    val journeysItem: EosUiListItem,
    val legalItem: EosUiListItem,
    val paymentMethodsItem: EosUiListItem,
    val settingsItem: EosUiListItem,
    val userCard: EosUiUserCard,
)
