/*
 * Shows option groups in a RecyclerView, with each group drawn as one vertical LinearLayout that
 * is built in code. On every bind the layout is cleared and rebuilt: first an optional headline,
 * then one view per item the current auth type may see. The view for each item is picked by
 * matching its type string. Each click is forwarded to the item's onAction with the fragment, and
 * the toggle and backend rows then copy the item's checkboxState back into the view. Groups are
 * diffed by reference.
 */
package de.rendavia.mticket.options

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.helper.EosViewUtils
import de.rendavia.mticket.options.items.BaseOptionItem
import de.rendavia.mticket.session.MobileShopSession
import eos.MsDrawableResources
import eos.MsStringResources
import eos.MsStyleResources
import eos.MsThemeResources
import eos.uptrade.ui_components.EosUiDivider
import eos.uptrade.ui_components.EosUiListItem
import eos.uptrade.ui_components.EosUiUserCard

/**
 * Margins are passed to setMargins, which takes raw pixels, so this value is in pixels, not dp.
 */
private const val LAYOUT_PARAM_OFFSET_PIXEL = 42

class OptionGroupAdapter(
    private val fragment: BaseOptionFragment
) : ListAdapter<OptionGroup, ViewHolder>(
    OptionGroupDiffCallback()
) {
    /**
     * There is only one view type, so every holder comes from the same factory.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        OptionGroupViewHolder.from(parent, fragment)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val optionGroup = getItem(position)

        (holder as OptionGroupViewHolder).bind(
            optionGroup
        )
    }

    private class OptionGroupViewHolder(
        private val view: LinearLayout,
        private val fragment: BaseOptionFragment
    ) : ViewHolder(view) {

        companion object {

            /**
             * The row is created in code with no XML layout. It is full width and as tall as its
             * children, so a group with no visible content collapses to nothing.
             */
            fun from(parent: ViewGroup, fragment: BaseOptionFragment): OptionGroupViewHolder {
                val view = LinearLayout(parent.context)

                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                view.orientation = LinearLayout.VERTICAL
                return OptionGroupViewHolder(view, fragment)
            }
        }

        /**
         * The headline gets a larger top margin (80 px) than item rows, which separates groups
         * visually.
         */
        private fun addHeadline(optionGroup: OptionGroup) {
            val headlineView = TextView(view.context, null, MsThemeResources.eosUiTextHeadlineStyle)
            headlineView.text = optionGroup.name

            TextViewCompat.setTextAppearance(headlineView, MsStyleResources.EosUiTextAppearance_Title3)

            val lpg = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lpg.setMargins(42, 80, 42, 0)
            headlineView.layoutParams = lpg
            view.addView(headlineView)
        }

        /**
         * A plain tappable row for navigation-style items. It shows text and info and has no
         * checked state.
         */
        private fun addListItem(optionItem: BaseOptionItem) {
            val listItem = EosUiListItem(view.context, null, MsThemeResources.eosUiListItemIconImageStyle)

            listItem.setHeadlineText(optionItem.text)
            listItem.setHeadlineStyle(0)
            listItem.setSubtitleText(optionItem.info)
            setListItemIcon(listItem, optionItem)
            listItem.layoutParams = layoutParams
            listItem.setOnClickListener {
                optionItem.onAction(fragment)
            }
            view.addView(listItem)
        }

        /**
         * Adds an info divider, then a bordered row. The row's subtitle is the active backend's
         * display name rather than the item's info. The second layoutParams assignment, with the
         * margins, replaces the first.
         */
        private fun addListItemBorder(optionItem: BaseOptionItem) {
            val divider = EosUiDivider(view.context, null, MsThemeResources.eosUiDividerIcon)
            divider.setIconDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    MsDrawableResources.eos_ui_ic_info_fill
                )
            )
            var dpg = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            dpg.setMargins(0, 36, 0, 60)
            divider.layoutParams = dpg
            view.addView(divider)
            
            val listItem = EosUiListItem(view.context, null, MsThemeResources.eosUiListItemIconStyle)

            listItem.setHeadlineText(optionItem.text)
            listItem.setHeadlineStyle(0)
            setListItemIcon(listItem, optionItem)
            listItem.setSubtitleText(
                BackendManager.getActiveBackend().displayName
            )
            listItem.setHasBorder(true)
            listItem.layoutParams = layoutParams
            val lpg = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lpg.setMargins(LAYOUT_PARAM_OFFSET_PIXEL, 20, LAYOUT_PARAM_OFFSET_PIXEL, 20)
            listItem.layoutParams = lpg
            listItem.setOnClickListener {
                optionItem.onAction(fragment)
                listItem.setChecked(optionItem.checkboxState)
            }
            view.addView(listItem)
        }

        /**
         * The row style follows the active backend: switches when it has that feature, selection
         * checkboxes otherwise. The checked state is set from the item when the row is built and
         * read again after each action, so the view follows the item's state and not its own
         * toggle.
         */
        private fun addListItemToggle(optionItem: BaseOptionItem) {
            val selectionStyle = if (BackendManager.getActiveBackend().hasFeatureDisplaySwitchesInsteadOfCheckboxes()) {
                MsThemeResources.eosUiListItemIconToggleStyle
            } else {
                MsThemeResources.eosUiListItemIconSelectionStyle
            }
            val listItem = EosUiListItem(view.context, null, selectionStyle)
            listItem.setHeadlineText(optionItem.text)
            listItem.setDescription(optionItem.info)
            setListItemIcon(listItem, optionItem)
            listItem.setOnClickListener {
                optionItem.onAction(fragment)
                listItem.setChecked(optionItem.checkboxState)
            }
            listItem.setChecked(optionItem.checkboxState)
            listItem.layoutParams = layoutParams
            view.addView(listItem)
        }

        private fun addText(optionItem: BaseOptionItem) {
            val textView = TextView(view.context, null, MsThemeResources.eosUiTextBodyStyle)
            // A large line limit lets long message text wrap fully.
            textView.maxLines = 100
            textView.text = optionItem.text
            val lpg = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lpg.setMargins(LAYOUT_PARAM_OFFSET_PIXEL, 20, LAYOUT_PARAM_OFFSET_PIXEL, 20)
            textView.layoutParams = lpg
            view.addView(textView)
        }

        /**
         * Counts the user as logged in only when the auth type is registered and the session is
         * authenticated. If so, the card shows the item's info and a sign-out icon; otherwise it
         * shows a login description and a sign-in icon. Either way, a tap goes to the item's
         * onAction.
         */
        private fun addUserCard(optionItem: BaseOptionItem) {
            val isLoggedIn = MobileShopSession.isCurrentAuthTypeRegistered(view.context) && MobileShopSession.isAuthenticated(view.context)

            val userCard = EosUiUserCard(view.context, null, MsThemeResources.eosUiUserCardStyle).apply {
                headlineText = view.context.getString(MsStringResources.eos_ms_login_user)
                if (isLoggedIn) {
                    subtitleText = optionItem.info
                    iconDrawable = ContextCompat.getDrawable(view.context, MsDrawableResources.eos_ui_ic_sign_out)
                } else {
                    subtitleText = view.context.getString(MsStringResources.eos_ms_login_user_description)
                    iconDrawable = ContextCompat.getDrawable(view.context, MsDrawableResources.eos_ui_ic_sign_in)
                }
                // The qualified this is needed because a plain layoutParams inside apply would be
                // the card's own property. This value is then replaced by lpg below.
                layoutParams = this@OptionGroupViewHolder.layoutParams
            }

            val lpg = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lpg.setMargins(LAYOUT_PARAM_OFFSET_PIXEL, 20, LAYOUT_PARAM_OFFSET_PIXEL, 20)
            userCard.layoutParams = lpg
            userCard.setOnClickListener { optionItem.onAction(fragment) }

            view.addView(userCard)
        }

        /**
         * Used only when an item has a blank icon name. Types without a case, for example
         * "xixo_settings" or "message", get the generic list icon.
         */
        private fun fallbackIconFromItemType(type: String) = ContextCompat.getDrawable(
            view.context,
            when (type) {
                "tconnect_permissions",
                "change_credentials" -> MsDrawableResources.eos_ui_ic_person_lock

                "season_ticket",
                "customer_data" -> MsDrawableResources.eos_ui_ic_idcard

                "customer_data_prefill" -> MsDrawableResources.eos_ui_ic_address_book
                "customer_credit" -> MsDrawableResources.eos_ui_ic_credits
                "biometric" -> MsDrawableResources.eos_ui_ic_biometric_finger
                "playstore",
                "webview",
                "external",
                "browser" -> MsDrawableResources.eos_ui_ic_external_link
                "location" -> MsDrawableResources.eos_ui_ic_location
                "backend" -> MsDrawableResources.eos_ui_ic_cart
                "login" -> MsDrawableResources.eos_ui_ic_sign_in
                "email" -> MsDrawableResources.eos_ui_ic_email
                "payment" -> MsDrawableResources.eos_ui_ic_wallet
                else -> MsDrawableResources.eos_ui_ic_list
            }
        )

        /**
         * Groups with a blank name, and the four listed title keys, get no headline. Their rows
         * follow straight after the previous group.
         */
        private fun inflateHeadline(optionGroup: OptionGroup) {

            if (optionGroup.name().isNullOrBlank()) {
                return
            }

            when (optionGroup.name()) {
                "eos_ms_tickeos_option_group_title_management",
                "eos_ms_tickeos_option_group_title_account",
                "eos_ms_tickeos_option_group_title_backend",
                "eos_ms_tickeos_option_group_title_message",
                -> return
            }

            addHeadline(optionGroup)
        }

        /**
         * Items keep their list order. Each one is checked against the current auth type, and
         * types not matched below, like a "message" with blank text, add no view.
         */
        private fun inflateOptionItems(optionGroup: OptionGroup) {
            with(optionGroup.items) {
                for (optionItem in this) {
                    if (!optionItem.isVisible(MobileShopSession.getAuthType(view.context))) {
                        continue
                    }

                    when (optionItem.type) {
                        "change_credentials",
                        "customer_data",
                        "external",
                        "payment",
                        "email",
                        "webview",
                        "browser",
                        "customer_credit",
                        "xixo_settings",
                        "xixo_billing",
                        "season_ticket",
                        "tconnect_permissions",
                        "playstore",
                        -> addListItem(optionItem)

                        "backend" -> addListItemBorder(optionItem)

                        "customer_data_prefill",
                        "location",
                        "biometric" -> addListItemToggle(optionItem)

                        "message" -> if (!optionItem.text.isNullOrBlank()) {
                            addText(optionItem)
                        }

                        "login" -> addUserCard(optionItem)
                    }
                }
            }
        }

        /**
         * A getter, not a stored value, so each access makes a new params object and no two views
         * share one instance.
         */
        private val layoutParams: ViewGroup.LayoutParams
            get() = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // Uses the given icon or determines the icon from the option item type.
        private fun setListItemIcon(listItem: EosUiListItem, optionItem: BaseOptionItem) {
            if (listItem.leftIconView == null || optionItem.icon == null) {
                return
            }
            val icon: Drawable?
            val iconName = optionItem.icon
            if (!iconName.isNullOrBlank()) {
                // The icon string is treated as a drawable resource name and resolved to an id at
                // runtime.
                val drawableId = EosViewUtils.getResourceIdByDrawableName(view.context, iconName)
                icon = ResourcesCompat.getDrawable(view.context.resources, drawableId, view.context.theme)
            } else {
                val itemType: String = optionItem.type
                icon = fallbackIconFromItemType(itemType)
            }
            var iconTint: ColorStateList? = null
            if (optionItem.hasIconTint()) {
                iconTint = ColorStateList.valueOf(
                    EosViewUtils.getThemeColor(
                        view.context,
                        MsThemeResources.eosUiIconTint
                    )
                )
            }
            listItem.leftIconView?.iconDrawable = icon
            listItem.leftIconView?.setTintColorStateList(iconTint)
        }

        /**
         * Clearing first is needed because holders are recycled. Without it, views from an earlier
         * group would stay above the new ones. A group hidden for the current auth type binds as
         * an empty row.
         */
        fun bind(optionGroup: OptionGroup) {
            view.removeAllViews()
            if (!optionGroup.isVisible(MobileShopSession.getAuthType(view.context))) {
                return
            }

            inflateHeadline(optionGroup)
            inflateOptionItems(optionGroup)
        }
    }


    /**
     * Because items match only by reference, a new but equal OptionGroup instance is treated as a
     * remove plus an insert. The contents check is reached only for the same instance.
     */
    class OptionGroupDiffCallback : ItemCallback<OptionGroup>() {
        override fun areItemsTheSame(
            oldItem: OptionGroup,
            newItem: OptionGroup
        ): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: OptionGroup,
            newItem: OptionGroup
        ): Boolean {
            return oldItem == newItem
        }
    }
}
