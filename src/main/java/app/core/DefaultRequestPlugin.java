/*
 * A client plugin that runs a configuration block on outgoing requests. Feature is the
 * ClientPlugin: prepare wraps the block in a DefaultRequestPlugin, and install adds a
 * DefaultRequestInstallBlock interceptor to the request pipeline at RenderPipeline.PHASE. KEY
 * registers the plugin under "DefaultRequest". PluginConfig gives the block an attributes builder,
 * a UrlSpec and a concurrent attribute holder.
 */
package app.core;

import io.ktor.client.plugins.api.ClientPlugin;
import kotlin.Unit;

public final class DefaultRequestPlugin {
    public static final Feature FEATURE;
    public static final PluginKey<DefaultRequestPlugin> KEY;
    public final Lambda1<PluginConfig, Unit> block;
    static {
        FEATURE = new Feature();
        KEY = new PluginKey<DefaultRequestPlugin>("DefaultRequest");
    }

    public DefaultRequestPlugin(final Lambda1 block) {
        this.block = block;
    }

    public DefaultRequestPlugin() {
        // throw null always raises NullPointerException, so instances come only from the block
        // constructor.
        throw null;
    }

    public static final class Feature implements ClientPlugin
    {
        @Override
        public final PluginKey<DefaultRequestPlugin> getKey() {
            return DefaultRequestPlugin.KEY;
        }

        @Override
        public final Object prepare(final Lambda1 function1) {
            // The block is only stored here. It runs later, through the interceptor that install
            // adds.
            return new DefaultRequestPlugin(function1);
        }

        @Override
        public final void install(final ApiConfig apiConfig, final Object o) {
            // The cast throws ClassCastException if install is given any other prepared object.
            final DefaultRequestPlugin defaultRequestPlugin = (DefaultRequestPlugin)o;
            Checks.checkParameterNotNull(defaultRequestPlugin, "plugin");
            Checks.checkParameterNotNull(apiConfig, "scope");
            apiConfig.requestPipeline.intercept(RenderPipeline.PHASE, new DefaultRequestInstallBlock(defaultRequestPlugin, null));
        }
    }

    public static final class PluginConfig implements DataSource2 {
        public final ValuesBuilder attributes;
        public final UrlSpec headers;
        public final AttributeHolder serializer;

        public PluginConfig() {
            this.attributes = new ValuesBuilder(0);
            this.headers = new UrlSpec(null);
            this.serializer = new ConcurrentAttributes();
        }

        @Override
        public final ValuesBuilder getSource() {
            return this.attributes;
        }
    }
}
