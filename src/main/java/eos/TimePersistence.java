package eos;

/**
 * Keeps the stored time reference; told when the user changes the device's clock.
 */
public interface TimePersistence {
    void onSystemTimeChanged();
}
