package app.core;

import android.graphics.drawable.Icon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Applies an icon update to an IconState. onSetIcon is called with the new icon only when that
 * icon differs from the stored one and the state is active and not suppressed. After that check,
 * the icon, the visibility flag and the callback are stored every time.
 */
public final class SetIconAction extends Lambda implements Function0 {
    public final IconState state;
    public final Icon icon;
    public final boolean visible;
    public final Function1<Icon, Unit> onSetIcon;

    public SetIconAction(IconState iconState, Icon icon, boolean visible, SetIconCallback onSetIcon) {
        super(0);
        this.state = iconState;
        this.icon = icon;
        this.visible = visible;
        this.onSetIcon = onSetIcon;
    }

    @Override
    public final Object invoke() {
        IconState iconState = this.state;
        iconState.getClass();
        Icon icon = this.icon;
        Intrinsics.checkNotNullParameter(icon, "icon");
        Function1<Icon, Unit> onSetIcon = this.onSetIcon;
        Intrinsics.checkNotNullParameter(onSetIcon, "onSetIcon");
        // Setting the same icon again does not call onSetIcon, but the visibility and the callback
        // below are still updated.
        if (!Intrinsics.areEqual(iconState.icon, icon) && iconState.isActive && !iconState.isSuppressed) {
            onSetIcon.invoke(icon);
        }
        // Storing the icon after the comparison means the next call compares against this icon.
        iconState.icon = icon;
        iconState.isVisible = this.visible;
        iconState.onSetIcon = onSetIcon;
        return Unit.INSTANCE;
    }
}
