/*
 * Holds nine shared ComposableLambda singletons. Each is built once at class load from a fixed
 * integer key, with tracking off, around one stateless lambda object. Wrapper lambdas read these
 * fields when they run and render another slot inside a container, so the slots nest:
 * avatarTextButtonSlot runs AvatarTextWrapper, which renders avatarTextSlot, which runs
 * AvatarTextContent.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AvatarComposables {
    public static final AvatarComposables INSTANCE = new AvatarComposables();

    public static final ComposableLambda avatarTextSlot = ComposableLambdaKt.composableLambdaInstance(-818823819, false, AvatarTextContent.INSTANCE);

    public static final ComposableLambda avatarTextButtonSlot = ComposableLambdaKt.composableLambdaInstance(-1184942780, false, AvatarTextWrapper.INSTANCE);

    public static final ComposableLambda avatarPersonSlot = ComposableLambdaKt.composableLambdaInstance(1420335273, false, AvatarPersonContent.INSTANCE);

    public static final ComposableLambda badgeTextSlot = ComposableLambdaKt.composableLambdaInstance(1054216312, false, AvatarPersonWrapper.INSTANCE);

    /**
     * avatarIconSlot runs BadgeTextContent, and AvatarIconContent passes this slot to ErrorCard.
     */
    public static final ComposableLambda avatarIconSlot = ComposableLambdaKt.composableLambdaInstance(1087565574, false, BadgeTextContent.INSTANCE);

    /**
     * avatarPersonButtonSlot runs AvatarIconContent; AvatarPersonButtonWrapper, held by
     * errorBorderSlot, renders it.
     */
    public static final ComposableLambda avatarPersonButtonSlot = ComposableLambdaKt.composableLambdaInstance(705095635, false, AvatarIconContent.INSTANCE);

    public static final ComposableLambda errorBorderSlot = ComposableLambdaKt.composableLambdaInstance(-2054657564, false, AvatarPersonButtonWrapper.INSTANCE);

    /**
     * subtitleSlot runs ErrorBorderContent, which previewSlot's SubtitleWrapper renders inside a
     * colored container.
     */
    public static final ComposableLambda subtitleSlot = ComposableLambdaKt.composableLambdaInstance(-1565680215, false, ErrorBorderContent.INSTANCE);

    public static final ComposableLambda previewSlot = ComposableLambdaKt.composableLambdaInstance(-30466118, false, SubtitleWrapper.INSTANCE);
}
