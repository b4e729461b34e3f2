/*
 * Contract for building a Ratio request from one IBeaconEvent scan event.
 */
package app.core;

public interface PointFactory {
  Ratio createRequest(IBeaconEvent scanEvent);
}
