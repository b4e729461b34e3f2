/*
 * Exposes one static instance slot, which stays null until something assigns it.
 */
package app.core;

public class ServiceHolder {
	public static ServiceHolder instance;
}
