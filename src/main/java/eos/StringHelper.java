package eos;

/**
 * String building helpers shared by the shop's peers and models.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static String join(String first, String separator, String second) {
        return new StringBuilder().append(first).append(separator).append(second).toString();
    }

    /**
     * The class's full name followed by the suffix, e.g. "a.b.FavoritePeer.CHANGE".
     */
    public static String concatClassName(Class<?> cls, String suffix) {
        return new StringBuilder().append(cls.getName()).append(suffix).toString();
    }

    public static String appendAll(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
