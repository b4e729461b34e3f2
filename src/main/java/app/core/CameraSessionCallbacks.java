package app.core;

/**
 * Key.key is the one lookup key for this callback type.
 */
public interface CameraSessionCallbacks extends hp1.b {
    int NONE = 0;

    public static final class Key implements hp1.c<CameraSessionCallbacks> {
        public static final Key key = new Key();
    }

    je2 createRequest(lo1 continuationImpl);

    void runSuspended(io1<?> continuation);
}
