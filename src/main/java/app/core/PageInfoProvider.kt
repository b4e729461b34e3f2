package app.core

/**
 * Supplies the pages of an onboarding flow, named by its source key, and learns when the user has
 * gone through it.
 */
interface PageInfoProvider {
    fun loadPages(sourceKey: String): List<OnboardingPage>

    fun onFinished(sourceKey: String)
}
