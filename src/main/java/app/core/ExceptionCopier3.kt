/*
 * Builds a fresh exception from a no-argument constructor and sets the given exception as its
 * cause, returning null if either step throws.
 */
package app.core

import java.lang.reflect.Constructor

class ExceptionCopier3(val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? {
        val result = runCatching {
            val copy = constructor.newInstance() as Throwable
            copy.initCause(e)
            copy
        }
        return result.getOrNull()
    }
}
