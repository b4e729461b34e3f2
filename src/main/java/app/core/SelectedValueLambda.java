/*
 * Zero-argument Kotlin function that returns the key of the captured MetadataSource, read afresh
 * on each invoke call.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SelectedValueLambda extends Lambda implements Function0 {

    public final MetadataSource source;

    public SelectedValueLambda(MetadataSource metadataSource) {
        super(0);
        this.source = metadataSource;
    }

    @Override
    public final Object invoke() {

        MetadataSource metadataSource = this.source;

        // The cast requires the source to be a MetadataSource.KeySource; any other subtype throws
        // ClassCastException.
        return ((MetadataSource.KeySource) metadataSource).getKey();
    }
}
