package eos;

/**
 * Tells its listeners when the service state changes.
 */
public interface CiBoStateNotifier {
    void addListener(CiBoServiceStateListener listener);

    void removeListener(CiBoServiceStateListener listener);
}
