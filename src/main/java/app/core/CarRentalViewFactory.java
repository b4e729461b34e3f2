/*
 * Builds the car-rental detail view for a tree node whose point is a TicketInfoParcel. canHandle
 * checks that shape, and createView inflates the layout, reads the transition's extras to decide
 * whether to show the choose-mode button, and fills in the info. The created view is kept in a
 * field so getMinHeight can report its height later.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class CarRentalViewFactory extends ItemViewProvider {

    /**
     * Extras key whose string value controls the choose-mode button.
     */
    public static final String CHOOSE_MODE = CarRentalViewFactory.class.getName().concat(".CHOOSE_MODE");
    public OpeningHoursView carRentalView;
    public TicketInfoParcel model;

    @Override
    public final View createView(ViewGroup parent, Object tn) {
        TreeNode node = (TreeNode) tn;
        // Assumes canHandle accepted the node; any other node type fails this cast.
        model = (TicketInfoParcel) ((PositionedItem) node).getPoint();
        OpeningHoursView view = new OpeningHoursView(context);
        view.buttonClickListener = null;
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        boolean visibility = true;
        inflater.inflate(R.layout.view_carrental, view, true);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.container = (ViewGroup) view.findViewById(R.id.container_table);
        carRentalView = view;

        ParcelableState state = transition.state;
        // Creates extras when absent so the lookup below cannot hit a null bundle; the new bundle
        // stays on the shared state.
        if (state.extras == null) {
            state.extras = new Bundle();
        }

        String chooseMode = state.extras.getString(CarRentalViewFactory.CHOOSE_MODE);

        // A missing mode or the literal "NONE" hides the button, and it then gets no click
        // listener.
        if (chooseMode == null || "NONE".equals(chooseMode)) {
            visibility = false;
        }
        carRentalView.setButtonVisible(visibility);

        if (visibility) {
            carRentalView.setOnButtonClickListener(new ChooseModeClickListener(this));
        }

        carRentalView.setInfo(model.getInfo());

        return carRentalView;
    }

    @Override
    public final void release() {

    }

    @Override
    public final boolean canHandle(Object obj) {
        TreeNode node = (TreeNode) obj;
        return !(node instanceof PositionedItem) ? false : ((PositionedItem) node).getPoint() instanceof TicketInfoParcel;
    }

    @Override
    public final int getMinHeight() {
        View view = this.carRentalView;
        // Reports 0 until createView has run.
        return view == null ? 0 : view.getHeight();
    }

    public CarRentalViewFactory(Context context, DetailTransition transition) {
        super(context, transition);
    }
}
