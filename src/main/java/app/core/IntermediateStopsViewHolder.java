/*
 * List row holder that keeps the inflated vehicle row binding and a callback taking an Integer;
 * the binding's root view becomes the holder's item view.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.databinding.EosMobJourneyDetailListRowBeadChainVehicleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntermediateStopsViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final EosMobJourneyDetailListRowBeadChainVehicleBinding vehicleBinding;
    public final Function1<Integer, Unit> onToggleIntermediateStops;

    static {
        // VIEW_TYPE is the constant 0 for this row kind.
        VIEW_TYPE = 0;
    }

    public IntermediateStopsViewHolder(EosMobJourneyDetailListRowBeadChainVehicleBinding stubVehicle, Function1<? super Integer, Unit> function1) {
        super(stubVehicle.getRoot());
        Intrinsics.checkNotNullParameter(function1, "onToggleIntermediateStops");
        this.vehicleBinding = stubVehicle;
        // The unchecked cast only narrows the wildcard type, and the same function object is
        // stored.
        this.onToggleIntermediateStops = (Function1<Integer, Unit>) function1;
    }
}
