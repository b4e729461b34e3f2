/*
 * Holds fifteen empty nested classes, Reserved2 through Reserved16, which have no members or
 * behavior and are neither created nor referenced in this file.
 */
package de.rendavia.mobility.common.browser;

public final class BrowserTypes {

    public static final class Reserved2 {}

    public static final class Reserved3 {}

    public static final class Reserved4 {}

    public static final class Reserved5 {}

    public static final class Reserved6 {}

    public static final class Reserved7 {}

    public static final class Reserved8 {}

    public static final class Reserved9 {}

    public static final class Reserved10 {}

    public static final class Reserved11 {}

    public static final class Reserved12 {}

    public static final class Reserved13 {}

    public static final class Reserved14 {}

    public static final class Reserved15 {}

    public static final class Reserved16 {}
}
