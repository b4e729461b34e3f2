/*
 * Facade extending StateStore with three kinds of member: methods that register or remove
 * callbacks, listeners and handlers; suspending calls that fetch a version, load an options page
 * or run a sync; and observable Flow and StateFlow streams. Plain getters return current snapshots
 * of the config, status, timestamp and repository.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.content.pm.PackageManager;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import java.time.Instant;

/**
 * Methods taking an kotlin.coroutines.Continuation and returning Object follow the suspend function shape; their result comes
 * through that continuation.
 */
public interface ServiceFacade extends StateStore {
    void bindAdapter(CiBoCheckInParameters ciBoCheckInParameters, StoreOperations checkInSlideCallback);

    void bindModel(TariffSelection tariffSelection, CheckInCallback resultCallback7);

    void bindView(CheckOutTrigger checkOutTrigger, CheckInCallback callback);

    void clear();

    /**
     * It declares the checked NameNotFoundException, so Java callers must catch or rethrow it.
     */
    Object fetchVersion(String str, long j, kotlin.coroutines.Continuation continuation) throws PackageManager.NameNotFoundException;

    DashboardData getConfig();

    /**
     * A StateFlow always holds a current value that can be read without suspending.
     */
    StateFlow<Instant> getSession();

    Flow<StateType> getState();

    SyncController getRepository();

    StateType getStatus();

    /**
     * The return type is a boxed Long, so the timestamp can be null.
     */
    Long getTimestamp();

    Object loadPage(JourneyOptionsType journeyOptionsType, kotlin.coroutines.Continuation<? super OptionsDocument> continuation);

    /**
     * Paired with removeCallback; ChangeListener3 instances pair setListener with removeListener
     * in the same way.
     */
    void addCallback(StationsCallback callback);

    void addObserver(Callback5 callback);

    Object sync(kotlin.coroutines.Continuation<? super Unit> continuation);

    void setHandler(CheckOutCancelHandler checkOutCancelHandler);

    void setListener(ChangeListener3 changeListener3);

    void removeCallback(StationsCallback callback);

    void removeListener(ChangeListener3 changeListener3);

    void setFilter(BeOutNotifierApi filterSettings);

    void setObserver(TimerCallback elapsedTimeCallback);

    void refresh();

    void setRequest(TimerCallback timerCallback);

    void updateModel(TariffSelection tariffSelection, CompletionListener completionListener);

    void reset();

    void setCallback(CompletionListener silentErrorListener);

    void setPolicy(TravelReadinessCallback travelReadinessCallback);

    void setKey(String str);

    void setAdapter(CheckInInformationListener adapterConfig);

    void setOptions(CheckInCallback callback);

    Flow<DashboardData> observeState();

    Flow<Boolean> observeLoading();

    StateFlow<ReportState> observeUpdates();

    StateFlow<ZoneState> observeEvents();

    /**
     * Derives a stream of station lists from a stream of search text, so each new query can yield
     * a new list.
     */
    Flow<List<StationWithDistance>> observeFilter(Flow<String> searchText);
}
