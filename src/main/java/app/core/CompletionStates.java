/*
 * Holds shared constants: a state factory that always returns null, and five NamedMarker values,
 * each built with 8 and a distinct name.
 */
package app.core;

public final class CompletionStates {
    public static final NullTripleFunction stateFactory = NullTripleFunction.INSTANCE;
    public static final NamedMarker regState = new NamedMarker(8, "STATE_REG");
    public static final NamedMarker cancelledState = new NamedMarker(8, "STATE_CANCELLED");
    public static final NamedMarker completedState = new NamedMarker(8, "STATE_COMPLETED");
    public static final NamedMarker paramClause0 = new NamedMarker(8, "PARAM_CLAUSE_0");
    public static final NamedMarker noResult = new NamedMarker(8, "NO_RESULT");
}
