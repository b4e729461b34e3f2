/*
 * instance refers to Singleton.INSTANCE, the object Singleton creates when it is loaded.
 */
package app.core;

public interface SingletonHolder {
	public static final Singleton instance = Singleton.INSTANCE;

	final class Singleton {
		public static final Singleton INSTANCE = new Singleton();
	}
}
