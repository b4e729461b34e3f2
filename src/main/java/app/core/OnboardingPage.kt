package app.core

/**
 * One page of an onboarding flow: title, description, picture and the label of its button.
 */
data class OnboardingPage(
    val title: Spannable2,
    val description: Spannable2,
    val image: ResourceImage,
    val buttonTitle: Spannable2,
)
