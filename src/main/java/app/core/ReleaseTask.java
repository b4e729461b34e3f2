/*
 * Compose disposal result that, on dispose, passes the owner's a_4 map to the callback's a method
 * and then removes key from the owner's b_3.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import java.util.List;
import java.util.Map;

public final class ReleaseTask implements DisposableEffectResult {
	public final w48.c callback;
	public final w48 owner;
	public final Object key;

	public ReleaseTask(w48.c callback, w48 owner, Object key) {
		this.callback = callback;
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final void dispose() {
			w48 owner = this.owner;
		Map<Object, Map<String, List<Object>>> data = owner.a_4;
		this.callback.a(data);
        owner.b_3.remove(this.key);
	}
}
