/*
 * Property delegate that builds a binding on first read and caches it. It drops the binding when
 * the lifecycle owner in effect at creation is destroyed, so the next read builds a fresh one.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ViewBindingDelegate<T> {

	public final Function0<LifecycleOwner> initializer;
	public final Function0<T> factory;
	public T binding;

	@SuppressWarnings("unchecked")
	public ViewBindingDelegate(Function0<? extends LifecycleOwner> initializer, Function0<? extends T> factory) {
		super();
		this.initializer = (Function0<LifecycleOwner>) initializer;
		this.factory = (Function0<T>) factory;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public final T getValue(Object thisRef, KProperty<?> property) {
		Intrinsics.checkNotNullParameter(thisRef, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");

		T value = binding;
		if (value != null) {
			return value;
		}

		// The owner is fetched anew at each creation, so the observer goes on whichever owner is
		// current at that time.
		Lifecycle lifecycle = initializer.invoke().getLifecycle();
		// INITIALIZED is the lowest state after DESTROYED, so only a destroyed owner fails this
		// check.
		if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
			throw new IllegalStateException("cannot create binding after destroy");
		}

		T newValue = factory.invoke();
		binding = newValue;
		// One observer is added for each newly created binding.
		// The binding is dropped when the view is destroyed, so a later view gets a new one.
		lifecycle.addObserver(new DefaultLifecycleObserver() {
			@Override
			public void onDestroy(LifecycleOwner owner) {
				binding = null;
			}
		});
		return newValue;
	}
}
