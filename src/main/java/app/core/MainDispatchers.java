/*
 * Chooses the delaying dispatcher once, when the class is initialised. If the system property
 * kotlinx.coroutines.main.delay parses as true, the resolved main dispatcher is used when it
 * implements DelayedDispatcher. In every other case DefaultDelay.INSTANCE is used.
 */
package app.core;

public final class MainDispatchers {

    public static final DelayedDispatcher dispatcher;

    static {
        int systemPropsValue = SystemProps.value;
        String property = null;
        // If reading the property is refused, it stays null and the default is chosen.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {
        }

        DelayedDispatcher delayedDispatcher;

        // Boolean.parseBoolean accepts only "true", ignoring case, so any other value selects
        // DefaultDelay.
        if (!(property != null && Boolean.parseBoolean(property))) {
            delayedDispatcher = DefaultDelay.INSTANCE;
        } else {
            AbstractDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
            MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            mainDispatcher.resolve();
            // Only a main dispatcher that can delay is used; otherwise fall back to the default
            delayedDispatcher = !(mainDispatcher instanceof DelayedDispatcher)
                    ? DefaultDelay.INSTANCE
                    : (DelayedDispatcher) mainDispatcher;
        }

        dispatcher = delayedDispatcher;
    }
}
