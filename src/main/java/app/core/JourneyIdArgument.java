/*
 * Configures the journeyId route argument as a non-nullable string; one shared INSTANCE serves
 * every use, and invoke returns Unit as a one-argument Kotlin function.
 */
package app.core;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class JourneyIdArgument extends Lambda implements Function1 {
    public static final JourneyIdArgument INSTANCE = new JourneyIdArgument();

    public JourneyIdArgument() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        NavArgumentBuilder argument = (NavArgumentBuilder) o;
        // The builder is the receiver of the configuration block, so a null one fails at this
        // check.
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(NavType.StringType);
        argument.setNullable(false);
        return Unit.INSTANCE;
    }
}
