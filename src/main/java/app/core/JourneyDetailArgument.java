/*
 * Singleton argument block for the journey detail route. Given a NavArgumentBuilder, it makes the
 * argument a non-nullable string and returns Unit.
 */
package app.core;

import kotlin.Unit;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class JourneyDetailArgument extends Lambda implements Function1 {

    /**
     * Holds no state, so the one instance can be shared wherever the block is needed.
     */
    public static final JourneyDetailArgument INSTANCE = new JourneyDetailArgument();

    public JourneyDetailArgument() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        NavArgumentBuilder argument = (NavArgumentBuilder) value;
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(NavType.StringType);
        // Configures the journeyId argument. The type is set before nullable is set to false.
        argument.setNullable(false);
        return Unit.INSTANCE;
    }
}
