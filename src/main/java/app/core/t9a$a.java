package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Arity-zero factory; each b() call returns a new androidx.compose.material3.Typography(0).
 */
public final class t9a$a extends Lambda implements Function0 {
    public static final t9a$a a = new t9a$a(0);

    @Override
    public final Object invoke() {
        return new androidx.compose.material3.Typography();
    }

    public t9a$a(int arity) {
        super(arity);
    }
}
