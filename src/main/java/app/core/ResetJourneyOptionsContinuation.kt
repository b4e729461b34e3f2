package app.core

// Always fails with a NullPointerException before any reset step runs.
internal suspend fun PersonalDataNoop.resetJourneyOptions() {
    // The receiver is never read, so every PersonalDataNoop behaves alike.
    throw NullPointerException()
}
