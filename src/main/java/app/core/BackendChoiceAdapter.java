/*
 * RecyclerView list adapter that shows each ChoiceOption as a selection chip with headline,
 * subtitle and an activated look for the selected option. A tap on a chip becomes the option's
 * choice string, which is handed to the onItemClick function given at construction. The list is
 * replaced through ListAdapter's submitList and diffed off the main thread using the callback
 * defined here.
 */
package app.core;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiSelectionSubtitle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackendChoiceAdapter extends ListAdapter<ChoiceOption, RecyclerView.ViewHolder> {
    public final Function1<String, Unit> onItemClick;

    public BackendChoiceAdapter(Function1<? super String, Unit> onItemClick) {
        super(new androidx.recyclerview.widget.DiffUtil.ItemCallback<ChoiceOption>() {
            @Override
            public final boolean areContentsTheSame(ChoiceOption oldItem, ChoiceOption newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(ChoiceOption o1, ChoiceOption o2) {
                return Intrinsics.areEqual(o1.getChoice(), o2.getChoice());
            }
        });
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public final EosUiSelectionSubtitle subtitle;

        public ChoiceViewHolder(ChoiceChipBinding binding) {
            super(binding.rootView);
            EosUiSelectionSubtitle choiceChipView = binding.choiceChipView;
            Intrinsics.checkNotNullExpressionValue(choiceChipView, "choiceChipView");
            this.subtitle = choiceChipView;
            this.subtitle.setOnClickListener(v -> {
                // The position is read when the click happens, not captured at bind time, because
                // rows move after later submitList calls. NO_POSITION occurs while the holder is
                // being removed or before a pending layout is done, and such clicks are ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(getItem(position).getChoice());
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.eos_mob_journeyoptions__list_item_choice_chip;
        View inflate = from.inflate(layoutId, parent, false);
        // The layout's root view is the chip itself, so it fills both the root slot and the chip
        // slot of the binding.
        if (inflate != null) {
            EosUiSelectionSubtitle rootView = (EosUiSelectionSubtitle) inflate;
            ChoiceChipBinding binding = new ChoiceChipBinding(rootView, rootView);
            return new ChoiceViewHolder(binding);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder holderChoice = (ChoiceViewHolder) holder;
        ChoiceOption item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        CharSequence headline = item.getHeadline();
        EosUiSelectionSubtitle chipView = holderChoice.subtitle;
        chipView.setHeadlineText(headline);
        chipView.setSubtitleText(item.getSubtitle());
        chipView.setActivated(item.getSelected());
    }
}
