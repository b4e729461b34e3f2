package app.core;

/**
 * Read-only snapshot nested in a parent: it registers with the parent when built and unregisters
 * in c().
 */
public final class NestedSnapshot2 extends np8
{
  public final np8 parentSnapshot;
  public final pm3<Object, rba> observer;

  public NestedSnapshot2(int snapshotId, qp8 invalid, pm3<Object, rba> readObserver,
      np8 parentSnapshot)
  {
    super(snapshotId, invalid);
    vi4.f(invalid, "invalid");
    vi4.f(parentSnapshot, "parent");
    this.parentSnapshot = parentSnapshot;
    // Registration happens before the observer is chosen, so the parent knows this snapshot even
    // if observer setup fails.
    parentSnapshot.k(this);
    if (readObserver!=null)
    {
      pm3<Object, rba> parentObserver = parentSnapshot.f();
      if (parentObserver!=null)
      {
        // Both observers run: this snapshot's own first, then the parent's.
        readObserver = new ObserverChain(readObserver, parentObserver);
      }
    }
    else
    {
      // Without an own observer the parent's is used, which may be null.
      readObserver = parentSnapshot.f();
    }
    this.observer = readObserver;
  }

  @Override
  public pm3<Object, rba> f()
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
  public pm3<Object, rba> i()
  {
    return null;
  }

  @Override
  public void c()
  {
    if (!c)
    {
      if (b_3!=parentSnapshot.d())
      {
        a();
      }
      parentSnapshot.l(this);
      super.c();
    }
  }

  @Override
  public void k(np8 snapshot)
  {
    vi4.f(snapshot, "snapshot");
    mq8.a();
    // Nesting further snapshots under this one is not supported; both k and l always throw.
    throw null;
  }

  @Override
  public void l(np8 snapshot)
  {
    vi4.f(snapshot, "snapshot");
    mq8.a();
    throw null;
  }

  @Override
  public np8 t(pm3 readObserver)
  {
    // The new snapshot keeps this id, invalid set and parent, with only the observer replaced.
    return new NestedSnapshot2(b_3, a, readObserver, parentSnapshot);
  }

  @Override
  public void n(fu8 state)
  {
    vi4.f(state, "state");

    sp8$a unused = sp8.a_4;
    // Any write through this snapshot throws.
    throw new IllegalStateException("Cannot modify a state object in a read-only snapshot".toString());
  }
}
