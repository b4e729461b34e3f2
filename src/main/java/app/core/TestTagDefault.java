/*
 * Shared no-argument function that always returns the string DEFAULT_TEST_TAG; ViewUtilsKt uses it
 * as the default for a static composition local.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TestTagDefault extends Lambda implements Function0 {
    public static final TestTagDefault INSTANCE = new TestTagDefault(0);

    public TestTagDefault(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return "DEFAULT_TEST_TAG";
    }
}
