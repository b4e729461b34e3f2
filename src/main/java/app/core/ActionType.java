package app.core;

/**
 * Whether a ci_co_actions row is a check-in or a check-out; stored by code (codes assumed).
 */
public enum ActionType {
    CHECK_IN(0),
    CHECK_OUT(1);

    public static final ActionType[] VALUES = values();
    public final int code;

    ActionType(int code) {
        this.code = code;
    }
}
