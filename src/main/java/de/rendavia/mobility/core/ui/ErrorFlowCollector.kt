package de.rendavia.mobility.core.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.core.ConsumableEvent
import app.core.ErrorDisplay
import app.core.ErrorHandlerChain
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Collects a flow of errors ([errorFlowProvider]) and presents each error either as a modal
 * [ErrorDialogFragment] or as a navigation request on the [NavController].
 *
 * The handlers of [handlingComponent] are asked in order to map an error to an [ErrorDisplay].
 * If none of them maps it, a generic [ErrorDisplay.Dialog] is shown.
 *
 * @param errorFlowProvider Provides the flow of error events to observe.
 * @param fragmentManager Used to display error dialogs.
 * @param navControllerProvider Provides the [NavController] that receives error navigation requests.
 * @param requestKey Key passed along with every shown error.
 * @param handlingComponent The handler chain that maps throwables to [ErrorDisplay] instances.
 */
class ErrorFlowCollector(
    val errorFlowProvider: () -> Flow<ConsumableEvent<Throwable>>,
    val fragmentManager: FragmentManager,
    val navControllerProvider: () -> NavController,
    val requestKey: String,
    val onErrorHandled: (Bundle) -> Unit,
    val handlingComponent: ErrorHandlerChain
) {
    /**
     * Logs [e], lets the handler chain map it to an [ErrorDisplay] and presents the result
     * to the user. Falls back to a generic [ErrorDisplay.Dialog] if no handler matches.
     *
     * @param e The throwable emitted by the error flow.
     */
    suspend fun handleError(e: Throwable) {
        Timber.tag("ErrorFlowCollector")
        Timber.e(e)
        val applicableHandler: ErrorDisplay? = run {
            var result: ErrorDisplay? = null
            // Handlers are asked in list order and the first non-null mapping wins, so later
            // handlers are never asked once one matches; the list is read once per error.
            loop@ for (element in handlingComponent.handlerList.value) {
                val candidate = element.mapError(e)
                if (candidate != null) {
                    result = candidate
                    break@loop
                }
            }
            result
        }

        // The fallback message is the throwable's toString(), i.e. its class name followed by its
        // message when it has one.
        val resultData = applicableHandler ?: ErrorDisplay.Dialog(
            message = e.toString(), throwable = e
        )

        when (resultData) {
            is ErrorDisplay.Dialog -> {
                // The old dialog is removed in the same transaction that shows the new one, so at
                // most one dialog with this tag is present at any time.
                val ft = fragmentManager.beginTransaction()
                // only one error per time
                fragmentManager.findFragmentByTag(ERROR_DIALOG_TAG)?.let {
                    ft.remove(it)
                }

                val dialogFragment = ErrorDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("de.rendavia.mobility.core.ui.REQUEST_KEY", requestKey)
                        // The mapped display is passed whole so the dialog can read it back from
                        // its arguments after recreation.
                        putParcelable(ErrorDialogFragment.HANDLE_RESULT_KEY, resultData)
                    }
                }
                dialogFragment.show(ft, ERROR_DIALOG_TAG)
            }
            is ErrorDisplay.Navigation -> {
                navControllerProvider().navigate(
                    0,
                    Bundle().apply {
                        putString("de.rendavia.mobility.core.ui.REQUEST_KEY", requestKey)
                    },
                    null,
                )
            }
        }
    }

    companion object {
        /**
         * Derived from the class name, e.g.
         * "de.rendavia.mobility.core.ui.ErrorFlowCollector.ERROR_DIALOG".
         */
        val ERROR_DIALOG_TAG = "${ErrorFlowCollector::class.java.name}.ERROR_DIALOG"
    }
}
