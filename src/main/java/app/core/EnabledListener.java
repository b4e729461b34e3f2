/*
 * Callback through which an implementer is told to enable or disable itself.
 */
package app.core;

public interface EnabledListener {

  void setEnabled(boolean enabled);

}
