/*
 * On fragment detach, removes the fragment's z tag from the tracker's pendingTags and, only when
 * it was present, passes the tracker's lifecycleObserver to fragment.Q.a.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentTagCleaner implements FragmentListener {
 public final PendingFragmentTracker state;

 public FragmentTagCleaner(PendingFragmentTracker state2) {
  this.state = state2;
 }

 @Override
    public final void onFragmentDetached(FragmentManager fm, androidx.fragment.app.Fragment fragment) {
        PendingFragmentTracker tracker = this.state;
        Intrinsics.checkNotNullParameter(tracker, "");
        LinkedHashSet pendingTags = tracker.pendingTags;
        String tag = fragment.z;
        CollectionCasts.asMutable(pendingTags);
        // A tag absent from the set, including one removed earlier, skips the observer call.
        if (pendingTags.remove(tag)) {
            fragment.Q.a(tracker.lifecycleObserver);
        }
    }
}
