package de.rendavia.mobility.core.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.ConsumableEvent
import app.core.ErrorStateHandler
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Kotlin entry points of [ErrorFlowExtensionsKt]: a fragment shows the errors of [flow] (as
 * dialogs or navigation) and gets each dialog's result bundle in [handler].
 */
fun Fragment.handleErrorFlow(
    flow: Flow<ConsumableEvent<Throwable>>,
    requestKey: String = "de.rendavia.mobility.core.ui.ERROR_HANDLING",
    handler: (Bundle) -> Unit = {},
) {
    ErrorFlowExtensionsKt.startErrorHandling(this, { flow }, requestKey, handler)
}

/**
 * As [handleErrorFlow], with the flow asked from [errorFlow] each time collection starts.
 */
fun Fragment.handleErrorNavigation(
    requestKey: String = "de.rendavia.mobility.core.ui.ERROR_HANDLING",
    handler: (Bundle) -> Unit = {},
    errorFlow: () -> Flow<ConsumableEvent<Throwable>>,
) {
    ErrorFlowExtensionsKt.startErrorHandling(this, errorFlow, requestKey, handler)
}

/**
 * A coroutine context element that puts every failure of its coroutines into this state.
 */
fun MutableStateFlow<ConsumableEvent<Throwable>>.toErrorCollector(): ErrorStateHandler =
    ErrorFlowExtensionsKt.toErrorCollector(this)

/**
 * Puts this failure into [errorState] as an [InformativeException] with the default message.
 */
fun Throwable.intercept(errorState: MutableStateFlow<ConsumableEvent<InformativeException>?>) {
    errorState.value = ConsumableEvent(InformativeException(null, R.string.eos_mob_core__error_message_default, this))
}
