package app.core;

/**
 * Header element of type "countup_security_method": a text counting up from the begin of the
 * ticket's validity, formatted by the schemata; blinking shows a fixed value that blinks.
 */
public class CountupSecurityElement extends SchemataSpec {
    public boolean blinking;

    @Override
    public String getTypeName() {
        return "countup_security_method";
    }
}
