package de.rendavia.xixo.sdk.internal.common;

/**
 * Thrown to stop a watchdog; {@link #reason} tells which {@link WatchdogResult} ended it.
 */
final class WatchdogTimeoutException extends Throwable {
    /**
     * Extending Throwable rather than Exception keeps this out of catch (Exception e) blocks.
     */
    public final WatchdogResult reason;

    public WatchdogTimeoutException(WatchdogResult reason) {
        super();
        this.reason = reason;
    }
}
