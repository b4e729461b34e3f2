package app.core;

/**
 * Supplies the warn time (the JSON warn_time) that decides when a ticket enters its warning state.
 */
public interface WarnTimeSource {
    int getWarnTime();
}
