/*
 * Runs an endless loop inside c.P0 that reads x from j0(y57.Main) and acts on x.c. A value of 4
 * sets d.h and, unless d.g is set, calls d.o()?.x() and d.e.L(d.c). A value of 5 acts only if a 4
 * came before it, and then clears d.h.
 */
package app.core

class f67(
    private val d: h67,
) : suspend (s67) -> Unit {
    override suspend fun invoke(c: s67) {
        c.P0 {
            while (true) {
                val x = j0(y57.Main)

                if (x.c == 4) {
                    d.h = true
                    if (!d.g) {
                        d.o()?.x()
                        d.e.L(d.c)
                    }
                } else if (x.c == 5) {
                    val h1 = d.o()
                    if (d.h) {
                        if (h1 == null) {
                            d.e.L(null)
                        } else {
                            h1.y()
                        }
                    }
                    d.h = false
                }
            }
        }
    }
}
