/*
 * One-argument lambda that, given a Spannable2, shows a short toast reading "title: " followed by
 * the text the item resolves against the captured context.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ShowToastAction extends Lambda implements Function1 {
    public final Context $context;

    public ShowToastAction(Context context) {
        super(1);
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Spannable2 it = (Spannable2) obj;
        // A null argument fails here with an exception that names "it", before any toast is made.
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = this.$context;
        Toast.makeText(context, "title: " + it.getDisplayText(context), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
