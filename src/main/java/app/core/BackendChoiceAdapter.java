package app.core;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiSelectionSubtitle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackendChoiceAdapter extends androidx.recyclerview.widget.t {
    public final Function1<String, Unit> onItemClick;

    public BackendChoiceAdapter(Function1<? super String, Unit> onItemClick) {
        super(new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
            @Override
            public final boolean a(Object oldItem, Object newItem) {
                return Intrinsics.areEqual((ChoiceItem) oldItem, (ChoiceItem) newItem);
            }

            @Override
            public final boolean b(Object oldItem, Object newItem) {
                ChoiceItem o1 = (ChoiceItem) oldItem;
                ChoiceItem o2 = (ChoiceItem) newItem;
                return Intrinsics.areEqual(o1.id, o2.id);
            }
        });
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public final EosUiSelectionSubtitle subtitle;

        public ChoiceViewHolder(SelectionSubtitleBinding binding) {
            super(binding.rootView);
            EosUiSelectionSubtitle choiceChipView = binding.choiceChipView;
            Intrinsics.checkNotNullExpressionValue(choiceChipView, "choiceChipView");
            this.subtitle = choiceChipView;
            this.subtitle.setOnClickListener(new ViewHolderClickListener(this, BackendChoiceAdapter.this, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder n(int viewType, RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.eos_mob_journeyoptions__list_item_choice_chip;
        View inflate = from.inflate(layoutId, parent, false);
        if (inflate != null) {
            EosUiSelectionSubtitle rootView = (EosUiSelectionSubtitle) inflate;
            SelectionSubtitleBinding binding = new SelectionSubtitleBinding(rootView, rootView);
            return new ChoiceViewHolder(binding);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void m(RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder holderChoice = (ChoiceViewHolder) holder;
        Object choiceItem = v(position);
        Intrinsics.checkNotNullExpressionValue(choiceItem, "getItem(...)");
        ChoiceItem item = (ChoiceItem) choiceItem;
        CharSequence headline = item.headline;
        EosUiSelectionSubtitle chipView = holderChoice.subtitle;
        chipView.setHeadlineText(headline);
        chipView.setSubtitleText(item.subtitle);
        chipView.setActivated(item.activated);
    }
}
