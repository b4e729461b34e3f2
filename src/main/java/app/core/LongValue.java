/*
 * Compose State of a Long that also exposes a primitive getTicks accessor.
 */
package app.core;

import androidx.compose.runtime.State;

public interface LongValue extends State<Long> {
  long getTicks();
}
