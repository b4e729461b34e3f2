/*
 * Contract for objects that report their keys as a set of strings.
 */
package app.core;

import java.util.Set;

public interface KeySource2 {

     Set<String> getKeys();
}
