/*
 * Picks an ng4 by testing c's current Dp value with Dp.a against d.b, d.c and d.d in that order,
 * using null if none matches, then passes it with e and f to om2.a.
 */
package app.core

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class f72(
    private val c: rj<Dp, bl>,
    private val d: g72,
    private val e: Float,
    private val f: ng4,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val a = c.e.value.a

        val ng: ng4? = if (Dp.a(a, d.b)) {
            y97(ag6.b)
        } else if (Dp.a(a, d.c)) {
            zz3()
        } else if (Dp.a(a, d.d)) {
            cg3()
        } else {
            null
        }

        om2.a(c, e, ng, f)
    }

}
