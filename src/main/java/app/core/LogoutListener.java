package app.core;

/**
 * Told how a logout ended.
 */
public interface LogoutListener {

    void onSuccess();

    void onFailure(Throwable throwable);
}
