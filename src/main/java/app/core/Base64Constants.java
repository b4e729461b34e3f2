/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once in the static initializer.
 */
package app.core;

public final class Base64Constants {
	/**
	 * Index i maps a 6-bit value to its character, e.g. 0 to 'A' and 62 to '+'.
	 */
	public static final byte[] STANDARD_ALPHABET;

	static {
		ByteArrayString empty = ByteArrayString.EMPTY;
		STANDARD_ALPHABET = ByteArrayString.Companion
				.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
				.data;
		ByteArrayString.Companion
				.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
	}
}
