/*
 * Interface for a component with start, stop, pause, resume, reset, clear and close calls, item
 * and value access, listeners and asynchronous work. Its only code is in three default methods,
 * which all forward to isEnabled, so each implementation defines enablement in one place.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public interface StateMachineApi
{
    void addListener(final Function0<Unit> p0);
    
    void clear();
    
    void close();

    void commit();
    
    void flush();
    
    NodeEditor<?> getAdapter();

    CoroutineContext getConfig();
    
    int getCount();

    DataSnapshot getData();
    
    RecomposeScope getItem(final int p0);
    
    RecomposeScope.Mode getMode();
    
    Tracker getState();
    
    Object getTracker();
    
    Rect2 getValue();

    /**
     * The boolean, and in hasIndex the int, is boxed before reaching isEnabled, so isEnabled must
     * accept it like any other object.
     */
    default boolean checkFlag(final boolean flag) {
        return isEnabled(flag);
    }

    default boolean hasIndex(final int index) {
        return isEnabled(index);
    }

    default boolean checkEnabled(final Object value) {
        return isEnabled(value);
    }

    boolean isActive();
    
    boolean isEnabled(final Object p0);
    
    boolean isReady();
    
    Object onPause(final LocalKey p0);

    void pause();
    
    void put(final Object p0);
    
    void reset();
    
    void resolve(final Key2 p0);

    void resume();
    
    <T> void runAsync(final Function0<? extends T> p0);
    
    void setActive(final boolean p0);
    
    void setIndex(final int p0);
    
    void setItem(final int p0, final Object p1);
    
    void setValue(final Object p0);

    void skip();
    
    void start();
    
    void stop();
    
    <V, T> void update(final V p0, final Function2<? super T, ? super V, Unit> p1);

    final class Companion {
        /**
         * EMPTY is a single shared EmptyMarker, created once when Companion is first initialised.
         */
        public static final EmptyMarker EMPTY = new EmptyMarker();
    }
}
