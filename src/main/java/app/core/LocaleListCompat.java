/*
 * Wraps the platform LocaleList behind a small compatible API. forLanguageTags parses a
 * comma-separated tag string, wrap adapts an existing LocaleList, and equality, hashing and text
 * all come from the wrapped delegate. LocaleCompatHelper decides whether two locales are
 * equivalent by comparing language, then script, then country, and never treats a pseudo-locale as
 * equivalent to a different locale.
 */
package app.core;

import android.os.LocaleList;

import androidx.core.text.ICUCompat;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Shared result for a null or empty tag string, backed by a LocaleList with no entries.
     */
    public static final LocaleListCompat EMPTY = wrap(LocaleListApi.create(new Locale[0]));
    public final LocaleList2 delegate;

    public LocaleListCompat(LocaleListWrapper delegate) {
        this.delegate = delegate;
    }

    public static LocaleListCompat forLanguageTags(String list) {
        if (list == null || list.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty entries, so "en,de," yields three tags and an array of
        // three locales, not two.
        String[] tags = list.split(",", -1);
        Locale[] localeArray = new Locale[tags.length];
        for (int i = 0; i < localeArray.length; i++) {
            localeArray[i] = LocaleCompatHelper.forLanguageTag(tags[i]);
        }
        return wrap(LocaleListApi.create(localeArray));
    }

    public static LocaleListCompat wrap(LocaleList list) {
        return new LocaleListCompat(new LocaleListWrapper(list));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LocaleListCompat) {
            LocaleList2 other = ((LocaleListCompat) o).delegate;
            return this.delegate.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    public static final class LocaleListApi {
        public static LocaleList adjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }

        public static LocaleList create(Locale... list) {
            return new LocaleList(list);
        }
    }

    public static final class LocaleCompatHelper {
        /**
         * The en-XA and ar-XB pseudo-locales, which are excluded from equivalence matching below.
         */
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forLanguageTag(String str) {
            return Locale.forLanguageTag(str);
        }

        /**
         * Exact equality wins first, and a different language rules out a match. If either locale
         * is a pseudo-locale, the result is false unless the two were equal. Otherwise, when
         * locale1 has a script after maximizing, the scripts decide; for example, en-US and en-GB
         * both maximize to Latn and match. When the script is empty, the locales match if locale1
         * has no country or both share it.
         */
        public static boolean isEquivalent(Locale locale1, Locale locale2) {
            if (locale1.equals(locale2)) {
                return true;
            }
            if (!locale1.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            Locale[] localeArr = PSEUDO_LOCALES;
            int length = localeArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Locale loc = localeArr[i];
                if (loc.equals(locale1)) {
                    return false;
                }
                i++;
            }
            for (Locale loc2 : localeArr) {
                if (loc2.equals(locale2)) {
                    return false;
                }
            }
            String maximizedLocale1Script = ICUCompat.maximizeAndGetScript(locale1);
            if (!maximizedLocale1Script.isEmpty()) {
                String maximizedLocale2Script = ICUCompat.maximizeAndGetScript(locale2);
                return maximizedLocale1Script.equals(maximizedLocale2Script);
            }
            String r = locale1.getCountry();
            if (r.isEmpty() || r.equals(locale2.getCountry())) {
                return true;
            }
            return false;
        }
    }
}
