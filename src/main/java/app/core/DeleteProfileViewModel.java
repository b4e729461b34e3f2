/*
 * Drives the profile-deletion screen. deleteProfile launches a DeleteProfileAction coroutine in
 * the view model's scope and passes it this view model, which exposes the screen state as uiState,
 * a read-only view of initialState. DeleteState has two singleton states, Loading and Failed, and
 * a Successful state that carries whether a success screen should be shown. A second flow holds a
 * one-shot Throwable event.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class DeleteProfileViewModel extends ViewModel {

    public final DeleteProfileUseCase deleteProfileUseCase;

    public final MutableStateFlow<ConsumableEvent<Throwable>> loadingState;
    public final StateFlow<DeleteState> uiState;
    public final MutableStateFlow<DeleteState> initialState;

    public DeleteProfileViewModel(DeleteProfileUseCase deleteProfileUseCase) {
        Intrinsics.checkNotNullParameter(deleteProfileUseCase, "deleteProfileUseCase");
        this.deleteProfileUseCase = deleteProfileUseCase;

        // The flow starts at Failed, so observers see Failed until another state is published.
        initialState = StateFlowKt.MutableStateFlow((DeleteState) DeleteState.Failed.INSTANCE);
        // asStateFlow wraps the same flow read-only, so every update to initialState appears in
        // uiState, while code holding only uiState cannot set it.
        uiState = FlowKt.asStateFlow(initialState);

        ConsumableEvent.Companion.getClass();
        // The flow starts with an empty event, so there is nothing to consume until an event is
        // emitted.
        loadingState = StateFlowKt.MutableStateFlow(ConsumableEvent.Companion.<Throwable>empty());
    }

    public final void deleteProfile() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteProfileAction(this, null));
    }

    public abstract static class DeleteState {

        public static final class Loading extends DeleteState {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Failed extends DeleteState {
            public static final Failed INSTANCE = new Failed();
        }

        public static final class Successful extends DeleteState {

            public final boolean showSuccessScreen;

            public Successful(boolean showSuccessScreen) {
                this.showSuccessScreen = showSuccessScreen;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Successful)) return false;
                Successful that = (Successful) other;
                return showSuccessScreen == that.showSuccessScreen;
            }

            @Override
            public final int hashCode() {
                // This matches equals: equal instances share the same flag and therefore the same
                // hash, 1 or 0.
                int result = (showSuccessScreen ? 1 : 0);
                return result;
            }

            @Override
            public final String toString() {
                return "Successful(showSuccessScreen=" + showSuccessScreen + ")";
            }
        }
    }
}
