package eos

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.core.AppComponents
import app.core.BestPriceTicketListPresenter
import app.core.CiboInitializer
import app.core.TicketListAdapter
import app.core.TicketRow
import app.core.ToolbarHost
import com.google.android.material.color.MaterialColors
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.utils.CoDispatchersImpl
import eos.uptrade.ui_components.EosUiTicket
import kotlinx.coroutines.launch

/**
 * The best-price dashboard (HostActivity's BESTPRICE_DASHBOARD, the planner's bestprice tab): the
 * signed-in customer's best-price tickets that the check-in library stores, as
 * [BestPriceTicketListPresenter] presents them and refreshes them from the travel-permission API
 * every minute while the screen is shown. An active ticket opens its ticket screen, as the
 * check-in dashboard's ticket row does.
 */
class BestpriceDashboardFragment : Fragment(R.layout.eos_cibo__fragment_bestprice_dashboard) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ToolbarHost)?.toolbarController()?.setTitle(R.string.eos_cibo__bestprice_dashboard_title)
        val session = CiboInitializer.getInstance(requireContext()).state.appComponent as AppComponents.SessionComponent
        val presenter = BestPriceTicketListPresenter(
            viewLifecycleOwner.lifecycleScope,
            CoDispatchersImpl(),
            session.customerRepositoryProvider.get(),
            session.bestPriceServiceProvider.get(),
            session.timeProviderProvider.get(),
        ) {}
        val adapter = TicketListAdapter { row ->
            // Only an active ticket opens; one still loading or failed stays on the dashboard.
            if (row is TicketRow.BestPriceTicket && row.state == EosUiTicket.TicketState.ACTIVE) {
                startActivity(
                    session.ticketStatusSourceProvider.get().createIntent(
                        "XiXo.BestPriceTicket",
                        row.ticketId,
                        MaterialColors.getColor(requireView(), R.attr.colorPrimary),
                        MaterialColors.getColor(requireView(), eos.uptrade.ui_components.R.attr.colorOnPrimary),
                    )
                )
            }
        }
        view.findViewById<RecyclerView>(R.id.bestprice_dashboard_tickets)!!.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { presenter.startPolling() }
                presenter.state.collect { tickets ->
                    adapter.tickets = tickets
                    // the adapter gets no per-item changes
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
