/*
 * Registry listener that holds a host reference and overrides no listener methods.
 */
package app.core;

public final class ListenerHolder3 implements ListenerRegistry.Listener {
  public final ListenerHost host;
  
  public ListenerHolder3(ListenerHost host) {
    this.host = host;
  }
}
