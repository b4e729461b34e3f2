package app.core

fun shiftLeftBy(value: Int, slot: Int): Int {
    // Shift is slot % 10 * 3 + 1; slot 12 gives 7, so value 1 becomes 128.
    return value shl (slot % 10 * 3 + 1)
}

/**
 * Returns the lambda remembered by [composer] under [key], creating it on first use,
 * and updates it with [block].
 */
fun rememberComposableLambda(
    composer: fe1,
    key: Int,
    block: i05
): fb1 {
    composer.e(key)
    val remembered = composer.f()
    val lambda: fb1
    // A new fb1 is created and stored only when the remembered value is fe1.a.a.
    if (remembered === fe1.a.a) {
        lambda = fb1(key, true)
        composer.C(lambda)
    } else {
        lambda = remembered as fb1
    }
    // block is applied on every call, whether the lambda is new or remembered.
    lambda.g(block)
    composer.G()
    return lambda
}

fun composableLambda(
    key: Int,
    block: i05,
    tracked: Boolean
): fb1 {
    return fb1(key, tracked).apply {
        g(block)
    }
}

fun isSameTarget(
    from: jq7?,
    other: jq7?
): Boolean {
    // A null from matches any other, including null.
    if (from == null) {
        return true
    }
    if (from is kq7 && other is kq7) {
        if (from.b == null) {
            return true
        }
        val anchor = from.c
        if (anchor == null || !anchor.a() || from == other || from.c == other.c) {
            return true
        }
    }
    return false
}
