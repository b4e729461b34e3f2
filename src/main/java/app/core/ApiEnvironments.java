/*
 * Builds the list of backend configurations once, when the class loads, and keeps only those whose
 * enabled flag is set. Two configurations are defined, each from four strings. The filter keeps
 * them in declaration order, so enabledEnvironments can hold zero, one or both of them.
 */
package app.core;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;

public final class ApiEnvironments {

  public static final ArrayList<BackendConfig2> enabledEnvironments;

  static {
    CiboEnvironment dev = CiboEnvironment.DEV;
    BackendConfig2[] elements = new BackendConfig2[]{
        new BackendConfig2(
            "dev",
            "demo",
            "https://api.dev.example/mobile-api-rest-impl/mobile/0.1.0/",
            "https://api.dev.example/"
        ),
        new BackendConfig2(
            "staging",
            "demo",
            "https://api.staging.example/mobile-api-rest-impl/mobile/0.1.0/",
            "https://api.staging.example/"
        )
    };
    Iterable iterable = (Iterable) ArraysKt.asList(elements);
    ArrayList<BackendConfig2> destination = new ArrayList<>();

    for (Object element : iterable) {
      if (((BackendConfig2) element).enabled) {
        destination.add((BackendConfig2) element);
      }
    }

    enabledEnvironments = destination;
  }
}
