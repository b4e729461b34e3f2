/*
 * Click listener for one payment option row. On click it binds the option to the holder's view and
 * sets the list item's checked state from the option's isSelectable result. The option, holder and
 * list item are captured at construction and used together on each click.
 */
package app.core;

import android.view.View;

import eos.uptrade.ui_components.EosUiListItem;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final EosUiListItem listItem;
    public final PaymentOptionsAdapter.OptionViewHolder optionsHolder;
    public final PreferenceFeature option;

    public PaymentOptionClickListener(PreferenceFeature preferenceFeature, PaymentOptionsAdapter.OptionViewHolder optionViewHolder, EosUiListItem eosUiListItem) {
        this.option = preferenceFeature;
        this.optionsHolder = optionViewHolder;
        this.listItem = eosUiListItem;
    }

    @Override
    public final void onClick(View view) {
        PaymentOptionsAdapter.OptionViewHolder.Companion companion = PaymentOptionsAdapter.OptionViewHolder.Companion;
        PreferenceFeature option = this.option;
        // The checks run at click time, so a null captured reference throws when the row is
        // clicked, not when the listener is created.
        Intrinsics.checkNotNullParameter(option, "$option");
        PaymentOptionsAdapter.OptionViewHolder optionsHolder = this.optionsHolder;
        Intrinsics.checkNotNullParameter(optionsHolder, "this$0");
        EosUiListItem listItem = this.listItem;
        Intrinsics.checkNotNullParameter(listItem, "$listItem");
        // Binding runs first and the checked state is set after. isSelectable is queried fresh on
        // every click, not stored.
        option.bindView(optionsHolder.holder);
        listItem.setChecked(option.isSelectable());
    }
}
