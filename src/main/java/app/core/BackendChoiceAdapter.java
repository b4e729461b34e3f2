package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiSelectionSubtitle;

public final class BackendChoiceAdapter extends androidx.recyclerview.widget.t {
    public final pm3<String, rba> onItemClick;

    public BackendChoiceAdapter(pm3<? super String, rba> onItemClick) {
        super(new androidx.recyclerview.widget.o.e() {
            @Override
            public final boolean a(Object oldItem, Object newItem) {
                return vi4.a((ChoiceItem) oldItem, (ChoiceItem) newItem);
            }

            @Override
            public final boolean b(Object oldItem, Object newItem) {
                ChoiceItem o1 = (ChoiceItem) oldItem;
                ChoiceItem o2 = (ChoiceItem) newItem;
                return vi4.a(o1.id, o2.id);
            }
        });
        this.onItemClick = (pm3<String, rba>) onItemClick;
    }

    public final class ChoiceViewHolder extends RecyclerView.c0 {
        public static final int TYPE = 0;
        public final EosUiSelectionSubtitle subtitle;

        public ChoiceViewHolder(SelectionSubtitleBinding binding) {
            super(binding.rootView);
            EosUiSelectionSubtitle choiceChipView = binding.choiceChipView;
            vi4.e(choiceChipView, "choiceChipView");
            this.subtitle = choiceChipView;
            this.subtitle.setOnClickListener(new ViewHolderClickListener(this, BackendChoiceAdapter.this, 1));
        }
    }

    @Override
    public final RecyclerView.c0 n(int viewType, RecyclerView parent) {
        vi4.f(parent, "parent");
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
    public final void m(RecyclerView.c0 holder, int position) {
        ChoiceViewHolder holderChoice = (ChoiceViewHolder) holder;
        Object choiceItem = v(position);
        vi4.e(choiceItem, "getItem(...)");
        ChoiceItem item = (ChoiceItem) choiceItem;
        CharSequence headline = item.headline;
        EosUiSelectionSubtitle chipView = holderChoice.subtitle;
        chipView.setHeadlineText(headline);
        chipView.setSubtitleText(item.subtitle);
        chipView.setActivated(item.activated);
    }
}
