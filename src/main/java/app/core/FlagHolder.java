/*
 * Mutable, serializable boolean holder whose toString prints just the value, for example "true".
 */
package app.core;

import java.io.Serializable;

public final class FlagHolder implements Serializable {
	public boolean value;

	@Override
	public final String toString() {
		return String.valueOf(this.value);
	}
}
