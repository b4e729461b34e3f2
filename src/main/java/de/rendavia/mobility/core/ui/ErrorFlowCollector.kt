package de.rendavia.mobility.core.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.core.ConsumableEvent
import app.core.HandleResult
import app.core.LiteralText
import app.core.ErrorHandlerChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Collects a flow of errors ([errorFlowProvider]) and presents each error either as a modal
 * [ErrorDialogFragment] or as a navigation request on the [NavController].
 *
 * The handlers of [handlingComponent] are asked in order to map an error to a [HandleResult].
 * If none of them maps it, a generic [HandleResult.ShowDialog] is shown.
 *
 * @param errorFlowProvider Provides the flow of error events to observe.
 * @param fragmentManager Used to display error dialogs.
 * @param navControllerProvider Provides the [NavController] that receives error navigation requests.
 * @param requestKey Key passed along with every shown error.
 * @param handlingComponent The handler chain that maps throwables to [HandleResult] instances.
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
     * Logs [e], lets the handler chain map it to a [HandleResult] and presents the result
     * to the user. Falls back to a generic [HandleResult.ShowDialog] if no handler matches.
     *
     * @param e The throwable emitted by the error flow.
     */
    suspend fun handleError(e: Throwable) {
        Timber.tag("ErrorFlowCollector")
        Timber.e(e)
        val applicableHandler: HandleResult? = run {
            var result: HandleResult? = null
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
        val resultData = applicableHandler ?: HandleResult.ShowDialog(
            message = LiteralText(e.toString()), throwable = e
        )

        when (resultData) {
            is HandleResult.ShowDialog -> {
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
            is HandleResult.Navigation -> {
                navControllerProvider().navigate(
                    resultData.destinationId,
                    Bundle().apply {
                        putString("de.rendavia.mobility.core.ui.REQUEST_KEY", requestKey)
                    },
                    null,
                )
            }
        }
    }

    /**
     * Collects the errors in [owner]'s lifecycle scope while it is at least started.
     */
    fun startInLifecycleScope(owner: LifecycleOwner) {
        owner.lifecycleScope.launch { StartInLifecycleScopeLambda(owner, this@ErrorFlowCollector).invoke() }
    }

    companion object {
        /**
         * Derived from the class name, e.g.
         * "de.rendavia.mobility.core.ui.ErrorFlowCollector.ERROR_DIALOG".
         */
        @JvmField
        val ERROR_DIALOG_TAG = "${ErrorFlowCollector::class.java.name}.ERROR_DIALOG"
    }
}
