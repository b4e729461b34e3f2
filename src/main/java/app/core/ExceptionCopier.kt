/*
 * Builds a new throwable through the stored constructor, passing the message and the original as
 * cause; returns null if construction throws.
 */
package app.core

import java.lang.reflect.Constructor

class ExceptionCopier(
    private val constructor: Constructor<*>,
) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? {
        return runCatching {
            constructor.newInstance(e.message, e) as Throwable
        }.getOrNull()
    }
}
