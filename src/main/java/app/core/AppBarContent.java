package app.core;

import android.content.Context;

final class AppBarContent extends i05 implements dn3
{
  public final int revision;

  public AppBarContent(int i)
  {
    super(2);
    this.revision = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2)
  {
    fe1 composer = (fe1) obj;
    ((Number) obj2).intValue();
    // Flags for this run are derived from revision | 1.
    int changed = ro2.d0(revision|1);
    final je1 group = composer.p(-1067143788);
    // With no change and a skippable group, the body is skipped and only group.x() runs.
    if (changed!=0 || !group.u())
    {
      ComposeKeys keys = ComposeConstants.a_4;
      Context context = (Context) group.m(androidx.compose.ui.platform.d.b_3);

      rw2.b(null, false, null, null,
            gb1.b(group, -981024463,
                  new AlarmCardsContent(context)),
            group, 24576, 15);
    }
    else
    {
      group.x();
    }

    kq7 endRestartGroup = group.Z();
    if (endRestartGroup!=null)
    {
      // The restart block carries only the derived flags, so a rerun rebuilds the content from the
      // Context alone.
      endRestartGroup.d = new AppBarContent(changed);
    }
    return rba.a;
  }
}
