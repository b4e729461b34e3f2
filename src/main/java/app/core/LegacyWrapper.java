package app.core;

/**
 * Deprecated. It adds nothing beyond passing the response to x24's constructor.
 */
@Deprecated
public final class LegacyWrapper extends x24 {
    public LegacyWrapper(yx7 response) {
        super(response);
    }
}
