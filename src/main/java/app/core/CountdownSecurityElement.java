package app.core;

/**
 * Header element of type "countdown_security_method": a text counting down to the end of the
 * ticket's validity, formatted by the schemata.
 */
public class CountdownSecurityElement extends SchemataSpec {
    @Override
    public String getTypeName() {
        return "countdown_security_method";
    }
}
