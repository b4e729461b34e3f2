/*
 * Groups empty final nested classes that carry no state or behavior and differ from one another
 * only by type.
 */
package app.core;

/**
 * Each nested class inherits Object's equals, so two instances, even of the same marker, are equal
 * only when they are the same object.
 */
public final class MarkerTypes {

    public static final class MarkerA {
    }

    public static final class MarkerB {
    }

    public static final class MarkerO {
    }

    public static final class MarkerU {
    }

    public static final class MarkerF {
    }

    public static final class MarkerC {
    }

    public static final class MarkerI {
    }

    public static final class MarkerH {
    }

    public static final class MarkerS {
    }

    public static final class MarkerM {
    }

    public static final class MarkerL {
    }

    public static final class MarkerD {
    }

    public static final class MarkerG {
    }

    public static final class MarkerT {
    }

    public static final class MarkerP {
    }

    public static final class MarkerR {
    }

    public static final class MarkerN {
    }

    public static final class MarkerK {
    }

    public static final class MarkerJ {
    }

    public static final class MarkerE {
    }

    public static final class MarkerQ {
    }
}
