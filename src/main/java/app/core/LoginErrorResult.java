package app.core;

/**
 * An error together with the kind it was mapped to.
 */
public final class LoginErrorResult {
    public final Throwable throwable;
    public final LoginError error;

    public LoginErrorResult(Throwable throwable, LoginError error) {
        this.throwable = throwable;
        this.error = error;
    }
}
