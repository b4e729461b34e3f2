/*
 * Shows the dashboard's MessageBox list as EosUiMessageBox rows and turns taps on them into
 * MessageBoxEvent values passed to onEvent. New lists arrive through ListAdapter.submitList and
 * are diffed with Diff. Each bind first resets the row's click listeners and button texts, then
 * configures the row for the item's subclass. The reset is needed because RecyclerView reuses rows
 * across items of different types.
 */
package eos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.EosUiMessageBox
import kotlinx.coroutines.CoroutineScope

class MessageBoxAdapter(
    private val scope: CoroutineScope,
    private val onEvent: (MessageBoxEvent) -> Unit,
) : ListAdapter<MessageBox, MessageBoxAdapter.ViewHolder>(Diff) {

    class ViewHolder(val messageBox: EosUiMessageBox) : RecyclerView.ViewHolder(messageBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.eos_cibo__item_message_box, parent, false)
        /**
         * The cast requires the root of eos_cibo__item_message_box to be an EosUiMessageBox; any
         * other root type throws ClassCastException here.
         */
        return ViewHolder(view as EosUiMessageBox)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val box = holder.messageBox
        val context = box.context
        // Without this reset, a reused row that last showed CheckedIn keeps its delay and
        // check-out buttons and listeners. For example, a Warning bound to that row would still
        // offer check-out.
        box.setOnClickListener(null)
        box.setButtonLeftText("")
        box.setButtonRightText("")
        box.setOnClickListenerButtonLeft(null)
        box.setOnClickListenerButtonRight(null)
        when (val item = getItem(position)) {
            is MessageBox.VersionCheck -> {
                box.setMessageBoxState(EosUiMessageBox.State.ERROR)
                // Uses the issue's "message" detail, falling back to the device status error
                // string when that key is missing.
                box.setText(item.event.details["message"] ?: context.getString(R.string.eos_cibo__error_message_device_status))
                box.setButtonLeftText(context.getString(R.string.eos_cibo__dashboard_check_for_update))
                // A new Details instance is created for each tap.
                box.setOnClickListenerButtonLeft { onEvent(MessageBoxEvent(MessageBoxAction.Details(), MessageBoxButton.LEFT)) }
            }
            is MessageBox.Problem -> {
                box.setMessageBoxState(EosUiMessageBox.State.ERROR)
                // Shows the detail stored under the problem's own type, or the generic error text
                // if there is none.
                box.setText(item.details[item.type] ?: context.getString(R.string.eos_cibo__generic_error_message))
                // The whole box is the tap target here, and the tap is reported as LEFT even
                // though no button is shown.
                box.setOnClickListener { onEvent(MessageBoxEvent(MessageBoxAction.Details(), MessageBoxButton.LEFT)) }
            }
            MessageBox.CheckedIn -> {
                box.setMessageBoxState(EosUiMessageBox.State.INFO)
                box.setText(context.getString(R.string.eos_cibo__assisted_be_out_notif_title))
                box.setButtonLeftText(context.getString(R.string.eos_cibo__assisted_be_out_notif_action_delay))
                box.setButtonRightText(context.getString(R.string.eos_cibo__assisted_be_out_notif_action_checkout))
                // Both buttons send CheckOut, so the receiver tells delay (LEFT) from check-out
                // (RIGHT) only by the button.
                box.setOnClickListenerButtonLeft { onEvent(MessageBoxEvent(MessageBoxAction.CheckOut, MessageBoxButton.LEFT)) }
                box.setOnClickListenerButtonRight { onEvent(MessageBoxEvent(MessageBoxAction.CheckOut, MessageBoxButton.RIGHT)) }
            }
            is MessageBox.Warning -> {
                box.setMessageBoxState(EosUiMessageBox.State.WARNING)
                box.setText(item.message)
                box.setOnClickListener { onEvent(MessageBoxEvent(MessageBoxAction.Sync, MessageBoxButton.LEFT)) }
            }
            is MessageBox.Info -> {
                box.setMessageBoxState(EosUiMessageBox.State.INFO)
                box.setText(item.message)
                box.setOnClickListener { onEvent(MessageBoxEvent(MessageBoxAction.Info, MessageBoxButton.LEFT)) }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<MessageBox>() {
        /**
         * Items count as the same whenever their subclass matches. A Warning whose message changes
         * is therefore updated in place, because its contents differ, rather than removed and
         * inserted.
         */
        override fun areItemsTheSame(oldItem: MessageBox, newItem: MessageBox): Boolean =
            oldItem::class == newItem::class

        /**
         * Uses data class equality; for the CheckedIn object this is identity.
         */
        override fun areContentsTheSame(oldItem: MessageBox, newItem: MessageBox): Boolean = oldItem == newItem
    }
}
