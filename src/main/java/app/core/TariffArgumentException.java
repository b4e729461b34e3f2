/*
 * IllegalArgumentException subtype that carries a message and, optionally, a cause.
 */
package app.core;

public class TariffArgumentException extends IllegalArgumentException {
	public TariffArgumentException(String message) {
		super(message);
	}

	public TariffArgumentException(String message, Throwable cause) {
		super(message, cause);
	}
}
