/*
 * A function object that throws NullPointerException whenever it is invoked.
 */
package app.core

class PlaceholderSupplier : () -> Nothing {

 override fun invoke(): Nothing = throw NullPointerException()
}
