package app.core;

/**
 * The user's sign-in as the check-in SDK sees it.
 */
public interface DataSource5 {
    /**
     * Whether a user is signed in.
     */
    boolean isConnected();

    /**
     * The signed-in user's id.
     */
    String getId();

    /**
     * The access token sent as bearer token; empty when there is none.
     */
    String getName();

    TokenStatus getStatus();
}
