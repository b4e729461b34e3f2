/*
 * Zero-argument callback that starts the fragment's permission launcher with all Android
 * permissions of one PermissionItem, passed as a String array.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PermissionStepCallback extends Lambda<Unit> implements Function0<Unit> {
    public final PermissionFragment fragment;
    public final PermissionItem permissionItem;

    public PermissionStepCallback(PermissionFragment fragment, PermissionItem permissionItem) {
        // The 0 is this lambda's arity, matching Function0.
        super(0);
        this.fragment = fragment;
        this.permissionItem = permissionItem;
    }

    @Override
    public final Unit invoke() {
        fragment.getPermissionLauncher().launch(permissionItem.getPermissions().toArray(new String[0]));
        return Unit.INSTANCE;
    }
}
