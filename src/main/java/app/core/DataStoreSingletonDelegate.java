/*
 * Lazily builds a single dm8 per delegate for the file name "timeReference.pb", using
 * double-checked locking on lock with the volatile INSTANCE. The first getValue call fixes the
 * instance using that caller's application context, the produced migrations and the scope, and
 * every later call returns that same object.
 */
package app.core;

import android.content.Context;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import androidx.datastore.core.DataMigration;
import androidx.datastore.core.Serializer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DataStoreSingletonDelegate<T> {

    public final String fileName;
    public final Serializer<T> serializer;
    public final Function1<Context, List<DataMigration<T>>> produceMigrations;
    public final CoroutineScope scope;
    public final Object lock;

    /**
     * INSTANCE is volatile so that the read outside the lock sees a fully built dm8 written under
     * the lock.
     */
    public volatile dm8 INSTANCE;

    public DataStoreSingletonDelegate(TimeReferenceSerializer s, Function1 function1, CoroutineScope coroutineScope) {
        // The file name is fixed here and cannot be set by callers; no constructor argument
        // supplies it.
        String fileName = "timeReference.pb";
        this.fileName = fileName;
        this.serializer = (Serializer<T>) s;
        this.produceMigrations = function1;
        this.scope = coroutineScope;
        this.lock = new Object();
    }

    public final Object getValue(Object obj, KProperty property) {
        Context thisRef = (Context) obj;
        Intrinsics.checkNotNullParameter(property, "property");
        // The first read happens outside the lock, so most calls skip synchronization once
        // INSTANCE is set.
        dm8 instance = this.INSTANCE;
        if (instance == null) {
            synchronized (this.lock) {
                // The second check under the lock stops two threads racing past the first check
                // from each building an instance.
                if (this.INSTANCE == null) {
                    // The application context is used instead of thisRef, so the stored instance
                    // does not keep the caller's own Context.
                    Context applicationContext = thisRef.getApplicationContext();
                    Serializer<T> iSerializer = this.serializer;
                    Function1<Context, List<DataMigration<T>>> function = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List<DataMigration<T>> list = function.L(applicationContext);
                    CoroutineScope coroutineScope = this.scope;
                    f22 fileStore = new f22(applicationContext, (DataStoreSingletonDelegate<Object>) this);
                    Intrinsics.checkNotNullParameter(iSerializer, "serializer");
                    Intrinsics.checkNotNullParameter(list, "migrations");
                    Intrinsics.checkNotNullParameter(coroutineScope, "scope");
                    c71 handler = new c71();
                    // The produced migrations are not handed to dm8 directly; they are wrapped in
                    // a single s12, and that one-element list is what dm8 receives.
                    List initialized = CollectionsKt.listOf(new s12(list, null));
                    this.INSTANCE = new dm8<>(fileStore, iSerializer, initialized, handler, coroutineScope);
                }
                instance = this.INSTANCE;
                Intrinsics.checkNotNull(instance);
            }
        }
        return instance;
    }
}
