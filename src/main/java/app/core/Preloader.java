/*
 * Loading the class builds one discarded Preloader in its static initializer.
 */
package app.core;

public final class Preloader {
	static {
		new Preloader();
	}
}
