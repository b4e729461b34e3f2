/*
 * Shared zero-argument Kotlin function that returns the serial descriptor of
 * kotlinx.serialization's JsonObjectSerializer; INSTANCE is built with arity 0 to match Function0.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class DefaultContentProvider extends Lambda implements Function0<SerialDescriptor> {

    public static final DefaultContentProvider INSTANCE = new DefaultContentProvider(0);

    public DefaultContentProvider(int arity) {
        super(arity);
    }

    @Override
    public SerialDescriptor invoke() {
        return JsonObjectSerializer.descriptor;
    }
}
