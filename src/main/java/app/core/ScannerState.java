/*
 * Scanner state that reports two counters, a state value and whether it is satisfied, and can be
 * reset.
 */
package app.core;

public interface ScannerState {
  int getSecondaryCount();

  int getPrimaryCount();

  void reset();

  int getState();

  boolean isSatisfied();
}
