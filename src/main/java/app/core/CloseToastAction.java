/*
 * A zero-argument callback that shows a long toast reading "close" in the captured context and
 * returns Unit.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CloseToastAction extends Lambda implements Function0 {
    public final Context context;

    public CloseToastAction(Context context) {
        // Arity 0 matches the Function0 interface that invoke implements.
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Toast.makeText(context, "close", Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
