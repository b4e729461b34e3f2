/*
 * Calls delegate's onError or onComplete when delegate is set, then onComplete2 in both cases,
 * giving subclasses one hook for either outcome.
 */
package app.core;

public abstract class ForwardingCallback implements CheckInCallback
{
  public final CheckInCallback delegate = null;

  public abstract void onComplete2();

  @Override
  public void onError(Throwable e)
  {
    if (this.delegate != null)
    {
      this.delegate.onError(e);
    }
    this.onComplete2();
  }

  @Override
  public final void onComplete()
  {
    if (this.delegate != null)
    {
      this.delegate.onComplete();
    }
    this.onComplete2();
  }
}
