/*
 * Kotlin lambda object of arity zero, used as the default-value factory of
 * TypographyLocal.LocalTypography.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Arity-zero factory; each invoke() call returns a new androidx.compose.material3.Typography().
 */
public final class TypographyLocalFactory extends Lambda implements Function0 {
    /**
     * The shared instance passes arity 0, matching Function0.
     */
    public static final TypographyLocalFactory INSTANCE = new TypographyLocalFactory(0);

    @Override
    public final Object invoke() {
        return new androidx.compose.material3.Typography();
    }

    public TypographyLocalFactory(int arity) {
        super(arity);
    }
}
