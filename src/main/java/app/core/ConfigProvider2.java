/*
 * Supplies the app's AppConfig and a TicketIntentFactory; the nested Placeholder is an empty
 * class.
 */
package app.core;

public interface ConfigProvider2 {
    public final class Placeholder {
    }

    AppConfig getConfig();

    TicketIntentFactory getStatus();
}
