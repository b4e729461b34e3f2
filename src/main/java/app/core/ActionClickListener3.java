/*
 * Click listener that hands a tap on a location row to the view holder's callbacks, along with the
 * location and row position captured when the listener was built.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener3 implements View.OnClickListener {
	public final LocationAdapter.LocationViewHolder host;
	public final LocationModel location;
	public final int position;

	public ActionClickListener3(LocationAdapter.LocationViewHolder host, LocationModel location, int position) {
		this.host = host;
		this.location = location;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		LocationAdapter.LocationViewHolder holder = this.host;
		LocationModel clickedLocation = this.location;
		Intrinsics.checkNotNullParameter(holder, "");
		Intrinsics.checkNotNullParameter(clickedLocation, "$location");
		// Both captured references are null-checked first, so a missing holder or location fails
		// here rather than reaching the callback.
		holder.callbacks.onLocationClicked(clickedLocation, this.position);
	}

}
