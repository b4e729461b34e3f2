package app.core;

import java.util.HashMap;
import java.util.Locale;

/**
 * A text of a parsed layout or menu in several languages, keyed by language code ("de", "en", ...).
 */
public class LocalizedText extends HashMap<String, String> {
    public static final LocalizedText DEFAULT = new LocalizedText();
    public static final LocalizedText EMPTY = DEFAULT;

    /**
     * The text in the device language, else the English one, else "".
     */
    public final String getText() {
        String text = get(Locale.getDefault().getLanguage());
        if (text == null) {
            text = get("en");
        }
        return text == null ? "" : text;
    }

    @Override
    public final String toString() {
        return getText();
    }
}
