/*
 * Groups fifteen empty, final nested marker classes under one holder. None declares fields or
 * methods, so each is told apart from the others only by its type.
 */
package app.core;

public final class EmptyMarkerHolder {

    public static final class FirstMarker {
    }

    public static final class SecondMarker {
    }

    public static final class ThirdMarker {
    }

    public static final class FourthMarker {
    }

    public static final class FifthMarker {
    }

    public static final class SixthMarker {
    }

    public static final class SeventhMarker {
    }

    public static final class EighthMarker {
    }

    public static final class NinthMarker {
    }

    public static final class TenthMarker {
    }

    public static final class EleventhMarker {
    }

    public static final class TwelfthMarker {
    }

    public static final class ThirteenthMarker {
    }

    public static final class FourteenthMarker {
    }

    public static final class FifteenthMarker {
    }
}
