/*
 * Dagger factory of RecordingController: get() takes one value from each of its eight providers
 * per call and passes them to newInstance, which calls the RecordingController constructor in the
 * same order; create() only wraps the providers. The clock and the recorder are of the types that
 * JourneyClockFactory and JourneyRecorder produce.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the recording controller (the be-out evaluation loop); arguments in the component's order.
 */
public final class JourneyEvaluatorFactory implements dagger.internal.Factory<RecordingController> {
    private final Provider<CoroutineScopeHolder> scopeProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<Reporter> reporterProvider;
    private final Provider<SystemTimeSource> clockProvider;
    private final Provider<Delayer> sessionStoreProvider;
    private final Provider<StatefulComponent> stateStoreProvider;
    private final Provider<StringKeyLookup> detectorsSourceProvider;
    private final Provider<Recorder> recorderProvider;

    public JourneyEvaluatorFactory(Provider scopeProvider, Provider dispatcherProvider, Provider reporterProvider, Provider clockProvider, Provider sessionStoreProvider, Provider stateStoreProvider, Provider detectorsSourceProvider, Provider recorderProvider) {
        this.scopeProvider = scopeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.reporterProvider = reporterProvider;
        this.clockProvider = clockProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.detectorsSourceProvider = detectorsSourceProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public RecordingController get() {
        // Builds a new controller on each call; whether the scope, the stores and the other values
        // are shared across calls depends on each provider's scoping, not on this factory.
        return newInstance(scopeProvider.get(), dispatcherProvider.get(), reporterProvider.get(), clockProvider.get(), sessionStoreProvider.get(), stateStoreProvider.get(), detectorsSourceProvider.get(), recorderProvider.get());
    }

    public static JourneyEvaluatorFactory create(Provider scopeProvider, Provider dispatcherProvider, Provider reporterProvider, Provider clockProvider, Provider sessionStoreProvider, Provider stateStoreProvider, Provider detectorsSourceProvider, Provider recorderProvider) {
        return new JourneyEvaluatorFactory(scopeProvider, dispatcherProvider, reporterProvider, clockProvider, sessionStoreProvider, stateStoreProvider, detectorsSourceProvider, recorderProvider);
    }

    /**
     * Parameter order must match RecordingController's constructor: scope, dispatcher, reporter,
     * clock, session store, state store, detectors source, recorder.
     */
    public static RecordingController newInstance(CoroutineScopeHolder scope, CoroutineDispatcher dispatcher, Reporter reporter, SystemTimeSource clock, Delayer sessionStore, StatefulComponent stateStore, StringKeyLookup detectorsSource, Recorder recorder) {
        return new RecordingController(scope, dispatcher, reporter, clock, sessionStore, stateStore, detectorsSource, recorder);
    }
}
