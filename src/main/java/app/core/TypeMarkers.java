/*
 * Groups twenty empty nested classes, Marker0 through Marker19. None has fields or methods, so
 * each can be told apart only by its type, for example as a distinct type argument or class key.
 */
package app.core;

public final class TypeMarkers {
    public static final class Marker0 {
	}

	public static final class Marker1 {
	}

	public static final class Marker2 {
	}

	public static final class Marker3 {
	}

	public static final class Marker4 {
	}

	public static final class Marker5 {
	}

	public static final class Marker6 {
	}

	public static final class Marker7 {
	}

	public static final class Marker8 {
	}

	public static final class Marker9 {
	}

	public static final class Marker10 {
	}

	public static final class Marker11 {
	}

	public static final class Marker12 {
	}

	public static final class Marker13 {
	}

	public static final class Marker14 {
	}

	public static final class Marker15 {
	}

	public static final class Marker16 {
	}

	public static final class Marker17 {
	}

	public static final class Marker18 {
	}

	public static final class Marker19 {
	}
}
