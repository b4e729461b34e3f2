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

/**
 * Exposes the backend list filtered by searchQuery. Each emission on scope triggers a reload.
 */
public final class BackendListViewModel extends ViewModel {
    public CharSequence searchQuery;
    public final MutableValueSink scope;
    public final MutableLiveData errors;
    public final MutableLiveData<Throwable> errorFlow;
    public final androidx.lifecycle.LiveData backendList;

    public BackendListViewModel() {
        CharSequence empty = "";
        this.searchQuery = empty;
        // errors and errorFlow are the same object, so a value set through errorFlow reaches
        // observers of errors.
        MutableLiveData<Throwable> singleLiveEvent = new MutableLiveData<>();
        this.errorFlow = singleLiveEvent;
        this.errors = singleLiveEvent;
        this.scope = FlowUtils.createSharedFlowWithDefaults(1, 0, BufferOverflow.DROP_LATEST, 2);
        // The initial emission makes the list load once without waiting for a search.
        this.scope.emit(Unit.INSTANCE);
        this.backendList = androidx.lifecycle.FlowLiveDataConversions.asLiveData(ResultKt.transformLatest(new BackendListLoader((Continuation) null), scope));
    }

    @DebugMetadata(c = "de.rendavia.mticket.fragment.backend.BackendListViewModel$_backendList$1", f = "BackendListViewModel.kt", l = {}, m = "invokeSuspend")
    final class BackendListLoader extends SuspendLambda implements Function2 {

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

        @Override
        public final Object invokeSuspend(Object obj) {
            Object list;
            BackendListViewModel backendListViewModel = BackendListViewModel.this;
            ResultKt.throwOnFailure(obj);
            try {
                // searchQuery is read when the load runs, not when it was triggered. After
                // changing it, emit on scope to refilter.
                CharSequence searchQuery = backendListViewModel.searchQuery;
                int length = searchQuery.length();
                // An empty query yields all backends in the registry's insertion order.
                if (length > 0) {
                    LinkedHashMap<String, BackendConfig> backends = BackendRegistry.backends;
                    // Filters a copy of the values, not the map itself.
                    ArrayList<BackendConfig> allBackends = new ArrayList<>(backends.values());
                    ArrayList<BackendConfig> destination = new ArrayList<>();
                    list = destination;
                    // Keep backends whose display name or host contains the query, ignoring case
                    for (BackendConfig config : allBackends) {
                        // A backend matching on both name and host is still added only once.
                        if (!CharSequenceUtils.contains(config.getDisplayName(), backendListViewModel.searchQuery, true) && !CharSequenceUtils.contains(config.getHost(), backendListViewModel.searchQuery, true)) {
                            continue;
                        }
                        destination.add(config);
                    }
                } else {
                    LinkedHashMap<String, BackendConfig> backends2 = BackendRegistry.backends;
                    list = new ArrayList<>(backends2.values());
                }
            } catch (Throwable e) {
                // Checked before reporting, so a load whose context is no longer active stops here
                // instead of posting an error.
                ResultKt.ensureActive(getContext());
                // LiveData.setValue must run on the main thread, so this loader must run there.
                backendListViewModel.errorFlow.setValue(e);
                // On failure the list becomes empty rather than keeping the previous result.
                list = EmptyList.INSTANCE;
            }
            return list;
        }
    }
}
