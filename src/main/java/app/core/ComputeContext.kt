package app.core

import javax.inject.Qualifier

/** Qualifies the coroutine context used for CPU-bound work. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ComputeContext
