package app.core;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * PointDialogClickListener wird ausgelöst, sobald ein Eintrag der Punktliste angeklickt wird, und öffnet
 * ein Fragment für den jeweiligen Punkt.
 */
public final class PointDialogClickListener extends AlertDialogFactory.ChoiceItem
{
  public final FavoritePointDialog host;
  public final LocationPoint point;

  public PointDialogClickListener(FavoritePointDialog parent, CharSequence item, LocationPoint point)
  {
    super(item);
    host = parent;
    this.point = point;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The point must be a ClickableTrip or this cast throws; it is handed on under the argument
    // key "bundledPoint".
    ClickableTrip trip = (ClickableTrip) point;
    androidx.fragment.app.Fragment fragment = new StationInfoFragment(0);

    Bundle args = new Bundle();
    args.putParcelable("bundledPoint", trip);
    fragment.setArguments(args);

    // The host dialog decides how the fragment is shown.
    host.showFragment(fragment);
  }
}
