/*
 * Compose State of Integer with an extra count method returning an int.
 */
package app.core;

import androidx.compose.runtime.State;

public interface CountProvider2 extends State<Integer> {
    int count();
}
