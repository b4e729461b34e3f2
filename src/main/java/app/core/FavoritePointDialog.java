/*
 * Builds a choice dialog for a saved place or a point, reading both from the fragment arguments.
 * The SavedPlace constructor stores the place under mFavoritePoint; an mPoint argument, when
 * present, wins as the point, otherwise the point comes from the saved place. Every choice
 * receives this fragment, and showFragment opens a fragment as a tab of the target fragment.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import java.util.ArrayList;

public class FavoritePointDialog extends HostFragment {

    /**
     * Android needs a no-argument constructor to recreate the fragment; arguments must still be
     * set before onCreateDialog runs, since it reads them without a null check.
     */
    public FavoritePointDialog() {
    }

    public FavoritePointDialog(SavedPlace point) {
        Bundle args = new Bundle();
        args.putParcelable("mFavoritePoint", point);
        setArguments(args);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        SavedPlace favoritePoint = (SavedPlace) getArguments().getParcelable("mFavoritePoint");
        LocationPoint point = (LocationPoint) getArguments().getParcelable("mPoint");
        // With neither mPoint nor mFavoritePoint set, favoritePoint is null here too, so at least
        // one of the two arguments must be present.
        if (point == null) {
            point = favoritePoint.getPoint();
        }
        ArrayList choices = new ArrayList<>();
        // Delete and take-me-home choices appear only for a saved place; the take-me-home label
        // reads replace when a home point already exists and add otherwise.
        if (favoritePoint != null) {
            choices.add(new DeleteFavoriteChoice(this, getText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.delete), favoritePoint));
            FavoritePointDao dao = FavoritePointDao.getInstance();
            CharSequence addText = getText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.take_me_home_add);
            CharSequence homeText = dao.findHomePoint() != null
                    ? getText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.take_me_home_replace) : addText;
            choices.add(new TakeMeHomeChoice(this, homeText, favoritePoint));
        }
        if (point != null) {
            choices.add(new ShowOnMapChoice(this, getText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.show_point_on_map), point));
        }
        // Station info is offered only for points that are ClickableTrip instances.
        if (point instanceof ClickableTrip) {
            choices.add(new PointDialogClickListener(this, getText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.show_station_info), point));
        }
        AlertDialog.Builder builder = AlertDialogFactory.createChoiceDialog(getActivity(), choices);
        if (point != null) {
            builder.setTitle(point.getNameOrEmpty());
        }
        return builder.create();
    }

    /**
     * The cast requires the target fragment to be an AbstractTabFragment.
     */
    public final void showFragment(androidx.fragment.app.Fragment fragment) {
        ((AbstractTabFragment) getTargetFragment()).showAsTabOf(fragment);
    }
}
