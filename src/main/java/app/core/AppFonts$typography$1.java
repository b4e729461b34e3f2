/*
 * Supplies the default for the typography composition local: a singleton zero-argument function
 * that returns a new AppTypography(0) on every call.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppFonts$typography$1 extends Lambda implements Function0 {
    public static final AppFonts$typography$1 INSTANCE = new AppFonts$typography$1();

    public AppFonts$typography$1() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppTypography(0);
    }
}
