/*
 * Mutable holder for an authorization header's name, scheme type and value; the setters fill the
 * fields and toHeaderValue joins type and value into the text sent as the header.
 */
package app.core;

public class AuthorizationHeader {
    private String name;
    private String type;
    private String value;

    public final String getNameCopy() {
        return this.name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Joins type and value with one space, so type Bearer and value abc give "Bearer abc"; an
     * unset field appears as the text null.
     */
    public final String toHeaderValue() {
        return this.type + " " + this.value;
    }

    @Override
    public final String toString() {
        return "AuthorizationHeader{name='" + this.name + "', type='" + this.type + "', value='" + this.value + "'}";
    }
}
