package app.core;

public final class CharTables {
    /**
     * The hex digits in upper case, by value.
     */
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
}
