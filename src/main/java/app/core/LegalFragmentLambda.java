/*
 * No-argument callback that starts the activity described by the fragment's stored intent. If that
 * intent is null, it does nothing.
 */
package app.core;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LegalFragmentLambda extends Lambda<Unit> implements Function0<Unit> {
    public final LegalFragment legalFragment;

    public LegalFragmentLambda(LegalFragment legalFragment) {
        super(0);
        this.legalFragment = legalFragment;
    }

    @Override
    public final Unit invoke() {
        LegalFragment legalFragment = this.legalFragment;
        // The intent is read when invoke runs, not when the lambda is created, so a value set
        // later is still used.
        Intent intent = legalFragment.intent;
        if (intent != null) {
            legalFragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
