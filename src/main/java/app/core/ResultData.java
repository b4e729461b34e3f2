/*
 * Marker interface for values handed to ResultHost.onResult; it declares no members.
 */
package app.core;

public interface ResultData {
}
