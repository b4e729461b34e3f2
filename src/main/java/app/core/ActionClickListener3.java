package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener3 implements View.OnClickListener {
	public final LocationListAdapter.LocationViewHolder host;
	public final LocationModel location;
	public final int position;

	public ActionClickListener3(LocationListAdapter.LocationViewHolder host, LocationModel location, int position) {
		this.host = host;
		this.location = location;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		LocationListAdapter.LocationViewHolder holder = this.host;
		LocationModel clickedLocation = this.location;
		Intrinsics.checkNotNullParameter(holder, "");
		Intrinsics.checkNotNullParameter(clickedLocation, "$location");
		holder.listener.onLocationSelected(clickedLocation, this.position);
	}

}
