/*
 * Groups fifteen nested classes, MarkerA through MarkerO, each final and empty, with no fields,
 * methods or constructors declared. The enclosing class is final and declares nothing else, so
 * nothing here gives these types any behaviour beyond being distinct types.
 */
package app.core;

public final class EmptyMarkers2 {

    public static final class MarkerA {
    }

    public static final class MarkerB {
    }

    public static final class MarkerC {
    }

    public static final class MarkerD {
    }

    public static final class MarkerE {
    }

    public static final class MarkerF {
    }

    public static final class MarkerG {
    }

    public static final class MarkerH {
    }

    public static final class MarkerI {
    }

    public static final class MarkerJ {
    }

    public static final class MarkerK {
    }

    public static final class MarkerL {
    }

    public static final class MarkerM {
    }

    public static final class MarkerN {
    }

    public static final class MarkerO {
    }

}
