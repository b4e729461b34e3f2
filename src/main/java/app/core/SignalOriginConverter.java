package app.core;

/**
 * Room type converter between SignalOrigin and its stored code; null stays null.
 */
public final class SignalOriginConverter {

    public static SignalOrigin toSignalOrigin(Integer code) {
        return code == null ? null : SignalOrigin.Companion.fromCode(code);
    }
}
