/*
 * Resolves its default trip coloring once, at construction, through the resolver.
 */
package app.core

class JourneyClient(val resolver: Resolver) {
    val defaultColorInfo: TripColoringInfo = resolver.resolve("", "")
}
