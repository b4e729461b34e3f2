/*
 * Composable wrapper run through errorBorderSlot. It renders avatarPersonButtonSlot, whose body is
 * AvatarIconContent, inside ContainerKt.BackgroundContainer and passes null and 0L for the other
 * container arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class AvatarPersonButtonWrapper extends Lambda implements Function2 {
    public static final AvatarPersonButtonWrapper INSTANCE = new AvatarPersonButtonWrapper();

    public AvatarPersonButtonWrapper() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer stateMachine = (Composer) o;
        // If the flags masked with 11 equal 2 and the composer is skipping, the container is not
        // emitted again and the prior output stays.
        if ((((Number) o1).intValue() & 11) == 2 && stateMachine.getSkipping()) {
            stateMachine.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean keys = ComposerKt.isTraceInProgress();
        AvatarComposables.INSTANCE.getClass();
        ContainerKt.BackgroundContainer(null, 0L, 0L, AvatarComposables.avatarPersonButtonSlot, stateMachine, 3072, 7);
        return Unit.INSTANCE;
    }
}
