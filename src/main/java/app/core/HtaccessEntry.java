/*
 * Adds port and protocol to the inherited credentials, with final accessors.
 */
package app.core;

/**
 * Stored basic-auth credentials for one protocol, port and host (a row of the htaccess table).
 */
public class HtaccessEntry extends Credentials {
    private int port;
    private String protocol;

    /**
     * Leaves port at 0 and protocol null, to be filled through the setters.
     */
    public HtaccessEntry() {
    }

    /**
     * Host, realm, username and password belong to Credentials, so they are set through its
     * setters.
     */
    public HtaccessEntry(int port, String protocol, String host, String realm, String username, String password) {
        this.port = port;
        this.protocol = protocol;
        setHost(host);
        setRealm(realm);
        setUsername(username);
        setPassword(password);
    }

    public final int getPort() {
        return this.port;
    }

    public final String getProtocol() {
        return this.protocol;
    }

    public final void setPort(int port) {
        this.port = port;
    }

    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
