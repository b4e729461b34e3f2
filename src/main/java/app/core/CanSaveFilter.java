package app.core;

public final class CanSaveFilter extends i05 implements pm3
{
  public final ValueStore parent;

  public CanSaveFilter(ValueStore parent)
  {
    super(1);
    this.parent = parent;
  }

  @Override
  public final Object L(Object obj)
  {
    vi4.f(obj, "it");
    ValueStore parent = this.parent;
    // Without a parent every value is accepted; otherwise the parent decides.
    return parent != null ? parent.contains(obj) : true;
  }
}
