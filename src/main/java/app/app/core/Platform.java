/*
 * Picks a runtime-specific helper once. PLATFORM is an Android instance when java.vm.name equals
 * "Dalvik", and a plain Platform otherwise. The helper supplies a default callback executor: none
 * on the plain platform, and one that posts to the main looper on Android. Both invoke interface
 * default methods through a MethodHandles.Lookup, preferring a reflectively opened Lookup
 * constructor and otherwise falling back to MethodHandles.lookup().
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public class Platform {
    /**
     * Evaluated during class initialisation, so the choice is fixed for the life of the process.
     */
    public static final Platform PLATFORM = "Dalvik".equals(System.getProperty("java.vm.name")) ? new Android() : new Platform();
    /**
     * Set to true by the only constructor, which Android also runs implicitly.
     */
    public final boolean supportsDefaultMethods;
    @Nullable
    public final Constructor<MethodHandles.Lookup> lookupConstructor;

    public Platform() {
        supportsDefaultMethods = true;
        Constructor<MethodHandles.Lookup> constructor = null;
        try {
            // Looks up the private (Class, int) constructor and opens it with setAccessible. If
            // the class or constructor is missing, the field stays null.
            constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
            constructor.setAccessible(true);
        } catch (NoClassDefFoundError | NoSuchMethodException e) {
            // unavailable here; MethodHandles.lookup() is used instead
        }
        lookupConstructor = constructor;
    }

    @Nullable
    public Executor defaultCallbackExecutor() {
        return null;
    }

    @Nullable
    @IgnoreJRERequirement
    public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object, Object... args) throws Throwable {
        Constructor<MethodHandles.Lookup> lookupConstructor = this.lookupConstructor;
        // With the opened constructor, a Lookup for declaringClass is made with the int -1 as its
        // second argument, and otherwise MethodHandles.lookup() is used. unreflectSpecial, with
        // declaringClass as the caller, gives a handle that is bound to object and invoked with
        // args.
        return (lookupConstructor != null
                ? lookupConstructor.newInstance(declaringClass, Integer.valueOf(-1))
                : MethodHandles.lookup())
                .unreflectSpecial(method, declaringClass).bindTo(object).invokeWithArguments(args);
    }

    public static final class Android extends Platform {
        @Override
        public final Executor defaultCallbackExecutor() {
            // Creates a new executor, with its own Handler, on every call.
            return new MainThreadExecutor();
        }

        @Override
        @Nullable
        public final Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object, Object... args)
                throws Throwable {
            return super.invokeDefaultMethod(method, declaringClass, object, args);
        }

        public static final class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public final void execute(Runnable runnable) {
                // Posting always queues the runnable on the main looper, even when execute is
                // called from the main thread.
                handler.post(runnable);
            }
        }
    }
}
