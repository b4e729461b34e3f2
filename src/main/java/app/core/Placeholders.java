/*
 * Groups eighteen empty final nested classes, PlaceholderA to PlaceholderR, inside a final outer
 * class. None has fields, methods or declared constructors, so each only adds a distinct type
 * name.
 */
package app.core;

public final class Placeholders {

    public static final class PlaceholderA {
    }

    public static final class PlaceholderB {
    }

    public static final class PlaceholderC {
    }

    public static final class PlaceholderD {
    }

    public static final class PlaceholderE {
    }

    public static final class PlaceholderF {
    }

    public static final class PlaceholderG {
    }

    public static final class PlaceholderH {
    }

    public static final class PlaceholderI {
    }

    public static final class PlaceholderJ {
    }

    public static final class PlaceholderK {
    }

    public static final class PlaceholderL {
    }

    public static final class PlaceholderM {
    }

    public static final class PlaceholderN {
    }

    public static final class PlaceholderO {
    }

    public static final class PlaceholderP {
    }

    public static final class PlaceholderQ {
    }

    public static final class PlaceholderR {
    }
}
