package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.RecomposeScopeImpl

fun shiftLeftBy(value: Int, slot: Int): Int {
    // Shift is slot % 10 * 3 + 1; slot 12 gives 7, so value 1 becomes 128.
    return value shl (slot % 10 * 3 + 1)
}

/**
 * Returns the lambda remembered by [composer] under [key], creating it on first use,
 * and updates it with [block].
 */
fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    block: Lambda
): ComposableLambda {
    composer.e(key)
    val remembered = composer.f()
    val lambda: ComposableLambda
    // A new ComposableLambda is created and stored only when the remembered value is Composer.Companion.getEmpty().
    if (remembered === Composer.Companion.getEmpty()) {
        lambda = ComposableLambda(key, true)
        composer.C(lambda)
    } else {
        lambda = remembered as ComposableLambda
    }
    // block is applied on every call, whether the lambda is new or remembered.
    lambda.g(block)
    composer.G()
    return lambda
}

fun composableLambda(
    key: Int,
    block: Lambda,
    tracked: Boolean
): ComposableLambda {
    return ComposableLambda(key, tracked).apply {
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
    if (from is RecomposeScopeImpl && other is RecomposeScopeImpl) {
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
