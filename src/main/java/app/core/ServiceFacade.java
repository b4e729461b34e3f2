package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.content.pm.PackageManager;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking an kotlin.coroutines.Continuation and returning Object follow the suspend function shape; their result comes
 * through that continuation.
 */
public interface ServiceFacade {
    void bindAdapter(CiBoCheckInParameters ciBoCheckInParameters, CheckInSlideCallback checkInSlideCallback);

    void bindModel(TariffSelection tariffSelection, ResultCallback7 resultCallback7);

    void bindView(CheckOutTrigger checkOutTrigger, CheckInCallback callback);

    void clear();

    /**
     * Declares PackageManager.NameNotFoundException, which PackageManager raises for a package
     * name that is not installed.
     */
    Object fetchVersion(String str, long j, kotlin.coroutines.Continuation continuation) throws PackageManager.NameNotFoundException;

    DashboardData getConfig();

    ReplayingFlow getSession();

    StateMapFlow getState();

    SyncController getRepository();

    StateType getStatus();

    Long getTimestamp();

    Object loadPage(PageRequest pageRequest, kotlin.coroutines.Continuation<? super PageResult> continuation);

    /**
     * Pairs with removeCallback on the same StationsCallback type, just as setListener pairs with
     * removeListener.
     */
    void addCallback(StationsCallback callback);

    void addObserver(Callback5 callback);

    Object sync(kotlin.coroutines.Continuation<? super Unit> continuation);

    void setHandler(CheckOutCancelHandler checkOutCancelHandler);

    void setListener(ChangeListener3 changeListener3);

    void removeCallback(StationsCallback callback);

    void removeListener(ChangeListener3 changeListener3);

    void setFilter(FilterSettings filterSettings);

    void setObserver(ElapsedTimeCallback elapsedTimeCallback);

    void refresh();

    void setRequest(TimerCallback timerCallback);

    void updateModel(TariffSelection tariffSelection, CompletionListener completionListener);

    void reset();

    void setCallback(SilentErrorListener silentErrorListener);

    void setPolicy(TravelReadinessCallback travelReadinessCallback);

    void setKey(String str);

    void setAdapter(AdapterConfig adapterConfig);

    void setOptions(CheckInCallback callback);

    Flow<DashboardData> observeState();

    Flow<Boolean> observeLoading();

    ValueState<ReportState> observeUpdates();

    ValueState<ZoneState> observeEvents();

    Flow<List<StationWithDistance>> observeFilter(Flow<String> searchText);
}
