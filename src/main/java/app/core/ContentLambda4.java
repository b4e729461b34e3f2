/*
 * Restartable composable body that renders ContentScreen with the shared content lambda and then
 * registers a copy of itself for the next run. Its flags come from the $$changed captured at
 * construction, and after rendering it stores a fresh ContentLambda4 holding the updated flags in
 * the scope that stateHandler.Z() returns, when there is one.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class ContentLambda4 extends Lambda implements Function2 {
    public final int $$changed;

    public ContentLambda4(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = ChangedFlags.update(this.$$changed | 1);
        ComposerImpl stateHandler = composer.p(704488334);
        // Rendering is passed over only when the updated flags are 0 and stateHandler.u() is true.
        if (changed == 0 && stateHandler.u()) {
            stateHandler.x();
        } else {
            TraceMarker marker = ComposeTrace.MARKER;
            ContentScreenLambdas.INSTANCE.getClass();
            ContentScreen.render(null, false, null, null, ContentScreenLambdas.content, stateHandler, 24576, 15);
        }
        RestartScope scope = stateHandler.Z();
        if (scope != null) {
            scope.updateBlock = new ContentLambda4(changed);
        }
        return Unit.a;
    }
}
