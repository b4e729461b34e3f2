/*
 * Abstract set holder whose selectedIndex starts at -1 and whose collectValues adds nothing to the
 * given set.
 */
package app.core;

import java.util.HashSet;

public abstract class IndexedSetBase extends BaseSetHolder {
    public int selectedIndex = -1;

    @Override
    public final void collectValues(HashSet<String> values) {
    }

}
