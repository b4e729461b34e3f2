package app.core;

import java.util.Locale;

public final class CountryNames {
    /**
     * The name is given in the default locale, so the same code reads differently on devices set
     * to other languages.
     */
    public static final String getCountryName(String code) {
        vi4.f(code, "code");
        String name = new Locale("", code).getDisplayCountry();
        vi4.e(name, "getDisplayCountry(...)");
        return name;
    }
}
