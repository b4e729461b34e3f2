package app.core

/** Feature toggles of this build, by name; a name not listed is off. */
object FeatureToggleProvider {
    private val enabledFeatures: Set<String> = emptySet()

    fun isFeatureEnabled(feature: String): Boolean = feature in enabledFeatures
}
