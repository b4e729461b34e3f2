/*
 * A dialog choice that, when clicked, builds a map state holding one pin at the point's position.
 * It then hands a new surroundings fragment carrying that state to the owning dialog.
 */
package app.core;

import android.content.DialogInterface;
import android.os.Bundle;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Choice of the favourite point dialog: opens the surroundings map with a pin on the point.
 */
public final class ShowOnMapChoice extends AlertDialogFactory.ChoiceItem {
    public final FavoritePointDialog owner;
    public final LocationPoint point;

    public ShowOnMapChoice(FavoritePointDialog owner, CharSequence title, LocationPoint point) {
        super(title);
        this.owner = owner;
        this.point = point;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ParcelableState state = new ParcelableState();
        // The state is reset before it is filled, so it starts empty and ends up holding only this
        // point's pin.
        state.reset();
        state.label = this.point.getNameOrEmpty();
        state.addChild(new ParcelableStopItem(this.point.getGeoPosition(), R.drawable.ic_place), false);
        SurroundingsFragment fragment = new SurroundingsFragment();
        Bundle args = new Bundle();
        // This is the same argument key that StateLauncher uses for the surroundings state.
        args.putParcelable("surroundingSettings", state);
        fragment.setArguments(args);
        this.owner.showFragment(fragment);
    }
}
