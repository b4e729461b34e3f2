package app.core

class f72(
    private val c: rj<rg2, bl>,
    private val d: g72,
    private val e: Float,
    private val f: ng4,
) : suspend (tp1) -> Unit {
    override suspend fun invoke(scope: tp1) {
        val a = c.e.value.a

        val ng: ng4? = if (rg2.a(a, d.b)) {
            y97(ag6.b)
        } else if (rg2.a(a, d.c)) {
            zz3()
        } else if (rg2.a(a, d.d)) {
            cg3()
        } else {
            null
        }

        // ng is null when a matches none of d.b, d.c or d.d.
        om2.a(c, e, ng, f)
    }

}
