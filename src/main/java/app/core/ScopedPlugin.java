/*
 * Keeps a plugin's config, name and builder body, and runs a close action when closed. The close
 * action starts as the no-op EmptyBlock and stays so until other code replaces the public onClose
 * field.
 */
package app.core;

import java.io.Closeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScopedPlugin<PluginConfig> implements Closeable {
    public final Function1<PluginBuilder<PluginConfig>, Unit> body;
    public final PluginConfig config;
    /**
     * Whatever is stored here must implement Function0, because close() casts it to that type
     * before invoking it.
     */
    public Lambda onClose;
    public final String name;

    public ScopedPlugin(PluginConfig config, String name, Function1<? super PluginBuilder<PluginConfig>, Unit> body) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(body, "body");
        this.config = config;
        this.name = name;
        // Only a cast: body is stored unchanged so it can be typed by this plugin's config.
        this.body = (Function1<PluginBuilder<PluginConfig>, Unit>) (Function1) body;
        this.onClose = EmptyBlock.INSTANCE;
    }

    @Override
    public final void close() {
        ((Function0) this.onClose).invoke();
    }
}
