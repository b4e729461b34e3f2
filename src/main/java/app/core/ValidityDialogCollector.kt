package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes changes to the validity hint flow of the [ProductFragment]'s view model.
 *
 * This [FlowCollector] shows the validity hint in a dialog with an OK button. Unless the
 * current backend hides it, the dialog also offers a validity button.
 *
 * @param T    the validity hint string (line of text).
 */
internal class ValidityDialogCollector<T : Any?>(
    private val fragment: ProductFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null message only dismisses the current dialog and shows nothing new.
        val message = value as String?

        // Dismiss existing dialog if we have one already.
        fragment.dialog?.dismiss()

        if (message != null) {
            val dialogBuilder = DialogBuilderFactory.createMessageDialog(
                fragment.requireContext(), message
            )

            dialogBuilder.setTitle(R.string.eos_ms_validity_hint_title)

            dialogBuilder.setNeutralButton(android.R.string.ok, { dialog, _ -> CancelListener(fragment).onCancel(dialog) })

            if (!BackendRegistry.currentBackend.hasInstantValidityHintHideNeverShowAgain()) {
                dialogBuilder.setPositiveButton(
                    R.string.eos_ms_validity_button,
                    DialogClickListener3(fragment, 0)
                )
            }

            // Cancelling the dialog without pressing a button goes to CancelListener.
            dialogBuilder.setOnCancelListener(CancelListener(fragment))

            // The hint is tracked only when a dialog is actually shown.
            TrackerRegistry.getTracker().trackEventWithDetail("global", message)

            // The dialog is kept so the next emission can dismiss it.
            fragment.dialog = dialogBuilder.show()
        }
    }
}
