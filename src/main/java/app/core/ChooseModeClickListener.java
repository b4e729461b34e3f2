package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Hands the shown rental station back to the screen that opened the map to pick a point, with the
 * choose mode it was opened in.
 */
public final class ChooseModeClickListener implements View.OnClickListener {
    public static final String EXTRA_POINT = CarRentalViewFactory.class.getName().concat(".POINT");
    public final CarRentalViewFactory factory;

    public ChooseModeClickListener(CarRentalViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void onClick(View view) {
        DetailTransition transition = factory.transition;
        Intent data = new Intent();
        data.putExtra(CarRentalViewFactory.CHOOSE_MODE, transition.state.extras.getString(CarRentalViewFactory.CHOOSE_MODE));
        data.putExtra(EXTRA_POINT, factory.model);
        Activity activity = transition.activity;
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
