/*
 * Holds fifteen empty nested classes with no fields or methods; each is a distinct type whose
 * identity is all it provides.
 */
package app.core;

/**
 * Has no members besides the nested classes, each of which can be created with its default
 * constructor.
 */
public final class Markers3 {
    public static final class MarkerOne {}

    public static final class MarkerTwo {}

    public static final class MarkerThree {}

    public static final class MarkerFour {}

    public static final class MarkerFive {}

    public static final class MarkerSix {}

    public static final class MarkerSeven {}

    public static final class MarkerEight {}

    public static final class MarkerNine {}

    public static final class MarkerTen {}

    public static final class MarkerEleven {}

    public static final class MarkerTwelve {}

    public static final class MarkerThirteen {}

    public static final class MarkerFourteen {}

    public static final class MarkerFifteen {}
}
