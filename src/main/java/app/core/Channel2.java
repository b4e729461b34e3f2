/*
 * Channel type joining a send side with iq7, plus a Defaults holder whose DEFAULT_BUFFER is read
 * once from a system property.
 */
package app.core;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.internal.SystemPropsKt;

public interface Channel2<E> extends SendChannel<E>, iq7<E> {
	Defaults defaults = Defaults.INSTANCE;

	final class Defaults {
		public static final int DEFAULT_BUFFER;
		public static final Defaults INSTANCE;

		static {
			Defaults instance = new Defaults();
			INSTANCE = instance;
			// Reads kotlinx.coroutines.channels.defaultBuffer with default 64, bounded to
			// 1..2147483646, fixed once the class initialises.
			DEFAULT_BUFFER = (int) SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
		}
	}
}
