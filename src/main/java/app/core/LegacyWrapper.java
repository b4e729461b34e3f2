package app.core;

/**
 * Deprecated. It adds nothing beyond passing the response to HttpException's constructor.
 */
@Deprecated
public final class LegacyWrapper extends retrofit2.HttpException {
    public LegacyWrapper(retrofit2.Response<?> response) {
        super(response);
    }
}
