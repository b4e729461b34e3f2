package app.core

/**
 * The person a subscription is made out to.
 */
class Organizer(
    val label: String,
    val value: String,
)
