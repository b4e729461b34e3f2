/*
 * A zero-argument function object whose every invocation throws NullPointerException instead of
 * returning a value.
 */
package app.core

internal class NoArgProvider : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
