package app.core

/** Topics the information overlay can show. */
enum class InformationItems {
    FORGOT_PASSWORD,
}
