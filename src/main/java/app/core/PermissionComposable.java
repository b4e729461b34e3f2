/*
 * Compose content lambda taking the composer and change flags. It renders PermissionStep for the
 * captured permission item, with the step index taken from the fragment's arguments, the size of
 * the fragment's permission list and a callback bound to the fragment and item.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class PermissionComposable extends Lambda implements Function2 {
    public final PermissionItem $permissionItem;
    public final PermissionFragment $viewModel;

    public PermissionComposable(PermissionFragment permissionFragment, PermissionItem permissionItem) {
        super(2);
        this.$permissionItem = permissionItem;
        this.$viewModel = permissionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked flags equal 2 and the composer allows skipping, the group is skipped and
        // nothing is recomposed.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            PermissionItem item = this.$permissionItem;
            PermissionFragment.Companion companion = PermissionFragment.Companion;
            PermissionFragment fragment = $viewModel;
            // The "permissionIndex" argument defaults to 0 when absent; requireArguments throws if
            // the fragment has no arguments bundle.
            PermissionStepKt.PermissionStep(item, fragment.requireArguments().getInt("permissionIndex", 0), fragment.getPermissionList().size(), new PermissionStepCallback(fragment, $permissionItem), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
