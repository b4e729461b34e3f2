/*
 * Property delegate that reads and writes one SavedStateHandle entry under a fixed key; thisRef
 * and property are only null-checked, so every property sharing one instance sees the same value.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SavedStateDelegate
{
	public final SavedStateHandle handle;
	public final String key;

	public SavedStateDelegate(final SavedStateHandle handle, final String key)
	{
		this.handle = handle;
		this.key = key;
	}

	public final Object getValue(final Object thisRef, final KProperty<?> property)
	{
		Intrinsics.checkNotNull(thisRef, "thisRef");
		Intrinsics.checkNotNull(property, "property");
		return handle.get(key);
	}

	public final void setValue(final Object thisRef, final KProperty<?> property, final Object value)
	{
		Intrinsics.checkNotNull(thisRef, "thisRef");
		Intrinsics.checkNotNull(property, "property");
		handle.set(key, value);
	}
}
