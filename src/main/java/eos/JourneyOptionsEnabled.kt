package eos

import javax.inject.Qualifier

/** Qualifies the flag that turns journey options on for the dashboard. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class JourneyOptionsEnabled
