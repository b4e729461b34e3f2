package app.core;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Settings row that opens a further screen: a tap shows createFragment() as a tab of the host
 * fragment. The title is the string resource named titleKey.
 */
public abstract class BaseScreen extends AdjustmentRow {
    public final AbstractTabFragment host;
    public final String titleKey;

    public BaseScreen(Context context, AbstractTabFragment host, String titleKey) {
        super(context, null);
        this.host = host;
        this.titleKey = titleKey;
    }

    public abstract Fragment createFragment();

    @Override
    public String getTitle() {
        return SettingsPrefs.getLabel(context, titleKey);
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public void onClick(View view) {
        host.showAsTabOf(createFragment());
    }
}
