/*
 * DEFAULT_DIRECTION is fixed at 0, and the nested helper returns the platform layout direction for
 * a Locale through TextUtils.
 */
package app.core;

import android.text.TextUtils;

import java.util.Locale;

public final class LayoutDirectionUtils {

  public static final int DEFAULT_DIRECTION;

  static {
    DEFAULT_DIRECTION = 0;
    new Locale("", "");
  }

  public static final class LayoutDirectionHelper {

    public static int getLayoutDirection(Locale locale) {
      return TextUtils.getLayoutDirectionFromLocale(locale);
    }
  }
}
