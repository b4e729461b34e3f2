package app.core;

import java.util.HashMap;

/**
 * Objects that the pages of a tab keep by key while the tab lives (AbstractTabFragment.getCache):
 * a page may have its own or share its parent's.
 */
public class ObjectCache<T> extends HashMap<String, T> {
}
