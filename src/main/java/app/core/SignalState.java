/*
 * Immutable value that pairs a signal with the value of its last signal change. Equality and the
 * hash use both fields, so two states with the same pair compare equal.
 */
package app.core;

public final class SignalState {
  public final int signal;
  public final int lastSignalChange;

  public SignalState(int signal, int lastSignalChange) {
    this.signal = signal;
    this.lastSignalChange = lastSignalChange;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SignalState)) {
      return false;
    } else {
      SignalState otherState = (SignalState)other;
      return this.signal == otherState.signal && this.lastSignalChange == otherState.lastSignalChange;
    }
  }

  public final int hashCode() {
    // Example: signal 2 and lastSignalChange 5 give 2 * 31 + 5 = 67.
    return this.signal * 31 + this.lastSignalChange;
  }

  public final String toString() {
    return "SignalState(signal=" + this.signal + ", lastSignalChange=" + this.lastSignalChange + ")";
  }
}
