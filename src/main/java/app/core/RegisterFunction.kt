/*
 * Reads a timeout from its first argument. When the timeout is zero or less it completes the
 * second argument at once with Unit; otherwise it schedules an action built from both arguments
 * and passes the scheduling result to the second argument.
 */
package app.core

import app.core.ha8
import app.core.ia8
import app.core.k92
import app.core.li6
import app.core.ni6
import kotlin.jvm.functions.Function3

object RegisterFunction : Function3<ni6, ia8<*>, Any?, Unit> {
    override fun invoke(owner: ni6, select: ia8<*>, ignoredParam: Any?) {
        val timeout = owner.a
        if (timeout <= 0L) {
            select.f(Unit)
        } else {
            val action = li6(select, owner)
            select as ha8<*>
            val context = select.c()
            select.e(k92.d(context).d(timeout, action, context))
        }
    }
}
