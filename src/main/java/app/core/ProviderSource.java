/*
 * Single-method source of an ActionResult through getProvider.
 */
package app.core;

public interface ProviderSource {
	public ActionResult getProvider();
}
