/*
 * Shows a contact picker list with a header row, a create-contact row and one row per contact,
 * each under its own view type. getItemViewType maps the item kind to 0, 1 or 2,
 * onCreateViewHolder inflates the layout for that number, and onBindViewHolder casts both holder
 * and item back by the same number, so all three mappings must change together. Clicks go to the
 * three constructor callbacks, and list diffing is handled by ItemDiffCallback2.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.allavan.uptrade.android.fahrinfo.stuttgart.R

import eos.uptrade.ui_components.AvatarData
import eos.uptrade.ui_components.EosUiListItem

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ContactListAdapter(
    val onCreateButtonClick: () -> Unit,
    val onItemClick: (ContactListItem.Entry) -> Unit,
    val onAvatarClick: (ContactListItem.Entry) -> Unit,
) : ListAdapter<ContactListItem, RecyclerView.ViewHolder>(
    ItemDiffCallback2.instance,
) {
    /**
     * Short localized date style, used in the subtitle only when an entry has no age but has a
     * date of birth.
     */
    val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ContactListItem.Header -> 0
            is ContactListItem.Hint -> 1
            is ContactListItem.Entry -> 2
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Dispatches on the holder's type, which matches the item because both come from the same
        // position.
        when (holder.itemViewType) {
            // The header item carries nothing used here; the headline is always the fixed resource
            // text.
            0 ->
                (item as ContactListItem.Header).let {
                    (holder as SectionHeaderViewHolder).binding.headline.run {
                        text = context.getText(R.string.eos_mob_journeyoptions__contact_list_header)
                    }
                }
            // The hint row binds only its click listener to the create-contact callback.
            1 ->
                (holder as CreateContactButtonViewHolder).listItem.setOnClickListener {
                    onCreateButtonClick()
                }
            2 ->
                (holder as ContactViewHolder).listItem.run {
                    (item as ContactListItem.Entry).let { contact ->
                        avatarView?.setAvatarData(
                            AvatarData.Initials(contact.initials ?: ""),
                        )
                        setHeadlineText(contact.fullName)
                        // Age wins over date of birth: an age gives the formatted age string,
                        // otherwise the birth date is formatted short, and with neither the
                        // subtitle is null.
                        setSubtitleText(
                            contact.age?.let { age ->
                                context.getString(
                                    R.string.eos_mob_journeyoptions__passenger_age,
                                    age,
                                )
                            } ?: contact.dateOfBirth?.let(dateFormatter::format),
                        )

                        // Only calls setChecked when the state differs, so rebinding an unchanged
                        // entry leaves the checked state untouched.
                        if (isChecked != contact.isSelected) {
                            setChecked(contact.isSelected)
                        }

                        // Unselectable contacts are shown disabled.
                        isEnabled = contact.selectable

                        // Listeners are reassigned on every bind so a recycled holder reports the
                        // contact now at its position.
                        setOnClickListener { onItemClick(contact) }
                        avatarView?.setOnClickListener { onAvatarClick(contact) }
                    }
                }
        }
    }

    /**
     * Creates the holder for each view type; any other number throws. For rows 1 and 2 the
     * inflated root must itself be an EosUiListItem, since the binding uses it as both root and
     * list item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 ->
                SectionHeaderViewHolder(
                    SectionHeaderBinding.inflate(inflater, parent),
                )
            1 ->
                CreateContactButtonViewHolder(
                    inflater
                        .inflate(
                            R.layout.eos_mob_journeyoptions__list_item_create_contact_button,
                            parent,
                            false,
                        ).run {
                            if (this == null) {
                                throw NullPointerException("rootView")
                            }
                            this as EosUiListItem
                            ContactListBinding2(this, this)
                        },
                )
            2 ->
                ContactViewHolder(
                    inflater
                        .inflate(R.layout.eos_mob_journeyoptions__list_item_contact, parent, false)
                        .run {
                            if (this == null) {
                                throw NullPointerException("rootView")
                            }
                            this as EosUiListItem
                            ContactItemBinding(this, this)
                        },
                )
            else -> throw Throwable("ViewType $viewType is unknown")
        }
    }

    /**
     * Holds the contact row's list item so binding can set its avatar, texts, checked state and
     * listeners.
     */
    inner class ContactViewHolder(binding: ContactItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val listItem: EosUiListItem = binding.contactItem
    }

    inner class CreateContactButtonViewHolder(binding: ContactListBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        val listItem: EosUiListItem = binding.createContactButton
    }

    /**
     * Keeps the whole binding because binding sets text on its headline.
     */
    inner class SectionHeaderViewHolder(val binding: SectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
