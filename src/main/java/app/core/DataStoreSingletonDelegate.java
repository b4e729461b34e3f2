package app.core;

import android.content.Context;

import java.util.List;

/**
 * Builds one dm8 lazily on the first getValue and returns that same instance afterwards. The file
 * name is always "timeReference.pb".
 */
public final class DataStoreSingletonDelegate<T> {

    public final String fileName;
    public final mf8<T> serializer;
    public final pm3<Context, List<r12<T>>> produceMigrations;
    public final tp1 scope;
    public final Object lock;

    /**
     * Volatile, so a thread that reads a non-null INSTANCE outside the lock sees the fully built
     * dm8.
     */
    public volatile dm8 INSTANCE;

    public DataStoreSingletonDelegate(TimeReferenceSerializer s, pm3 function1, tp1 coroutineScope) {
        String fileName = "timeReference.pb";
        this.fileName = fileName;
        this.serializer = (mf8<T>) s;
        this.produceMigrations = function1;
        this.scope = coroutineScope;
        this.lock = new Object();
    }

    public final Object getValue(Object obj, hw4 property) {
        Context thisRef = (Context) obj;
        vi4.f(property, "property");
        dm8 instance = this.INSTANCE;
        if (instance == null) {
            synchronized (this.lock) {
                // Checked again under the lock so that two racing first calls build only one
                // instance; migrations are produced only here.
                if (this.INSTANCE == null) {
                    // The application context is used, so the dm8 does not hold on to the caller's
                    // context. Only the first caller's context matters.
                    Context applicationContext = thisRef.getApplicationContext();
                    mf8<T> iSerializer = this.serializer;
                    pm3<Context, List<r12<T>>> function = this.produceMigrations;
                    vi4.e(applicationContext, "applicationContext");
                    List<r12<T>> list = function.L(applicationContext);
                    tp1 coroutineScope = this.scope;
                    f22 fileStore = new f22(applicationContext, (DataStoreSingletonDelegate<Object>) this);
                    vi4.f(iSerializer, "serializer");
                    vi4.f(list, "migrations");
                    vi4.f(coroutineScope, "scope");
                    c71 handler = new c71();
                    List initialized = f52.K(new s12(list, null));
                    this.INSTANCE = new dm8<>(fileStore, iSerializer, initialized, handler, coroutineScope);
                }
                instance = this.INSTANCE;
                vi4.c(instance);
            }
        }
        return instance;
    }
}
