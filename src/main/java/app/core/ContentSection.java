/*
 * Restartable composable body that shows ScreenHost with ComposeHolder.content. After the body
 * runs, it stores a fresh copy of itself with the updated flags in the scope from Z(), so a later
 * restart runs the same body again.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class ContentSection extends Lambda implements Function2 {
    public final int changed;

    public ContentSection(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        int changedBits = FareFormatter.updateChangedFlags(this.changed | 1);
        ComposerImpl impl = composer.p(-1299384220);
        // Drawing is skipped only when the changed bits are zero and u() returns true; in that
        // case x() is called instead.
        if (changedBits == 0 && impl.u()) {
            impl.x();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            ComposeHolder.instance.getClass();
            ScreenHost.show(null, ComposeHolder.content, impl, 48, 1);
        }
        RecomposeScope scope = impl.Z();
        if (scope != null) {
            // The new instance holds changedBits rather than the original mask, so the next run
            // starts from the adjusted flags.
            scope.d = new ContentSection(changedBits);
        }
        return Unit.a;
    }
}
