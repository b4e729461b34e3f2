/*
 * Singleton configuration block for a navigation popUpTo call. It sets inclusive, so the target
 * destination itself is popped from the back stack along with everything above it.
 */
package app.core;

import androidx.navigation.PopUpToBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PopUpToConfigurer extends Lambda implements Function1 {
    public static final PopUpToConfigurer INSTANCE = new PopUpToConfigurer();

    public PopUpToConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        PopUpToBuilder builder = (PopUpToBuilder) p1;
        Intrinsics.checkNotNullParameter(builder, "$this$popUpTo");
        builder.setInclusive(true);
        return Unit.INSTANCE;
    }
}
