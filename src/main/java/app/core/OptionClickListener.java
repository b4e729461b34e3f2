/*
 * Click handler that binds the stored option item to the holder's view when that view is clicked.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {

    public final BaseOptionItem option;
    public final OptionsAdapter.Holder holder;
    public final int id;

    /**
     * id selects which branch onClick takes.
     */
    public OptionClickListener(BaseOptionItem option, OptionsAdapter.Holder holder, int id) {
        this.id = id;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        OptionsAdapter.Holder holder = this.holder;
        BaseOptionItem option = this.option;
        // The case for id 0 and the default case both check that option and holder are non-null
        // and then call option.bindView on holder.view, so every id leads to the same binding.
        switch (id) {
            case 0:
                OptionsAdapter.Holder.Companion companion = OptionsAdapter.Holder.Companion;
                Intrinsics.checkNotNullParameter(option, "$option");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                option.bindView(holder.view);
                return;
            default:
                OptionsAdapter.Holder.Companion companion2 = OptionsAdapter.Holder.Companion;
                Intrinsics.checkNotNullParameter(option, "$option");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                option.bindView(holder.view);
                return;
        }
    }
}
