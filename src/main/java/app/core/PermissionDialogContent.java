/*
 * Composable body taking a Composer and change flags that emits a location PermissionStep with
 * fixed arguments and an empty callback block.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PermissionDialogContent extends Lambda implements Function2 {
    public static final PermissionDialogContent INSTANCE = new PermissionDialogContent();

    public PermissionDialogContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked change flags equal 2 and the composer allows skipping, the group is
        // skipped instead of being emitted again.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            PermissionStepKt.PermissionStep(DefaultPermissionInfo.LocationPermission.INSTANCE, 2, 4, EmptyBlock.INSTANCE, composer, 3510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
