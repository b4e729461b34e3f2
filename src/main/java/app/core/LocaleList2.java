/*
 * Read-only view of an ordered locale list, with its raw object and tag.
 */
package app.core;

import java.util.Locale;

public interface LocaleList2 {

    Locale get(int index);

    int size();

    Object getRaw();

    String getTag();

    boolean isEmpty();
}
