/*
 * Click listener that, on each click, binds a new click listener to its stored view holder through
 * ClickBinder, with kind choosing the holder type and listener. Kind 0 treats the holder as a
 * passenger-add holder and any other value as a toggle holder, and both new listeners are built
 * with the stored adapter.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler8 implements View.OnClickListener {
    /**
     * 0 selects the passenger-add branch; every other value, negative ones included, selects the
     * toggle branch.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final OptionsListAdapter adapter;

    public ClickHandler8(RecyclerView.ViewHolder holder, OptionsListAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the holder is not a
                // PassengerAddViewHolder, so kind must match the holder passed in.
                OptionsListAdapter.PassengerAddViewHolder passengerAddViewHolder = (OptionsListAdapter.PassengerAddViewHolder)this.holder;
                OptionsListAdapter itemLayoutId = this.adapter;
                int viewType = OptionsListAdapter.PassengerAddViewHolder.VIEW_TYPE;
                // Throws if the holder or adapter is null, before any listener is bound.
                Intrinsics.checkNotNullParameter(passengerAddViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemLayoutId, "this$1");
                OptionsListAdapter.PassengerAddViewHolder.PassengerAddClickListener passengerAddClickListener = new OptionsListAdapter.PassengerAddViewHolder.PassengerAddClickListener(itemLayoutId);
                ClickBinder.bind(passengerAddViewHolder, passengerAddClickListener);
                return;
            }
            default: {
                OptionsListAdapter.ToggleViewHolder toggleViewHolder = (OptionsListAdapter.ToggleViewHolder)this.holder;
                OptionsListAdapter itemLayoutId = this.adapter;
                int viewType = OptionsListAdapter.ToggleViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(toggleViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemLayoutId, "this$1");
                OptionsListAdapter.ToggleViewHolder.ToggleClickListener toggleClickListener = new OptionsListAdapter.ToggleViewHolder.ToggleClickListener(itemLayoutId);
                ClickBinder.bind(toggleViewHolder, toggleClickListener);
                return;
            }
        }
    }
}
