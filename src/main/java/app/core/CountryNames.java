/*
 * Returns a region code's country name in the default locale's language by building a Locale with
 * an empty language.
 */
package app.core;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class CountryNames {
    public static final String getCountryName(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        String name = new Locale("", code).getDisplayCountry();
        Intrinsics.checkNotNullExpressionValue(name, "getDisplayCountry(...)");
        return name;
    }
}
