/*
 * Kotlin lambda with no arguments that shows a "Licences triggered" toast in the stored context
 * and returns Unit.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LicenceToastAction extends Lambda implements Function0 {
    public final Context context;

    public LicenceToastAction(Context context) {
        // super(0) declares arity zero, matching Function0.
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Toast.makeText(this.context, "Licences triggered", 1).show();

        return Unit.INSTANCE;
    }
}
