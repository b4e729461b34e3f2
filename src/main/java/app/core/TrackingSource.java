/*
 * Contract for a source that reports whether it is enabled, its current position and its status.
 */
package app.core;

import androidx.datastore.preferences.protobuf.Syntax;

public interface TrackingSource {
  boolean isEnabled();
  Message2 getPosition();
  Syntax getStatus();
}
