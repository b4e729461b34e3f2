package app.core;

import java.util.HashMap;
import java.util.Locale;

/**
 * A menu entry's title from the menu resource: texts keyed by language code, like the other
 * localized names of the planner resources.
 */
public class MenuTitle extends HashMap<String, String> {
    public static final MenuTitle EMPTY = new MenuTitle();

    /**
     * The text in the device language, else the English one, else null.
     */
    public final String getText() {
        final String language = Locale.getDefault().getLanguage();
        if (containsKey(language)) {
            return get(language);
        }
        return get("en");
    }
}
