package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class TimeReferenceStore {
  public static final KProperty<Object>[] storeProperties;
  public static final TimeReferenceStoreProvider timeReferenceStore;

  static {
    // Holds the reference for the context-bound time reference data store at index 0.
    KProperty[] properties = new KProperty[1];
    PropertyReference1 property =
        new PropertyReference1(
            TimeReferenceStore.class,
            "timeReferenceDataStore",
            "getTimeReferenceDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
            1);
    ClassReference.INSTANCE.getClass();
    properties[0] = property;
    storeProperties = properties;
    ProtoSerializer4 serializer = ProtoSerializer4.INSTANCE;
    CoroutineDispatcher2 dispatcher = Dispatchers.dispatcher;
    NoRetryPolicy policy = ResultKt.noRetryPolicy();
    dispatcher.getClass();
    // Store work runs on this dispatcher combined with the no-retry policy, in one scope made for
    // the class.
    CoroutineScope scope = CoroutineScopeKt2.coroutineScopeOf(CoroutineContext.DefaultImpls.plus(dispatcher, policy));
    Intrinsics.checkNotNullParameter(serializer, "serializer");
    ContextConsumer produceMigrations = ContextConsumer.INSTANCE;
    Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
    // This provider is created once and shared for the life of the process.
    timeReferenceStore =
        new TimeReferenceStoreProvider(serializer, produceMigrations, scope);
  }
}
