/*
 * Kotlin function that returns its String argument unchanged; IDENTITY is the shared instance.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentityStringFunction extends Lambda<String> implements Function1<String, String> {
    public static final IdentityStringFunction IDENTITY = new IdentityStringFunction(1);

    public IdentityStringFunction(int i) {
        super(i);
    }

    @Override
    public final String invoke(String it) {
        // A null argument throws, naming the parameter "line" in the message.
        Intrinsics.checkNotNullParameter(it, "line");
        return it;
    }
}
