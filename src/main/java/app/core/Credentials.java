/*
 * Abstract mutable holder for a host, realm, username and password, with plain getters and setters
 * that do no checks. Every field is null until it is set.
 */
package app.core;

public abstract class Credentials {
    private String host;
    private String password;
    private String realm;
    private String username;

    public final String getHost() {
        return this.host;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getRealm() {
        return this.realm;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setHost(String str) {
        this.host = str;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final void setRealm(String str) {
        this.realm = str;
    }

    public final void setUsername(String str) {
        this.username = str;
    }
}
