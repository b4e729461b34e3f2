/*
 * Turns the map-ready callback into a coroutine: onMapReady launches ListenerResultAction with the
 * fragment and the map in the fragment view's lifecycle scope, so the work is cancelled when that
 * view is destroyed. The fragment's view must exist when the callback fires, because
 * getViewLifecycleOwner requires it.
 */
package app.core;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class ListenerAdapter implements OnMapReadyCallback {
    public final JourneyDetailFragment fragment;

    public ListenerAdapter(final JourneyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap value) {
        JourneyDetailFragment fragment = this.fragment;
        // Each onMapReady call builds a new ListenerResultAction holding this fragment and value.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerResultAction(fragment, value, null));
    }
}
