package app.core;

public final class ObserverChain extends i05 implements pm3
{
  public final pm3<Object, rba> first;
  public final pm3<Object, rba> second;

  public ObserverChain(pm3<Object, rba> first, pm3<Object, rba> second)
  {
    super(1);
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object L(Object state)
  {
    vi4.f(state, "state");

    // The order is fixed: first, then second. An exception from first skips second.
    first.L(state);
    second.L(state);
    return rba.a;
  }
}
