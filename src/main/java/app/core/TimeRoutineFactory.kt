package app.core

/**
 * The module that contributes TimeRoutine to the session's startup routines; the component builds
 * the routine itself.
 */
abstract class TimeRoutineFactory {
    companion object
}
