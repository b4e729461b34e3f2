package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Settings row that opens the list of active notifications (NotificationsFragment).
 */
public final class ActiveNotificationsRow extends BaseScreen {

    public ActiveNotificationsRow(Context context, AbstractTabFragment host, String titleKey) {
        super(context, host, titleKey);
    }

    @Override
    public final Fragment createFragment() {
        return new NotificationsFragment();
    }
}
