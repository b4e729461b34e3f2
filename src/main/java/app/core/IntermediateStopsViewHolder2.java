/*
 * RecyclerView row holder that keeps a bead-chain button row's view binding and a callback that
 * takes an Integer to toggle intermediate stops; neither is used in this class.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.databinding.EosMobJourneyDetailListRowBeadChainButtonBinding;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntermediateStopsViewHolder2 extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;

    public final EosMobJourneyDetailListRowBeadChainButtonBinding binding;
    public final Function1<Integer, Unit> onToggleIntermediateStops;

    public IntermediateStopsViewHolder2(EosMobJourneyDetailListRowBeadChainButtonBinding binding, Function1<? super Integer, Unit> onToggleIntermediateStops) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onToggleIntermediateStops, "onToggleIntermediateStops");
        this.binding = binding;
        // The cast narrows the stored type from Function1<? super Integer> to Function1<Integer>,
        // and calling it with an Integer stays valid.
        this.onToggleIntermediateStops = (Function1<Integer, Unit>) onToggleIntermediateStops;
    }
}
