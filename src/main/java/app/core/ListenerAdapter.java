package app.core;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.gms.maps.GoogleMap;

public final class ListenerAdapter implements wh6 {
    public final JourneyDetailFragment fragment;

    public ListenerAdapter(final JourneyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void h0(GoogleMap value) {
        JourneyDetailFragment fragment = this.fragment;
        // Each h0 call builds a new ListenerResultAction holding this fragment and value.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerResultAction(fragment, value, null));
    }
}
