package app.core;

/**
 * Exposes a primary and a secondary ContactSaveFlow.
 */
public interface DualSource {
    ContactSaveFlow getPrimary();

    ContactSaveFlow getSecondary();
}
