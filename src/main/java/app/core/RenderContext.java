/*
 * Marker interface with no methods; only the type itself carries meaning.
 */
package app.core;

public interface RenderContext {
}
