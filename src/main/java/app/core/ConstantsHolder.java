/*
 * Exposes one shared Instance object through the interface constant INSTANCE.
 */
package app.core;

public interface ConstantsHolder
{
	Instance INSTANCE = Instance.INSTANCE;

	final class Instance {
		public static final Instance INSTANCE = new Instance();
	}
}
