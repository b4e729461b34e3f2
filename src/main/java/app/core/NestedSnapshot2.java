/*
 * A read-only Compose snapshot nested inside a mutable parent. On creation it calls the parent's k
 * with itself and joins its read observer with the one the parent's f returns. Any write attempt
 * through n throws IllegalStateException. Disposal through c calls the parent's l with itself
 * before the base disposal. t creates another nested snapshot with the same id, invalid set and
 * parent, plus an extra observer.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NestedSnapshot2 extends MutableSnapshot
{
  public final MutableSnapshot parentSnapshot;
  public final Function1<Object, Unit> observer;

  public NestedSnapshot2(int snapshotId, SnapshotIdSet invalid, Function1<Object, Unit> readObserver,
      MutableSnapshot parentSnapshot)
  {
    super(snapshotId, invalid);
    Intrinsics.checkNotNullParameter(invalid, "invalid");
    Intrinsics.checkNotNullParameter(parentSnapshot, "parent");
    this.parentSnapshot = parentSnapshot;
    parentSnapshot.k(this);
    // If both observers are present, ObserverChain runs the given one first and then the parent's.
    // With no given observer, the parent's is used alone, and it may be null.
    if (readObserver!=null)
    {
      Function1<Object, Unit> parentObserver = parentSnapshot.f();
      if (parentObserver!=null)
      {
        readObserver = new ObserverChain(readObserver, parentObserver);
      }
    }
    else
    {
      readObserver = parentSnapshot.f();
    }
    this.observer = readObserver;
  }

  @Override
  public Function1<Object, Unit> f()
  {
    return observer;
  }

  @Override
  public boolean g()
  {
    return true;
  }

  @Override
  public void m()
  {
  }

  @Override
  public Function1<Object, Unit> i()
  {
    return null;
  }

  @Override
  public void c()
  {
    // The body runs only while c is false. super.c() runs last, after the parent has been passed
    // this snapshot through l.
    if (!c)
    {
      // a() runs only when this snapshot's b_3 differs from the value the parent's d returns.
      if (b_3!=parentSnapshot.d())
      {
        a();
      }
      parentSnapshot.l(this);
      super.c();
    }
  }

  @Override
  public void k(MutableSnapshot snapshot)
  {
    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    mq8.a();
    throw null;
  }

  @Override
  public void l(MutableSnapshot snapshot)
  {
    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    mq8.a();
    throw null;
  }

  @Override
  public MutableSnapshot t(Function1 readObserver)
  {
    // The new snapshot keeps this id, invalid set and parent, with the given observer added to this one's.
    Function1<Object, Unit> merged = readObserver==null ? observer
        : (observer==null ? readObserver : new ObserverChain(readObserver, observer));
    return new NestedSnapshot2(b_3, a, merged, parentSnapshot);
  }

  @Override
  public void n(StateObject state)
  {
    Intrinsics.checkNotNullParameter(state, "state");

    SnapshotKt$a unused = SnapshotKt.a_4;
    // Every recorded write fails here, which is what makes this snapshot read-only.
    throw new IllegalStateException("Cannot modify a state object in a read-only snapshot".toString());
  }
}
