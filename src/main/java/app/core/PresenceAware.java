package app.core;

/**
 * A value that may stand for "nothing", e.g. an empty placeholder instance.
 */
public interface PresenceAware {

    boolean isPresent();
}
