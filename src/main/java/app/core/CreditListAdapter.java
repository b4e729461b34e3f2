/*
 * Shows CreditListElement rows in a RecyclerView through ListAdapter, with CreditDiffCallback
 * deciding which rows changed. onCreateViewHolder builds a bordered EosUiListItem with a ticket
 * icon and margins. It wraps the OnCreditClick callback in a Function1 that the holder keeps.
 * onBindViewHolder fills in the headline, label and subtitle from the element's category. It
 * attaches a click listener only when the category has an identifier, and replaces the subtitle
 * with a hint when the credit cannot be bought directly.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiIcon;
import eos.uptrade.ui_components.EosUiListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreditListAdapter extends ListAdapter<CreditListElement, RecyclerView.ViewHolder> {

    /**
     * Receives the tapped element through the Function1 built in onCreateViewHolder.
     */
    public final OnCreditClick onClick;

    /**
     * Keeps the list item view together with the click function that its listener invokes.
     */
    public static final class CreditViewHolder extends RecyclerView.ViewHolder {

        public static final Companion companion = new Companion();
        public final EosUiListItem listItem;

        public final Function1<CreditListElement, Unit> onClick;

        public CreditViewHolder(EosUiListItem eosUiListItem, Function1<? super CreditListElement, Unit> onClick) {
            super(eosUiListItem);
            this.listItem = eosUiListItem;
            this.onClick = (Function1<CreditListElement, Unit>) onClick;
        }

        public static final class Companion {
        }
    }

    public CreditListAdapter(OnCreditClick onCreditClick) {
        // The diff callback lets submitted lists update only the rows that changed.
        super(new CreditDiffCallback());
        this.onClick = onCreditClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CreditViewHolder.
        CreditViewHolder creditViewHolder = (CreditViewHolder) holder;
        Object item = getItem(position);
        CreditListElement creditListElement = (CreditListElement) item;
        Category category = creditListElement.creditInfo;
        creditViewHolder.listItem.setHeadlineText(category.getName());
        creditViewHolder.listItem.setLabel(category.getCredit());
        // The category's own description is the default subtitle, kept unless a hint replaces it
        // below.
        CharSequence description = category.getDescription();
        // Only categories with an identifier are clickable and can get a hint.
        if (category.getIdentifier() != null) {
            BaseProduct baseProduct = creditListElement.baseProduct;
            // explain why the credit cannot be purchased directly
            if (baseProduct == null || !creditListElement.existsInCategoryTree) {
                if (baseProduct != null && baseProduct.isPurchasableViaTimetable()) {
                    CharSequence text = creditViewHolder.listItem.getContext().getText(R.string.eos_ms_tickeos_credit_notpurchasable_timetable_hint);
                    description = text;
                } else {
                    CharSequence text2 = creditViewHolder.listItem.getContext().getText(R.string.eos_ms_tickeos_credit_notpurchasable_hint);
                    description = text2;
                }
            }
            creditViewHolder.listItem.setOnClickListener(v -> creditViewHolder.onClick.invoke(creditListElement));
        } else {
            // Views are recycled, so the listener must be cleared; otherwise a row bound earlier
            // as clickable would keep its old listener.
            creditViewHolder.listItem.setOnClickListener(null);
        }
        // Set on every bind so that a recycled view never shows an earlier row's subtitle.
        creditViewHolder.listItem.setSubtitleText(description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        CreditViewHolder.Companion companion = CreditViewHolder.companion;
        OnCreditClick onCreditClick = this.onClick;
        // Adapts the OnCreditClick interface to the Function1 that the holder expects, returning
        // Unit.
        Function1<CreditListElement, Unit> screenCallbackAdapter = credit -> {
            onCreditClick.onClick(credit);
            return Unit.INSTANCE;
        };
        companion.getClass();
        Context context = recyclerView.getContext();
        // The icon-label style attribute decides which child views the item has.
        EosUiListItem eosUiListItem = new EosUiListItem(context, null, eos.uptrade.ui_components.R.attr.eosUiListItemIconLabelStyle);
        eosUiListItem.setHasBorder(true);
        // The left icon view can be absent, so the icon is set only when it exists.
        if (eosUiListItem.getLeftIconView() != null) {
            EosUiIcon leftIconView = eosUiListItem.getLeftIconView();
            leftIconView.setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_ticket);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Horizontal margins go on both sides and the vertical margin only at the bottom, so
        // stacked rows are spaced without a gap at the top.
        int horizontalMargin = (int) recyclerView.getContext().getResources().getDimension(R.dimen.eos_ms_eos_default_list_item_margin_horizontal);
        marginLayoutParams.setMargins(horizontalMargin, 0, horizontalMargin, (int) recyclerView.getContext().getResources().getDimension(R.dimen.eos_ms_eos_default_list_item_margin_vertical));
        eosUiListItem.setLayoutParams(marginLayoutParams);
        return new CreditViewHolder(eosUiListItem, screenCallbackAdapter);
    }
}
