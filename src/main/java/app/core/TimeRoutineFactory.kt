package app.core

/**
 * The module contributing TimeRoutine to the session's startup routines.
 */
abstract class TimeRoutineFactory {
    companion object {
        fun provideTimeRoutine(timeProvider: TimeProvider): StartupRoutine = TimeRoutine(timeProvider)
    }
}
