/*
 * Creates one instance of itself when the class is first initialized.
 */
package app.core;

public final class Bootstrap {
	static {
		new Bootstrap();
	}
}
