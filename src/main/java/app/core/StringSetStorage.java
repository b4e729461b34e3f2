/*
 * Key-value storage of string sets: store a set under a key, read it back as a list, or remove the
 * key.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public interface StringSetStorage {

    ArrayList getStringList(String str);

    void putStringSet(String str, Set<String> set);

    void remove(String str);
}
