/*
 * Turns a list of FormItem rows into seven kinds of option rows for a RecyclerView, and sends
 * every user edit back through one callback. getItemViewType maps each item subtype to a fixed
 * number. onCreateViewHolder inflates the matching layout and checks its required child views.
 * onBindViewHolder casts the holder and the item back by that same number, so the three must
 * agree. Clickable holders keep a reference to the adapter. When clicked, they look up the row's
 * identifier at the current position and call onOptionChanged with an action. Displayed values are
 * written from the item on each bind.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.materialswitch.MaterialSwitch

import de.allavan.uptrade.android.fahrinfo.stuttgart.R

import eos.uptrade.ui_components.AvatarData
import eos.uptrade.ui_components.EosUiAvatar
import eos.uptrade.ui_components.EosUiButton
import eos.uptrade.ui_components.EosUiIcon
import eos.uptrade.ui_components.R as UiComponentsR

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Adapter for the options list. Every option row reports user input through onOptionChanged,
 * passing the row's identifier and a JourneyOptionAction.
 */
class OptionsListAdapter(
    private val onOptionChanged: (String, JourneyOptionAction) -> Unit,
) : ListAdapter<FormItem, RecyclerView.ViewHolder>(FormItemDiffCallback) {

    /**
     * Built once per adapter with the short localized date style and passed into the passenger and
     * account-holder binds, which use it only when an item has no age.
     */
    private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

    /**
     * Casts to IdentifiedItem, so calling it for a SectionHeader position throws
     * ClassCastException; only holders of identified rows call it, with the position current at
     * click time.
     */
    private fun getItemKey(position: Int): String {
        return (getItem(position) as FormItem.IdentifiedItem).identifier
    }

    /**
     * Each view type number must match the branches in onCreateViewHolder and onBindViewHolder.
     * The when has no else, so a new FormItem subtype needs its own branch here.
     */
    override fun getItemViewType(position: Int): Int {
        // Matches on the item's runtime subtype; for example, a ToggleItem at position 3 yields 2,
        // which later routes creation to the toggle layout and binding to ToggleViewHolder.
        return when (getItem(position)) {
            is FormItem.SectionHeader -> SectionHeaderViewHolder.VIEW_TYPE_SECTION_HEADER
            is FormItem.IdentifiedItem.StepperItem -> StepperViewHolder.VIEW_TYPE_STEPPER
            is FormItem.IdentifiedItem.ToggleItem -> ToggleViewHolder.VIEW_TYPE_TOGGLE
            is FormItem.IdentifiedItem.ChoiceItem -> ChoiceViewHolder.VIEW_TYPE_CHOICE
            is FormItem.IdentifiedItem.FellowPassengerItem -> FellowPassengerViewHolder.VIEW_TYPE_FELLOW_PASSENGER
            is FormItem.IdentifiedItem.FellowPassengerAddItem -> PassengerAddViewHolder.VIEW_TYPE_PASSENGER_ADD
            is FormItem.IdentifiedItem.AccountHolderItem -> AccountHolderViewHolder.VIEW_TYPE_ACCOUNT_HOLDER
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself; each
     * branch either returns a holder or throws, and an unmatched number throws a plain Throwable.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SectionHeaderViewHolder.VIEW_TYPE_SECTION_HEADER -> {
                val binding = SectionHeaderBinding.inflate(layoutInflater, parent)
                SectionHeaderViewHolder(binding)
            }

            StepperViewHolder.VIEW_TYPE_STEPPER -> {
                val view = layoutInflater.inflate(R.layout.eos_mob_journeyoptions__list_item_option_stepper, parent, false)
                // Required child views are looked up in turn; the first missing one is reported.
                var missingId = R.id.decreaseButton
                val decreaseButton = ViewBindings.findChildViewById<View>(view, R.id.decreaseButton) as ImageView?
                if (decreaseButton != null) {
                    missingId = R.id.headline
                    val headline = ViewBindings.findChildViewById<View>(view, R.id.headline) as TextView?
                    if (headline != null) {
                        missingId = R.id.increaseButton
                        val increaseButton = ViewBindings.findChildViewById<View>(view, R.id.increaseButton) as ImageView?
                        if (increaseButton != null) {
                            missingId = UiComponentsR.id.stepper
                            // The stepper container is only checked for presence and is not kept
                            // in the binding.
                            if ((ViewBindings.findChildViewById<View>(view, UiComponentsR.id.stepper) as LinearLayout?) != null) {
                                missingId = R.id.subtitle
                                val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                                if (subtitle != null) {
                                    missingId = R.id.valueIcon
                                    val valueIcon = ViewBindings.findChildViewById<View>(view, R.id.valueIcon) as EosUiIcon?
                                    if (valueIcon != null) {
                                        // The layout root is cast to ConstraintLayout, so any
                                        // other root type fails here with ClassCastException.
                                        val binding = StepperItemBinding(view as ConstraintLayout, decreaseButton, headline, increaseButton, subtitle, valueIcon)
                                        return StepperViewHolder(binding, this)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; getResourceName turns the last
                // id tried into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            ToggleViewHolder.VIEW_TYPE_TOGGLE -> {
                val view = layoutInflater.inflate(R.layout.eos_mob_journeyoptions__list_item_option_toggle, parent, false)
                var missingId = R.id.headline
                val headline = ViewBindings.findChildViewById<View>(view, R.id.headline) as TextView?
                if (headline != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<View>(view, R.id.icon) as EosUiIcon?
                    if (icon != null) {
                        missingId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                        if (subtitle != null) {
                            missingId = UiComponentsR.id.toggle
                            val toggle = ViewBindings.findChildViewById<View>(view, UiComponentsR.id.toggle) as MaterialSwitch?
                            if (toggle != null) {
                                val binding = ToggleItemBinding(view as ConstraintLayout, headline, icon, subtitle, toggle)
                                return ToggleViewHolder(binding, this)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            ChoiceViewHolder.VIEW_TYPE_CHOICE -> {
                val view = layoutInflater.inflate(R.layout.eos_mob_journeyoptions__list_item_option_choice, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root is the RecyclerView itself, so it is passed both as the
                // binding root and as its choices list.
                val recyclerView = view as RecyclerView
                val binding = ChoiceItemBinding(recyclerView, recyclerView)
                ChoiceViewHolder(binding, this)
            }

            FellowPassengerViewHolder.VIEW_TYPE_FELLOW_PASSENGER -> {
                val view = layoutInflater.inflate(R.layout.eos_mob_journeyoptions__list_item_option_passenger, parent, false)
                var missingId = UiComponentsR.id.avatar
                // The avatar is checked for presence but not passed into PassengerItemBinding, so
                // this holder never writes to it.
                if ((ViewBindings.findChildViewById<View>(view, UiComponentsR.id.avatar) as EosUiAvatar?) != null) {
                    missingId = R.id.bin
                    val bin = ViewBindings.findChildViewById<View>(view, R.id.bin) as ImageView?
                    if (bin != null) {
                        missingId = R.id.headline
                        val headline = ViewBindings.findChildViewById<View>(view, R.id.headline) as TextView?
                        if (headline != null) {
                            missingId = R.id.subtitle
                            val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                            if (subtitle != null) {
                                val binding = PassengerItemBinding(view as ConstraintLayout, bin, headline, subtitle)
                                return FellowPassengerViewHolder(binding, this)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            PassengerAddViewHolder.VIEW_TYPE_PASSENGER_ADD -> {
                val view = layoutInflater.inflate(R.layout.eos_mob_journeyoptions__list_item_option_passenger_add, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The inflated root is the button itself, and it becomes the holder's itemView.
                val binding = UiButtonHolder(view as EosUiButton)
                PassengerAddViewHolder(binding, this)
            }

            AccountHolderViewHolder.VIEW_TYPE_ACCOUNT_HOLDER -> {
                val view = layoutInflater.inflate(R.layout.eos_mob_journeyoptions__list_item_account_holder, parent, false)
                var missingId = UiComponentsR.id.avatar
                val avatar = ViewBindings.findChildViewById<View>(view, UiComponentsR.id.avatar) as EosUiAvatar?
                if (avatar != null) {
                    missingId = R.id.headline
                    val headline = ViewBindings.findChildViewById<View>(view, R.id.headline) as TextView?
                    if (headline != null) {
                        missingId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                        if (subtitle != null) {
                            val binding = AvatarItemBinding(view as ConstraintLayout, avatar, headline, subtitle)
                            // This holder gets no adapter reference, so account-holder rows send
                            // no option changes.
                            return AccountHolderViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> throw Throwable("ViewType $viewType is unknown")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // holder.itemViewType is the number getItemViewType gave when this holder was created, so
        // each cast below matches the holder built in onCreateViewHolder; a type not listed here
        // is left unbound.
        when (holder.itemViewType) {
            SectionHeaderViewHolder.VIEW_TYPE_SECTION_HEADER -> {
                (holder as SectionHeaderViewHolder).bind(getItem(position) as FormItem.SectionHeader)
            }

            StepperViewHolder.VIEW_TYPE_STEPPER -> {
                (holder as StepperViewHolder).bind(getItem(position) as FormItem.IdentifiedItem.StepperItem)
            }

            ToggleViewHolder.VIEW_TYPE_TOGGLE -> {
                (holder as ToggleViewHolder).bind(getItem(position) as FormItem.IdentifiedItem.ToggleItem)
            }

            ChoiceViewHolder.VIEW_TYPE_CHOICE -> {
                (holder as ChoiceViewHolder).bind(getItem(position) as FormItem.IdentifiedItem.ChoiceItem)
            }

            FellowPassengerViewHolder.VIEW_TYPE_FELLOW_PASSENGER -> {
                (holder as FellowPassengerViewHolder).bind(getItem(position) as FormItem.IdentifiedItem.FellowPassengerItem,dateFormatter)
            }

            // The add button's content comes entirely from its layout, so there is nothing from
            // the item to write.
            PassengerAddViewHolder.VIEW_TYPE_PASSENGER_ADD -> {
                // Nothing to do here
            }

            AccountHolderViewHolder.VIEW_TYPE_ACCOUNT_HOLDER -> {
                (holder as AccountHolderViewHolder).bind(getItem(position) as FormItem.IdentifiedItem.AccountHolderItem,dateFormatter)
            }
        }
    }

    /**
     * Shows only the header text; it has no click handling and no identifier, which is why
     * getItemKey must not be called for its position.
     */
    class SectionHeaderViewHolder(private val binding: SectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FormItem.SectionHeader) {
            binding.headline.text = item.headline
        }

        companion object {
            /**
             * View type numbers 0 to 6 are spread over the holder companions and must stay
             * distinct, since onCreateViewHolder takes the first matching branch.
             */
            const val VIEW_TYPE_SECTION_HEADER = 0
        }
    }

    class StepperViewHolder(private val binding: StepperItemBinding, private val optionsAdapter: OptionsListAdapter) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The buttons disable at the bounds: with minValue 0, maxValue 3 and currentValue 3,
         * decrease stays enabled and increase is disabled; the value is shown as text on
         * valueIcon.
         */
        fun bind(item: FormItem.IdentifiedItem.StepperItem) {
            binding.headline.text = item.headline
            binding.subtitle.text = item.subtitle
            binding.valueIcon.text = item.currentValue.toString()
            // Hides the subtitle for both null and empty text, after its text has been set.
            binding.subtitle.isVisible = !item.subtitle.isNullOrEmpty()
            binding.decreaseButton.isEnabled = item.currentValue > item.minValue
            binding.increaseButton.isEnabled = item.currentValue < item.maxValue
        }

        /**
         * Listeners are set once per holder, not per bind, and resolve the row position only when
         * clicked, so a recycled holder reports the row it currently shows.
         */
        init {
            binding.decreaseButton.setOnClickListener { withBindingAdapterPosition(StepperDecreaseListener(optionsAdapter)) }
            binding.increaseButton.setOnClickListener { withBindingAdapterPosition(StepperIncreaseListener(optionsAdapter)) }
        }

        /**
         * Sends Increment for the clicked row's identifier; the new value is not computed here and
         * reaches the row only through a later bind.
         */
        private class StepperIncreaseListener(private val adapter: OptionsListAdapter) : (Int) -> Unit {
            override fun invoke(it: Int) {
                adapter.onOptionChanged(adapter.getItemKey(it), JourneyOptionAction.Increment)
            }
        }

        /**
         * Mirror of the increase listener, sending Decrement.
         */
        private class StepperDecreaseListener(private val adapter: OptionsListAdapter) : (Int) -> Unit {
            override fun invoke(it: Int) {
                adapter.onOptionChanged(adapter.getItemKey(it), JourneyOptionAction.Decrement)
            }
        }

        companion object {
            const val VIEW_TYPE_STEPPER = 1
        }
    }

    class ToggleViewHolder(private val binding: ToggleItemBinding, private val optionsAdapter: OptionsListAdapter) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FormItem.IdentifiedItem.ToggleItem) {
            binding.headline.text = item.headline
            binding.subtitle.text = item.subtitle
            // The switch's state is written from isSelected on every bind, so after a Toggle
            // action it changes only when an updated item is bound.
            binding.toggle.isChecked = item.isSelected
            binding.icon.setIconDrawableRes(item.iconRes)
        }

        init {
            // Clicks are taken on the row's root view, and each click sends Toggle rather than a
            // target state.
            binding.root.setOnClickListener { withBindingAdapterPosition(ToggleClickListener(optionsAdapter)) }
        }

        private class ToggleClickListener(private val adapter: OptionsListAdapter) : (Int) -> Unit {
            override fun invoke(it: Int) {
                adapter.onOptionChanged(adapter.getItemKey(it), JourneyOptionAction.Toggle)
            }
        }

        companion object {
            const val VIEW_TYPE_TOGGLE = 2
        }
    }

    class ChoiceViewHolder(binding: ChoiceItemBinding, optionsAdapter: OptionsListAdapter) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested adapter lives as long as the holder; a picked key is sent as SetText for the
         * outer row found at click time.
         */
        private val adapter = BackendChoiceAdapter { key ->
            withBindingAdapterPosition { position ->
                optionsAdapter.onOptionChanged(optionsAdapter.getItemKey(position), JourneyOptionAction.SetText(key))
            }
        }

        init {
            binding.choices.adapter = adapter
        }

        fun bind(item: FormItem.IdentifiedItem.ChoiceItem) {
            // Replacing the nested list on every bind keeps a recycled holder from showing the
            // previous row's choices.
            adapter.submitList(item.choices)
        }

        companion object {
            const val VIEW_TYPE_CHOICE = 3
        }
    }

    class FellowPassengerViewHolder(private val binding: PassengerItemBinding, optionsAdapter: OptionsListAdapter) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Age takes priority over dateOfBirth: age 30 gives the formatted age string, a null age
         * with a birth date gives the short localized date, and both null hides the subtitle.
         */
        fun bind(item: FormItem.IdentifiedItem.FellowPassengerItem, dateFormatter:DateTimeFormatter) {
            binding.headline.text = item.name

            val subtitle = if (item.age != null){
                itemView.context.getString(R.string.eos_mob_journeyoptions__passenger_age, item.age)
            }else{
                item.dateOfBirth?.let { dateFormatter.format(it) }
            }
            binding.subtitle.text = subtitle

            binding.subtitle.isVisible = subtitle != null
        }

        init {
            // Only the bin icon is clickable; its click removes this passenger from the field's
            // selection as the listener below computes.
            binding.bin.setOnClickListener { withBindingAdapterPosition(FellowPassengerClickListener(optionsAdapter)) }
        }

        private class FellowPassengerClickListener(private val adapter: OptionsListAdapter) : (Int) -> Unit {
            override fun invoke(it: Int) {
                // The cast assumes the row at this position is still a FellowPassengerItem. The
                // field's other fellow-passenger rows become its whole selection, without this one.
                val item = adapter.getItem(it) as FormItem.IdentifiedItem.FellowPassengerItem
                // Example: rows 3, 4 and 5 share identifier x with passengerIds a, b and c;
                // clicking the bin on row 4 sends SetSelection([a, c]). Rows of other fields or
                // other subtypes are skipped, and a lone passenger yields an empty list.
                val ids = adapter.currentList.mapIndexedNotNull { i, other -> (other as? FormItem.IdentifiedItem.FellowPassengerItem)?.takeIf { p -> i != it && p.identifier == item.identifier }?.passengerId }
                adapter.onOptionChanged(item.identifier, JourneyOptionAction.SetSelection(ids))
            }
        }

        companion object {
            const val VIEW_TYPE_FELLOW_PASSENGER = 4
        }
    }

    class PassengerAddViewHolder(binding: UiButtonHolder, optionsAdapter: OptionsListAdapter) : RecyclerView.ViewHolder(binding.button) {

        init {
            // The click is taken on the button, which is the itemView, and sends Confirm with the
            // identifier of the add row itself.
            itemView.setOnClickListener { withBindingAdapterPosition(PassengerAddClickListener(optionsAdapter)) }
        }

        private class PassengerAddClickListener(private val adapter: OptionsListAdapter) : (Int) -> Unit {
            override fun invoke(it: Int) {
                adapter.onOptionChanged(adapter.getItemKey(it), JourneyOptionAction.Confirm)
            }
        }

        companion object {
            const val VIEW_TYPE_PASSENGER_ADD = 5
        }
    }

    class AccountHolderViewHolder(private val binding: AvatarItemBinding) : RecyclerView.ViewHolder(binding.rootView) {
        fun bind(item: FormItem.IdentifiedItem.AccountHolderItem, dateFormatter: DateTimeFormatter) {
            // The avatar shows the item's initials; the name and subtitle follow the same
            // age-then-date rule as fellow passenger rows.
            binding.avatar.setAvatarData(AvatarData.Initials(item.initials))
            binding.titleText.text = item.name

            val subtitle = if (item.age != null){
                itemView.context.getString(R.string.eos_mob_journeyoptions__passenger_age, item.age)
            }else{
                item.dateOfBirth?.let { dateFormatter.format(it) }
            }

            binding.subtitleText.text = subtitle

            // Hidden when neither age nor dateOfBirth is present, so the row then shows only the
            // avatar and name.
            binding.subtitleText.isVisible = subtitle != null
        }
        companion object {
            const val VIEW_TYPE_ACCOUNT_HOLDER = 6
        }
    }
}
