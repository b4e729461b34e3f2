/*
 * Exposes resolver.resolve as an invokable suspend call on this object.
 */
package app.core

internal class FontFamilyResolveCoroutine(
    private val resolver: FontResolver
) {
    suspend operator fun invoke() {
        resolver.resolve()
    }
}
