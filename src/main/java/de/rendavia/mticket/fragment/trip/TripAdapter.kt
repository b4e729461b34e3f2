/*
 * Shows a trip as one flat list mixing headline rows, rows whose heading comes from a string
 * resource, and ticket cards, with one view holder per element subtype. The owner submits lists
 * through ListAdapter, which diffs them with TripAdapterDiffCallback. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the same type codes, since each holder
 * casts its element without checking. Ticket rows hand drawing and tap handling to
 * TicketRowHelper. Any fragment a ticket row wants to open goes through the showFragment lambda,
 * and claim progress goes through claimTicketCallback; both are passed in by the owner.
 */
package de.rendavia.mticket.fragment.trip

import android.graphics.Typeface
import android.os.Build
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.rendavia.mticket.buyticket.product.ExternalProductFragment
import de.rendavia.mticket.buyticket.product.ProductFragment
import de.rendavia.mticket.fragment.receipt.ReceiptFragment
import de.rendavia.mticket.fragment.ticketlist.TicketRowHelper
import de.rendavia.mticket.fragment.ticketlist.TicketViewHolderCallback
import de.rendavia.mticket.ticket.ClaimTicketCallback
import eos.DimenResources
import eos.StyleResources
import eos.uptrade.ui_components.EosUiText
import eos.uptrade.ui_components.EosUiTicket

/**
 * Both constructor values live as long as the adapter: showFragment goes to each ticket holder
 * when it is created, and claimTicketCallback is passed in on each bind.
 */
class TripAdapter(
    private val showFragment: (Fragment) -> Unit,
    private val claimTicketCallback: ClaimTicketCallback
) :
    ListAdapter<TripTicketListElement, RecyclerView.ViewHolder>(TripAdapterDiffCallback()) {

    // View types: 0 = title, 1 = invalid title, -1 = ticket
    override fun getItemViewType(position: Int): Int {
        val element = getItem(position)
        // Any element that is neither Title nor InvalidTitle, including Ticket, maps to -1, which
        // onCreateViewHolder handles in its else branch.
        return when {
            element is TripTicketListElement.Title -> 0
            element is TripTicketListElement.InvalidTitle -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class, not on the view type. The casts inside each bind hold
        // only because the holder was created for the same position's view type, so a new element
        // subtype needs a case here, in getItemViewType and in onCreateViewHolder.
        when (holder) {
            is TripTitleViewHolder -> holder.bind(getItem(position))
            is TripInvalidTitleViewHolder -> holder.bind(getItem(position))
            else -> (holder as TripTicketViewHolder).bind(getItem(position), claimTicketCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TripTitleViewHolder.from(parent)
            1 -> TripInvalidTitleViewHolder.from(parent)
            else -> TripTicketViewHolder.from(parent, showFragment)
        }
    }


    /**
     * Renders a Title element's string in a headline-styled text view; bind throws
     * ClassCastException if it is given any other subtype.
     */
    private class TripTitleViewHolder(private val view: EosUiText) : RecyclerView.ViewHolder(view) {
        fun bind(element: TripTicketListElement) {
            view.text = (element as TripTicketListElement.Title).title
        }

        companion object {
            fun from(parent: ViewGroup): TripTitleViewHolder {
                val view = EosUiText(parent.context)

                TextViewCompat.setTextAppearance(
                    view,
                    StyleResources.EosUiTextAppearance_Headline1
                )

                // Typeface.create with an explicit weight exists only from API 28. Here it derives
                // a non-italic weight-200 face from the headline typeface, and older devices keep
                // the weight set by the text appearance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    view.typeface = Typeface.create(view.typeface, 200, false)
                }

                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // getDimension returns pixels as a float and toInt truncates, so 16.8 px becomes
                // 16. Horizontal padding goes left and right, vertical padding top and bottom; all
                // three holders repeat this, so every row kind has the same insets.
                view.setPadding(
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_horizontal).toInt(),
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_vertical).toInt(),
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_horizontal).toInt(),
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_vertical).toInt()
                )
                return TripTitleViewHolder(view)
            }
        }
    }

    /**
     * Unlike the title holder, no text appearance is applied here, so the view keeps EosUiText's
     * default styling.
     */
    private class TripInvalidTitleViewHolder(private val view: EosUiText) :
        RecyclerView.ViewHolder(view) {
        fun bind(element: TripTicketListElement) {
            // invalidStringRes is passed to setText as a string resource id and is resolved
            // against the view's context at bind time.
            view.setText((element as TripTicketListElement.InvalidTitle).invalidStringRes)
        }

        companion object {
            fun from(parent: ViewGroup): TripInvalidTitleViewHolder {
                val view = EosUiText(parent.context)

                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                view.setPadding(
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_horizontal).toInt(),
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_vertical).toInt(),
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_horizontal).toInt(),
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_vertical).toInt()
                )

                return TripInvalidTitleViewHolder(view)
            }
        }
    }

    /**
     * Public holder for ticket rows; it keeps showFragment from creation and gets the claim
     * callback anew at each bind.
     */
    class TripTicketViewHolder(
        private val ticketElement: EosUiTicket,
        private val showFragment: (Fragment) -> Unit
    ) : RecyclerView.ViewHolder(ticketElement) {
        fun bind(item: TripTicketListElement, claimTicketCallback: ClaimTicketCallback) {
            // All drawing and interaction for the ticket card is delegated to TicketRowHelper with
            // this view's context. New forwarding callback objects are created on every bind, so
            // the helper always gets the callback of the current bind.
            TicketRowHelper.updateViewHolder(
                ticketElement.context,
                ticketElement,
                (item as TripTicketListElement.Ticket).baseTicketMeta,
                "TripElement",
                object : ClaimTicketCallback {
                    // Claim events pass through unchanged to the adapter's callback.
                    override fun onClaiming() {
                        claimTicketCallback.onClaiming()
                    }

                    override fun onClaimed(successMessage: String?, errorMessage: String?) {
                        claimTicketCallback.onClaimed(successMessage, errorMessage)
                    }
                },
                object : TicketViewHolderCallback {
                    // Product, external product and receipt fragments all go to the same
                    // showFragment lambda; onFavoriteSavedSuccess below does nothing.
                    override fun showProductFragment(productFragment: ProductFragment) {
                        showFragment.invoke(productFragment)
                    }

                    override fun showExternalProductFragment(externalProductFragment: ExternalProductFragment) {
                        showFragment.invoke(externalProductFragment)
                    }

                    override fun onFavoriteSavedSuccess() {}
                    override fun showReceiptFragment(receiptFragment: ReceiptFragment) {
                        showFragment.invoke(receiptFragment)
                    }
                }
            )
        }

        companion object {
            fun from(
                parent: ViewGroup,
                showFragment: (Fragment) -> Unit
            ): TripTicketViewHolder {
                val view = EosUiTicket(parent.context)

                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                view.setPadding(
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_horizontal).toInt(),
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_vertical).toInt(),
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_horizontal).toInt(),
                    parent.context.resources.getDimension(DimenResources.eos_ms_eos_ticket_list_ticket_padding_vertical).toInt()
                )

                return TripTicketViewHolder(view, showFragment)
            }
        }
    }
}
