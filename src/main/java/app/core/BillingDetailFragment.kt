/*
 * Shows one invoice from BillingDetailViewModel. onViewCreated attaches three list adapters and
 * then, while the view is at least STARTED, collects five view-model flows into the header, the
 * lists and the loading spinner. bindDetail rewrites the header each time the detail flow emits,
 * and tapping a journey navigates by route. The view model comes from the billing DI component
 * together with the fragment's arguments.
 */
package app.core

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

/**
 * One invoice of the billing graph ("fragment_billing_detail/{selectedDate}"): its period, the
 * price (the price before rebates below it when they differ), the payment method, the messages
 * about it, the tickets bought in it and the journeys it covers. A journey opens its detail in the
 * same graph.
 */
internal class BillingDetailFragment : Fragment(R.layout.eos_mob_billing__fragment_billing_detail) {

    /**
     * by viewModels creates the view model on first use and keeps the same instance across
     * configuration changes. The arguments Bundle is handed to the component's factory.
     */
    private val viewModel: BillingDetailViewModel by viewModels {
        DefaultComponentGetter.getComponent(requireContext(), BillingDiComponent::class.java).viewModelFactory().create(this, arguments)
    }

    /**
     * Localized MEDIUM style, so the period follows the device locale.
     */
    private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val messageAdapter = MessageListAdapter()
        val ticketAdapter = TicketListAdapter2()
        // The first callback is an empty lambda; only the second, onJourneyClick, acts.
        val journeyAdapter = JourneyListAdapter({}, ::onJourneyClick)
        view.list(R.id.billingDetailMessages).adapter = messageAdapter
        view.list(R.id.billingDetailTickets).adapter = ticketAdapter
        view.list(R.id.billingDetailJourneys).adapter = journeyAdapter
        val loading = view.findViewById<ProgressBar>(R.id.billingDetailLoading)!!

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels all five collectors when the view falls below STARTED and
            // relaunches them when it returns, so nothing is bound while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.billingDetailFlow.collect { bindDetail(view, it) } }
                launch { viewModel.paymentMethodsFlow.collect { messageAdapter.submitList(it) } }
                launch { viewModel.transactionsFlow.collect { ticketAdapter.submitList(it) } }
                launch { viewModel.itemsFlow.collect { journeyAdapter.submitList(it) } }
                launch { viewModel.isLoading.collect { loading.isVisible = it } }
            }
        }
    }

    /**
     * Each call also sets a new vertical LinearLayoutManager.
     */
    private fun View.list(id: Int): RecyclerView =
        findViewById<RecyclerView>(id)!!.apply { layoutManager = LinearLayoutManager(context) }

    private fun bindDetail(view: View, detail: BillingDetail) {
        view.findViewById<TextView>(R.id.billingDetailPeriod)!!.text =
            "${dateFormatter.format(detail.startDate)} – ${dateFormatter.format(detail.endDate)}"
        view.findViewById<TextView>(R.id.billingDetailPrice)!!.text =
            PriceFormatter.format(detail.optimizedPrice, TextStyle.NORMAL)
        view.findViewById<TextView>(R.id.billingDetailPriceBeforeRebate)!!.apply {
            // Shown only when the two prices differ, for example 9.50 after rebates with 12.00
            // struck through. OR-ing in the strike flag has no further effect on repeated binds.
            isVisible = detail.unoptimizedPrice != detail.optimizedPrice
            text = PriceFormatter.format(detail.unoptimizedPrice, TextStyle.NORMAL)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        view.findViewById<TextView>(R.id.billingDetailPaymentMethod)!!.apply {
            val paymentInfo = detail.paymentInfo
            // When paymentInfo is null the row is only hidden, and its old text and icon stay
            // until a later non-null value replaces them. The icon goes on the start side, and the
            // zeros clear the other sides.
            isVisible = paymentInfo != null
            if (paymentInfo != null) {
                text = paymentInfo.summary.getDisplayText(context)
                setCompoundDrawablesRelativeWithIntrinsicBounds(paymentInfo.iconRes, 0, 0, 0)
            }
        }
    }

    private fun onJourneyClick(journey: JourneyListItem.Journey) {
        // Navigates by route string within the current nav graph, with the journey id as a path
        // segment.
        findNavController().navigate("fragment_journey_detail/${journey.id}")
    }
}
