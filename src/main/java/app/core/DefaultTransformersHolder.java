/*
 * Holds a static NamedTarget created from the Ktor client default-transformers plugin name.
 */
package app.core;

public final class DefaultTransformersHolder {
    public static final NamedTarget logger = DimensionUtils.named("io.ktor.client.plugins.defaultTransformers");
}
