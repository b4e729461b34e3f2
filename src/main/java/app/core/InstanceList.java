/*
 * Read-only holder of backend configurations; the list starts null and this class never assigns
 * it.
 */
package app.core;

import java.util.List;

public class InstanceList {
  private List<BackendConfig> instances = null;

  public final List<BackendConfig> getInstances() {
    return instances;
  }
}
