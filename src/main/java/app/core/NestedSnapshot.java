/*
 * Child snapshot whose changes are applied into its parent MutableSnapshot rather than globally.
 * The constructor registers it with the parent as active. dispose or a successful apply
 * deregisters it, at most once, guarded by the scheduled flag. apply merges the child's modified
 * set, its id history and its pinning handles into the parent under the global snapshot lock, and
 * returns ActiveState on success.
 */
package app.core;

import java.util.Arrays;
import java.util.HashMap;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NestedSnapshot extends MutableSnapshot {
   public final MutableSnapshot parent;
   public boolean scheduled;

   public NestedSnapshot(int i, SnapshotIdSet snapshotIdSet, Function1<Object, Unit> function1, Function1<Object, Unit> function12, MutableSnapshot snapshot) {
      super(i, snapshotIdSet, function1, function12);
      Intrinsics.checkNotNullParameter(snapshotIdSet, "invalid");
      Intrinsics.checkNotNullParameter(snapshot, "parent");
      this.parent = snapshot;
      // Registers this child as active on the parent; the matching nestedDeactivated call happens
      // in dispose or apply.
      snapshot.nestedActivated(this);
   }

   @Override
   public final void dispose() {
      if (!this.disposed) {
         super.dispose();
         // scheduled keeps the parent from being told twice when both apply and dispose run.
         if (!this.scheduled) {
            this.scheduled = true;
            this.parent.nestedDeactivated(this);
         }
      }
   }

   @Override
   public final SealedState2 apply() {
      MutableSnapshot parent = this.parent;
      // With the parent already applied or disposed there is nothing to apply into. The idle
      // result leaves this snapshot unapplied and still registered with the parent.
      if (parent.applied || parent.disposed) {
         return new SealedState2.IdleState();
      }

      IdentityArraySet modified = this.modified;
      int snapshotId = this.id;
      // Merge records are computed before taking the lock, and only when this snapshot has
      // modified something.
      HashMap modifiedRecords = modified != null ? SnapshotKt.optimisticMerges(parent, this, parent.getInvalid()) : null;
      Object lock = SnapshotKt.lock;
      synchronized (lock) {
         SnapshotKt.validateOpen(this);
         if (modified != null && modified.size != 0) {
            SealedState2 result = this.innerApplyLocked(parent.getId(), modifiedRecords, parent.getInvalid());
            // Any non-active result ends apply here, so the parent receives none of this
            // snapshot's state.
            if (!Intrinsics.areEqual(result, SealedState2.ActiveState.INSTANCE)) {
               return result;
            }

            IdentityArraySet parentModified = parent.getModified();
            // An existing parent set absorbs the child's changes. Otherwise the parent takes over
            // the child's set itself, and the child drops its reference.
            if (parentModified != null) {
               parentModified.addAll(modified);
            } else {
               parent.setModified(modified);
               this.modified = null;
            }
         } else {
            this.closeAndReleasePinning();
         }

         // The parent advances only when its id is lower than this snapshot's id.
         if (parent.getId() < snapshotId) {
            parent.advance();
         }

         // This snapshot's id and its earlier ids stop counting as invalid for the parent, and the
         // id is recorded as one of the parent's previous ids.
         parent.setInvalid(parent.getInvalid().clear(snapshotId).andNot(this.previousIds));
         parent.recordPrevious(snapshotId);

         // Hand this snapshot's pinning handle over to the parent.
         int handle = this.pinningTrackingHandle;
         this.pinningTrackingHandle = -1;
         // A handle of -1 means there is none. A valid handle is appended, so parent handles [3]
         // with handle 5 become [3, 5].
         if (handle >= 0) {
            int[] parentHandles = parent.previousPinnedSnapshots;
            Intrinsics.checkNotNullParameter(parentHandles, "<this>");
            int length = parentHandles.length;
            int[] grown = Arrays.copyOf(parentHandles, length + 1);
            grown[length] = handle;
            parent.previousPinnedSnapshots = grown;
         }

         SnapshotIdSet snapshots = this.previousIds;
         Intrinsics.checkNotNullParameter(snapshots, "snapshots");
         // The same lock is already held; Java monitors are reentrant, so this nested block does
         // not block.
         synchronized (lock) {
            parent.previousIds = parent.previousIds.or(snapshots);
         }

         int[] handles = this.previousPinnedSnapshots;
         Intrinsics.checkNotNullParameter(handles, "handles");
         // Parent [4] and child [7, 9] become [4, 7, 9]. When the parent has no handles, it takes
         // the child's array as is.
         if (handles.length != 0) {
            int[] existing = parent.previousPinnedSnapshots;
            if (existing.length != 0) {
               int length = existing.length;
               int added = handles.length;
               int[] merged = Arrays.copyOf(existing, length + added);
               System.arraycopy(handles, 0, merged, length, added);
               Intrinsics.checkNotNullExpressionValue(merged, "result");
               handles = merged;
            }
            parent.previousPinnedSnapshots = handles;
         }
      }

      this.applied = true;
      if (!this.scheduled) {
         this.scheduled = true;
         this.parent.nestedDeactivated(this);
      }
      return SealedState2.ActiveState.INSTANCE;
   }
}
