/*
 * Snapshot with no state of its own: id, invalid set, pending changes, write count, observers,
 * reads and apply are forwarded to a parent snapshot, or to the object from SnapshotKt.j.get()
 * when the parent is null. It carries its own read and write observers, built at construction from
 * the given ones and the parent's. readOnly decides whether nested and mutable snapshots are
 * wrapped or taken straight from the parent, and forwardDispose decides whether dispose also
 * disposes the parent. Applying or abandoning nested snapshots, recording modifications and
 * setting id or invalid set all throw.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NestedSnapshot3 extends BaseSnapshot {
  /**
   * When true, dispose also disposes the parent; takeNestedSnapshot sets it on the wrappers it
   * builds around a parent's nested snapshot.
   */
  public final boolean forwardDispose;
  public final BaseSnapshot parent;
  public final boolean readOnly;

  public NestedSnapshot3(
    BaseSnapshot parent,
    Function1<Object, Unit> readObserver,
    Function1<Object, Unit> writeObserver,
    boolean readOnly,
    boolean forwardDispose
  ) {
    // The base class receives id 0 and InvalidSet.EMPTY, but getId and getInvalid are overridden
    // to answer from the parent.
    super(0, InvalidSet.EMPTY, mergeReadObserver(parent, readObserver, readOnly), mergeWriteObserver(parent, writeObserver));
    this.parent = parent;
    this.readOnly = readOnly;
    this.forwardDispose = forwardDispose;
  }

  /**
   * Takes the parent's read observer, or the one on SnapshotKt.j.get() when there is no parent or
   * it has none. That observer goes to SnapshotKt.k with the given observer and readOnly.
   */
  private static Function1<Object, Unit> mergeReadObserver(BaseSnapshot parent, Function1<Object, Unit> readObserver, boolean readOnly) {
    Function1<Object, Unit> parentReadObserver;
    if (parent == null || (parentReadObserver = parent.readObserver) == null) {
      parentReadObserver = SnapshotKt.j.get().readObserver;
    }

    return SnapshotKt.k(readObserver, parentReadObserver, readOnly);
  }

  /**
   * Chooses the write observer the same way as mergeReadObserver, and combines it through
   * SnapshotKt.b without a readOnly flag.
   */
  private static Function1<Object, Unit> mergeWriteObserver(BaseSnapshot parent, Function1<Object, Unit> writeObserver) {
    Function1<Object, Unit> parentWriteObserver;
    if (parent == null || (parentWriteObserver = parent.writeObserver) == null) {
      parentWriteObserver = SnapshotKt.j.get().writeObserver;
    }

    return SnapshotKt.b(writeObserver, parentWriteObserver);
  }

  /**
   * When readOnly is false, the parent's nested snapshot gets only the combined write observer. It
   * is then wrapped in a new instance carrying the combined read observer, with forwardDispose
   * true so disposing the wrapper disposes it too. When readOnly is true, the parent creates the
   * nested snapshot with both observers.
   */
  @Override
  public BaseSnapshot takeNestedSnapshot(Function1<Object, Unit> readObserver, Function1<Object, Unit> writeObserver) {
    Function1<Object, Unit> mergedReadObserver = SnapshotKt.k(readObserver, this.readObserver, true);
    final Function1 mergedWriteObserver = SnapshotKt.b(writeObserver, this.writeObserver);
    BaseSnapshot snapshot;
    if (!this.readOnly) {
      BaseSnapshot nested = this.resolveParent().takeNestedSnapshot(null, mergedWriteObserver);
      snapshot = new NestedSnapshot3(nested, mergedReadObserver, null, false, true);
    } else {
      snapshot = this.resolveParent().takeNestedSnapshot(mergedReadObserver, mergedWriteObserver);
    }

    return snapshot;
  }

  /**
   * Looked up on every call, so a null parent follows whatever SnapshotKt.j.get() returns at that
   * moment. A null result fails the not-null check.
   */
  public final BaseSnapshot resolveParent() {
    BaseSnapshot parent = this.parent;
    if (parent == null) {
      Object global = SnapshotKt.j.get();
      Intrinsics.checkNotNullExpressionValue(global, "currentGlobalSnapshot.get()");
      parent = (BaseSnapshot) global;
    }

    return parent;
  }

  /**
   * A null parent is never disposed, even with forwardDispose set.
   */
  @Override
  public void dispose() {
    this.disposed = true;
    if (this.forwardDispose) {
      BaseSnapshot parent = this.parent;
      if (parent != null) {
        parent.dispose();
      }
    }
  }

  @Override
  public int getId() {
    return this.resolveParent().getId();
  }

  @Override
  public InvalidSet getInvalid() {
    return this.resolveParent().getInvalid();
  }

  @Override
  public boolean hasPendingChanges() {
    return this.resolveParent().hasPendingChanges();
  }

  @Override
  public int getWriteCount() {
    return this.resolveParent().getWriteCount();
  }

  @Override
  public void onNestedApplied(MutableSnapshot snapshot) {
    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    Utils.throwUnsupported();
    throw null;
  }

  @Override
  public void onNestedAbandoned(MutableSnapshot snapshot) {
    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    Utils.throwUnsupported();
    throw null;
  }

  @Override
  public void apply() {
    this.resolveParent().apply();
  }

  @Override
  public void recordRead(StateObject state) {
    Intrinsics.checkNotNullParameter(state, "state");
    this.resolveParent().recordRead(state);
  }

  @Override
  public void recordModified(StateObjectSet<StateObject> modified) {
    Utils.throwUnsupported();
    throw null;
  }

  @Override
  public void setId(int value) {
    Utils.throwUnsupported();
    throw null;
  }

  @Override
  public void setInvalid(InvalidSet value) {
    Intrinsics.checkNotNullParameter(value, "value");
    Utils.throwUnsupported();
    throw null;
  }

  @Override
  public void setWriteCount(int value) {
    this.resolveParent().setWriteCount(value);
  }

  /**
   * Mirrors takeNestedSnapshot. When readOnly is false, the parent's mutable snapshot is taken
   * with no observer and passed to SnapshotKt.h with the combined read observer; otherwise the
   * parent receives that observer directly.
   */
  @Override
  public MutableSnapshot takeMutableSnapshot(Function1<Object, Unit> readObserver) {
    final Function1<Object, Unit> mergedReadObserver = SnapshotKt.k(readObserver, this.readObserver, true);
    return !this.readOnly
      ? SnapshotKt.h(this.resolveParent().takeMutableSnapshot(null), mergedReadObserver, true)
      : this.resolveParent().takeMutableSnapshot(mergedReadObserver);
  }

  @Override
  public SealedState2 getObservers() {
    return this.resolveParent().getObservers();
  }

  @Override
  public StateObjectSet<StateObject> getPendingModifications() {
    return this.resolveParent().getPendingModifications();
  }
}
