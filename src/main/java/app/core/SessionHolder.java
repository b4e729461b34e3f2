package app.core;

/**
 * Holds one customer session that can be read, replaced or cleared.
 */
public interface SessionHolder {
    void clearSession();

    CustomerDto getSession();

    void setSession(CustomerDto customerDto);
}
