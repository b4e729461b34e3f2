package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

public final class AvatarComposables {
    public static final AvatarComposables INSTANCE = new AvatarComposables();

    public static final ComposableLambda avatarTextSlot = ComposeLambdaKt.composableLambda(-818823819, AvatarTextContent.INSTANCE, false);

    public static final ComposableLambda avatarTextButtonSlot = ComposeLambdaKt.composableLambda(-1184942780, AvatarTextWrapper.INSTANCE, false);

    public static final ComposableLambda avatarPersonSlot = ComposeLambdaKt.composableLambda(1420335273, AvatarPersonContent.INSTANCE, false);

    public static final ComposableLambda badgeTextSlot = ComposeLambdaKt.composableLambda(1054216312, AvatarPersonWrapper.INSTANCE, false);

    public static final ComposableLambda avatarIconSlot = ComposeLambdaKt.composableLambda(1087565574, BadgeTextContent.INSTANCE, false);

    public static final ComposableLambda avatarPersonButtonSlot = ComposeLambdaKt.composableLambda(705095635, AvatarIconContent.INSTANCE, false);

    public static final ComposableLambda errorBorderSlot = ComposeLambdaKt.composableLambda(-2054657564, AvatarPersonButtonWrapper.INSTANCE, false);

    public static final ComposableLambda subtitleSlot = ComposeLambdaKt.composableLambda(-1565680215, ErrorBorderContent.INSTANCE, false);

    public static final ComposableLambda previewSlot = ComposeLambdaKt.composableLambda(-30466118, SubtitleWrapper.INSTANCE, false);
}
