/*
 * Dagger qualifier, kept at runtime, that marks journey-options bindings apart from others of the
 * same type.
 */
package app.core

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class JourneyOptionsQualifier
