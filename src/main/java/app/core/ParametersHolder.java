/*
 * An AppIdentity subclass that holds a private ktor Parameters value.
 */
package app.core;

import io.ktor.http.Parameters;

public class ParametersHolder extends AppIdentity {
   private Parameters parameters;
}
