/*
 * Install-block lambda: given a PluginRegistry.Builder as its receiver, it installs the config
 * held in the captured ValueHolder and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClientPluginInstaller extends Lambda implements Function1 {
    public final ValueHolder settings;

    public ClientPluginInstaller(ValueHolder valueHolder) {
        super(1);
        this.settings = valueHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails for any other argument type; a null receiver is then rejected by the
        // check below.
        PluginRegistry.Builder install = (PluginRegistry.Builder) obj;
        Intrinsics.checkNotNullParameter(install, "$this$install");
        PluginInstallerKt.install(install, this.settings.config);
        return Unit.INSTANCE;
    }
}
