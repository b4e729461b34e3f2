/*
 * Exposes onboarding pages as a state flow that shows loading until the pages for the saved source
 * key arrive. Load failures go through a coroutine exception handler into an error event flow that
 * observers read.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

class OnboardingViewModel2(
    onboardingPageInfoProvider: PageInfoProvider,
    safeStateHandle: SavedStateHandle
) : ViewModel() {

    @JvmField
    val pageInfoProvider: PageInfoProvider = onboardingPageInfoProvider

    /**
     * Persisted via the saved-state handle, so it survives process recreation; it is read only
     * when the page flow starts or restarts.
     */
    var sourceKey by SavedStateDelegate2.create(safeStateHandle, "de.rendavia.mobility.onboarding.source_key", "")
    private val errorLoggingHandler = ErrorLoggingHandler2()

    @JvmField
    val onboardingViewState = flow<PageState> {
        emit(PageState.PagesState(pageInfoProvider.loadPages(sourceKey)))
    }
        .stateIn(
            scope = viewModelScope + errorLoggingHandler,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = PageState.LoadingState.INSTANCE
        )

    private inner class ErrorLoggingHandler2 : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ListHashUtils.setError(exception, onboardingViewEventsLiveData)
        }
    }

    private val onboardingViewEventsLiveData = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)

    /**
     * This is the same instance as the private flow, so it can be written from outside.
     */
    @JvmField
    val fallbackErrorLogger = onboardingViewEventsLiveData

    interface Factory : ViewModelCreator<OnboardingViewModel2>
}
