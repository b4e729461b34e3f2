/*
 * Runnable that, when run, takes the first sharedElementTargetsSize source and target views and
 * gives each one the transition name at the same position in its name list.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;
import androidx.core.view.WindowInsetsCompat;

public final class TransitionNameRestorer implements Runnable {
        public final ArrayList<View> $sharedElementSources;
        public final ArrayList<String> $sharedElementSourceNames;
        public final ArrayList<View> $sharedElementTargets;
        public final ArrayList<String> $sharedElementTargetNames;
        public final int $sharedElementTargetsSize;

        /**
         * i is the number of view pairs that run processes.
         */
        public TransitionNameRestorer(int i, ArrayList<View> arrayList, ArrayList<String> arrayList2, ArrayList<View>  arrayList3, ArrayList<String> arrayList4) {
            this.$sharedElementTargetsSize = i;
            this.$sharedElementSources = arrayList;
            this.$sharedElementSourceNames = arrayList2;
            this.$sharedElementTargets = arrayList3;
            this.$sharedElementTargetNames = arrayList4;
        }

        @Override
        public final void run() {
            int i = this.$sharedElementTargetsSize;
            // All four lists must hold at least sharedElementTargetsSize items, or get throws
            // IndexOutOfBoundsException; a size of 0 changes nothing. Example: size 2 renames
            // sources 0 and 1 and targets 0 and 1.
            for (int i2 = 0; i2 < i; i2++) {
                View view = this.$sharedElementSources.get(i2);
                String transitionName = this.$sharedElementSourceNames.get(i2);
                WeakHashMap<View, WindowInsetsCompat> weakHashMap = ViewCompat.windowInsetsMap;
                ViewCompat.IMPL.setTransitionName(view, transitionName);
                ViewCompat.IMPL.setTransitionName(this.$sharedElementTargets.get(i2), this.$sharedElementTargetNames.get(i2));
            }
        }
    }
