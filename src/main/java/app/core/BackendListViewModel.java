/*
 * Publishes the list of registered backends to the UI as LiveData, filtered by a search query. A
 * replaying shared flow is seeded with one Unit in the constructor and acts as a reload trigger.
 * mapLatest runs a fresh BackendListLoader for each trigger and cancels any load still running.
 * The loader reads searchQuery at run time and filters BackendRegistry.backends by it. On failure
 * it posts the Throwable to errorFlow and yields an empty list.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class BackendListViewModel extends ViewModel {
    /**
     * Read only when a load runs, so assigning a new query changes the list only after the next
     * emission on scope. The initial empty value selects every backend.
     */
    public CharSequence searchQuery;
    public final MutableSharedFlow<Unit> scope;
    /**
     * The same MutableLiveData instance as errorFlow, exposed under a second name.
     */
    public final MutableLiveData errors;
    public final MutableLiveData<Throwable> errorFlow;
    public final androidx.lifecycle.LiveData backendList;

    public BackendListViewModel() {
        CharSequence empty = "";
        this.searchQuery = empty;
        MutableLiveData<Throwable> singleLiveEvent = new MutableLiveData<>();
        this.errorFlow = singleLiveEvent;
        this.errors = singleLiveEvent;
        // Replay 1 keeps the seed value for the first collector, so the initial load runs even
        // though tryEmit happens before asLiveData subscribes. With no extra buffer, DROP_LATEST
        // lets tryEmit return without suspending and drops the new value when the single slot is
        // still held.
        this.scope = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_LATEST);
        this.scope.tryEmit(Unit.INSTANCE);
        // asLiveData collects the mapped flow, so each trigger value becomes one list pushed to
        // observers.
        this.backendList = androidx.lifecycle.FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(scope, new BackendListLoader((Continuation) null)));
    }

    @DebugMetadata(c = "de.rendavia.mticket.fragment.backend.BackendListViewModel$_backendList$1", f = "BackendListViewModel.kt", l = {}, m = "invokeSuspend")
    final class BackendListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

        BackendListLoader(Continuation continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            BackendListLoader loader = new BackendListLoader(continuation);
            return loader;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            BackendListLoader obj4 = (BackendListLoader) create((Unit) obj, (Continuation) obj2);
            return obj4.invokeSuspend(Unit.INSTANCE);
        }

        // throwOnFailure rethrows a failed resume value before any filtering starts. A thrown
        // error from the registry access below is caught and turned into an empty list.
        @Override
        public final Object invokeSuspend(Object obj) {
            Object list;
            BackendListViewModel backendListViewModel = BackendListViewModel.this;
            ResultKt.throwOnFailure(obj);
            try {
                CharSequence searchQuery = backendListViewModel.searchQuery;
                int length = searchQuery.length();
                // An empty query copies every backend into a new list, in the map's insertion
                // order, without calling the name or host getters.
                if (length > 0) {
                    LinkedHashMap<String, BackendConfig> backends = BackendRegistry.backends;
                    ArrayList<BackendConfig> allBackends = new ArrayList<>(backends.values());
                    ArrayList<BackendConfig> destination = new ArrayList<>();
                    list = destination;
                    // Keep backends whose display name or host contains the query, ignoring case
                    for (BackendConfig config : allBackends) {
                        if (!StringsKt.contains(config.getDisplayName(), backendListViewModel.searchQuery, true) && !StringsKt.contains(config.getHost(), backendListViewModel.searchQuery, true)) {
                            continue;
                        }
                        destination.add(config);
                    }
                } else {
                    LinkedHashMap<String, BackendConfig> backends2 = BackendRegistry.backends;
                    list = new ArrayList<>(backends2.values());
                }
            } catch (Throwable e) {
                // Rethrows if this coroutine is no longer active, for example when mapLatest
                // cancelled it for a newer trigger. This keeps a cancellation from being reported
                // through errorFlow as an error.
                JobKt.ensureActive(getContext());
                backendListViewModel.errorFlow.setValue(e);
                list = EmptyList.INSTANCE;
            }
            return list;
        }
    }
}
