/*
 * Kotlin no-argument lambda that opens the system app-details settings screen for this app through
 * the owning fragment's settingsLauncher, so the result comes back to that launcher.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppSettingsAction extends Lambda implements Function0<Unit> {

    public final AppPermissionFragment owner;

    public AppSettingsAction(AppPermissionFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Unit invoke() {
        // Builds a "package:" URI from the app's own package name, which is how the details
        // settings screen is told which app to show.
        this.owner.settingsLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", this.owner.requireContext().getPackageName(), null)));
        return Unit.INSTANCE;
    }
}
