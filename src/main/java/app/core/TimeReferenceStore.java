/*
 * Declares a proto-backed DataStore delegate for the file timeReference.pb, set up once in the
 * static initializer. It records a property reference for the delegated accessor. It then builds
 * the store with ProtoSerializer4, no corruption handler, migrations from ContextConsumer, and a
 * scope on the IO dispatcher with a supervisor job.
 */
package app.core;

import androidx.datastore.DataStoreDelegateKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class TimeReferenceStore {
  public static final KProperty<Object>[] storeProperties;
  public static final ReadOnlyProperty timeReferenceStore;

  static {
    // The reflection metadata array holds the single delegated property, keyed by the accessor's
    // JVM signature.
    KProperty[] properties = new KProperty[1];
    PropertyReference1 property =
        new PropertyReference1Impl(
            TimeReferenceStore.class,
            "timeReferenceDataStore",
            "getTimeReferenceDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
            1);
    Reflection.property1(property);
    properties[0] = property;
    storeProperties = properties;
    ProtoSerializer4 serializer = ProtoSerializer4.INSTANCE;
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    // A supervisor job with no parent keeps one failed child job from cancelling the rest of the
    // scope.
    CompletableJob policy = SupervisorKt.SupervisorJob(null);
    dispatcher.getClass();
    // Store work runs on this dispatcher combined with a supervisor job, in one scope made for
    // the class.
    CoroutineScope scope = CoroutineScopeKt2.coroutineScopeOf(CoroutineContext.DefaultImpls.plus(dispatcher, policy));
    Intrinsics.checkNotNullParameter(serializer, "serializer");
    ContextConsumer produceMigrations = ContextConsumer.INSTANCE;
    Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
    timeReferenceStore =
        DataStoreDelegateKt.dataStore("timeReference.pb", serializer, null, produceMigrations, scope);
  }
}
