/*
 * Keeps an ImageVectorCache in step with the device configuration. On each change it works out
 * which configuration fields differ and drops cached entries whose weak referent is gone or that
 * depend on those fields. It then records the new configuration as the base. Low-memory and trim
 * callbacks empty the whole cache.
 */
package app.core;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationChangeListener implements ComponentCallbacks2 {
    public final Configuration baseConfig;
    public final ImageVectorCache resourcesCache;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Configuration baseConfig = this.baseConfig;
        // updateFrom returns a bit mask of the fields that differ from the incoming configuration.
        int changes = baseConfig.updateFrom(configuration);
        Iterator<Map.Entry<ImageVectorCache.Key, WeakReference<ImageVectorCache.ImageVectorEntry>>> iterator = this.resourcesCache.cache.entrySet().iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "it.next()");
            ImageVectorCache.ImageVectorEntry entry = (ImageVectorCache.ImageVectorEntry)((WeakReference)((Map.Entry)next).getValue()).get();
            // An entry is kept only if it is still reachable and Configuration.needNewResources
            // reports that the changes do not matter for its configFlags; otherwise control falls
            // through to removal.
            if (entry != null && !Configuration.needNewResources(changes, entry.configFlags)) {
                continue;
            }

            // Removing through the iterator avoids ConcurrentModificationException while the map
            // is being walked.
            iterator.remove();
        }

        // After this, baseConfig equals the incoming configuration, so the next change is compared
        // against it.
        baseConfig.setTo(configuration);
    }

    @Override
    public final void onLowMemory() {
        this.resourcesCache.cache.clear();
    }

    @Override
    public final void onTrimMemory(int level) {
        // Every trim level, however mild, clears the whole cache.
        this.resourcesCache.cache.clear();
    }

    public ConfigurationChangeListener(Configuration baseConfig, ImageVectorCache resourcesCache) {
        this.baseConfig = baseConfig;
        this.resourcesCache = resourcesCache;
    }
}
