/*
 * Unsupported-operation exception that carries the missing NamedVersion and whose message is
 * "Missing " followed by that requirement's string form.
 */
package app.core;

public final class MissingRequirementException extends UnsupportedOperationException {
    public final NamedVersion requirement;

    public MissingRequirementException(NamedVersion requirement) { super(); this.requirement = requirement; }

    @Override public final String getMessage() {
        return "Missing " + requirement;
    }
}
