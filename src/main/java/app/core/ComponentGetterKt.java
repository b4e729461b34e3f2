/*
 * Resolves the ComponentGetter for an activity: the activity itself if it implements the
 * interface, otherwise a Parcelable extra in its intent, and failing both
 * DefaultComponentGetter.INSTANCE.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

public final class ComponentGetterKt {

	public static ComponentGetter findComponent(final Activity activity) {
		ComponentGetter getter = null;
		if (activity instanceof ComponentGetter)
			getter = (ComponentGetter) activity;
		if (getter == null) {
			Object extra;
			final Intent intent = activity.getIntent();

			// From API 34 the typed getParcelableExtra overload is used; on older releases the
			// untyped extra is kept only if it is a ComponentGetter, so any other type falls back
			// to the default.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				extra = intent.getParcelableExtra("de.rendavia.mobility.core.COMPONENT_GETTER", ComponentGetter.class);
			} else {
				final Class<ComponentGetter> type = ComponentGetter.class;
				final Parcelable parcelable = intent.getParcelableExtra("de.rendavia.mobility.core.COMPONENT_GETTER");
				if (type.isInstance(parcelable))
					extra = type.cast(parcelable);
				else
					extra = null;
			}
			getter = (ComponentGetter) extra;
			if (getter == null)
				getter = DefaultComponentGetter.INSTANCE;
		}
		return getter;
	}
}
