/*
 * Shows one trip, chosen by a database id from the arguments, as a pull-to-refresh list of
 * tickets. Dependencies are injected in onAttach, and the view model is built from that id in
 * onCreateView. onViewCreated then ties the view model's LiveData to the adapter, the refresh
 * spinner and error logging. Pulling to refresh and every finished ticket claim both call
 * loadTripByDatabaseId again. Fragments requested by rows replace this one in the host container.
 */
package de.rendavia.mticket.fragment.trip

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.rendavia.mticket.CustomErrorDialog
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.helper.EosViewUtils
import de.rendavia.mticket.ticket.ClaimTicketCallback
import de.rendavia.mticket.tracking.Tracking
import eos.IdResources
import eos.LayoutIds
import eos.MsThemeResources
import eos.StringIds

class TripFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built during field initialization, before injection and before viewModel exists. The claim
     * callback reads viewModel only when a claim event fires, which happens after onCreateView has
     * assigned it.
     */
    private val adapter = TripAdapter(::showFragment, getClaimTicketCallback())

    lateinit var viewModelFactoryProvider: TripViewModelModule.TripFragmentViewModelFactory
    lateinit var viewModel: TripFragmentViewModel

    /**
     * Holds -1 until onCreateView runs. After that it is Long.MIN_VALUE when there are no
     * arguments, or 0 when the arguments lack the key, because Bundle.getLong defaults to 0.
     */
    var tripDataBaseId: Long = -1L
    private lateinit var refreshLayout: SwipeRefreshLayout

    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = parentFragmentManager.beginTransaction()

        // Replaces whatever occupies the host container and adds the step to the back stack, so
        // Back returns to this trip.
        fragmentTransaction.replace(IdResources.tickeos_fragment_container, fragment, fragment.tag)

        fragmentTransaction.addToBackStack(fragment.tag)

        fragmentTransaction.commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreateView, which reads the injected viewModelFactoryProvider; without
        // injection, UninitializedPropertyAccessException is thrown there.
        MainComponentLocator.getMainComponent(context).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(LayoutIds.eos_ms_trip_fragment, container, false)

        val data = arguments

        tripDataBaseId = if (data != null) {
            data.getLong("TRIP_DATABASE_ID_KEY")
        } else {
            Long.MIN_VALUE
        }


        // ViewModelProvider returns the existing instance after the fragment is recreated, so the
        // id passed to the factory only matters the first time the view model is created.
        viewModel =
            ViewModelProvider(
                this,
                TripViewModelModule.provideFactory(viewModelFactoryProvider, tripDataBaseId)
            ).get(
                TripFragmentViewModel::class.java
            )
        // The !! throws if the layout lacks this id.
        val recyclerView = rootView.findViewById<RecyclerView>(IdResources.tripListview)!!

        recyclerView.adapter = adapter

        refreshLayout = rootView.findViewById<SwipeRefreshLayout>(IdResources.tripListRefreshLayout)!!
        refreshLayout.setColorSchemeColors(
            EosViewUtils.getThemeColor(
                context,
                MsThemeResources.eosUiColorPrimary
            )
        )
        refreshLayout.setOnRefreshListener(this)

        return rootView
    }

    override fun onRefresh() {
        // The spinner is not turned off here; it follows the view model's loading LiveData, which
        // is observed in onViewCreated.
        viewModel.loadTripByDatabaseId(tripDataBaseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for each new view.
        viewModel.tripFlattened.observe(viewLifecycleOwner, { it -> adapter.submitList(it) })
        viewModel.loading.observe(viewLifecycleOwner, { value -> refreshLayout.isRefreshing = value })
        viewModel.error.observe(viewLifecycleOwner) { LogCat.e("TRIP_FRAGMENT_TAG", it.message) }
    }

    private fun getClaimTicketCallback(): ClaimTicketCallback {
        return object : ClaimTicketCallback {
            override fun onClaiming() {
                viewModel.isLoading(true)
            }

            override fun onClaimed(successMessage: String?, errorMessage: String?) {
                viewModel.isLoading(false)

                // An error message takes priority over a success message; with neither, no dialog
                // is shown and only the reload happens.
                if (errorMessage != null) {
                    CustomErrorDialog.build(context, errorMessage).show()
                    Tracking.getTracker().trackErrorEvent("global", errorMessage)
                } else if (successMessage != null) {
                    val builder = AlertDialog.Builder(context)
                        .setTitle(StringIds.eos_ms_tickeos_dialog_transfer_ticket_result_title)
                        .setMessage(successMessage)
                        .setPositiveButton(
                            StringIds.eos_ms_dialog_set
                        ) { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                        }.create()
                    builder.show()
                }

                //Reload list
                viewModel.loadTripByDatabaseId(tripDataBaseId)
            }
        }
    }

    companion object {
        const val TAG = "TripFragment"
    }
}
