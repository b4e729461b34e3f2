/*
 * Wraps an int font style with equality and hashing based on the value alone. The static toString
 * maps 0 to Normal and 1 to Italic. Any other value, such as 2 or -1, maps to Invalid. matches is
 * plain int equality.
 */
package app.core;

public final class FontStyle2 {

  public final int value;

  public static String toString(int value) {
    return matches(value, 0) ? "Normal" : (matches(value, 1) ? "Italic" : "Invalid");
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof FontStyle2) {
      int other = ((FontStyle2)obj).value;
      if (value == other) {
        return true;
      }
    }

    return false;
  }

  public static final boolean matches(int first, int second) {
    return first == second;
  }

  public FontStyle2(int value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return toString(value);
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(value);
  }
}
