package app.core;

/**
 * Adds one private Parameters field to AppIdentity.
 */
public class ParametersHolder extends AppIdentity {
   private Parameters parameters;
}
