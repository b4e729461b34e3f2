/*
 * Groups empty final nested classes that carry no state or behavior and differ from one another
 * only by type.
 */
package app.core;

/**
 * Each nested class inherits Object's equals and hashCode, so instances compare by identity.
 */
public final class TokenTypes {

    public static final class TokenA {
    }

    public static final class TokenM {
    }

    public static final class TokenO {
    }

    public static final class TokenP {
    }

    public static final class TokenR {
    }

    public static final class TokenJ {
    }

    public static final class TokenG {
    }

    public static final class TokenB {
    }

    public static final class TokenH {
    }

    public static final class TokenN {
    }

    public static final class TokenL {
    }

    public static final class TokenE {
    }

    public static final class TokenI {
    }

    public static final class TokenQ {
    }

    public static final class TokenD {
    }

    public static final class TokenK {
    }

    public static final class TokenF {
    }

    public static final class TokenC {
    }
}
