/*
 * Forwards a click on an option row to the option's select method, passing the callback held by
 * that row's holder.
 */
package app.core;

import android.view.View;

public final class OptionClickListener2 implements View.OnClickListener {
    public final PreferenceFeature option;
    public final OptionsAdapter.OptionViewHolder holder;

    public OptionClickListener2(PreferenceFeature option, OptionsAdapter.OptionViewHolder holder) {
        this.option = option;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // holder.callback is read at click time, so a callback replaced after construction is the
        // one used.
        this.option.select(this.holder.callback);
    }
}
