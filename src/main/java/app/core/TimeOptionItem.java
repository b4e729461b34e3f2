package app.core;

import android.view.View;
import android.view.ViewGroup;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Holder of the options container under the search rows. Attaching it builds the group's options
 * view when there is none and moves it into the container.
 */
public final class TimeOptionItem extends ViewStateHolder {
    public final String key;

    public TimeOptionItem(String key) {
        super(R.id.search_options);
        this.key = key;
    }

    @Override
    public final void setView(View view) {
        super.setView(view);
        SearchOptionsController group = this.group;
        if (group.optionsView == null) {
            group.optionsView = new SearchOptionsView(view.getContext(), group);
        }
        View optionsView = group.optionsView.view;
        if (optionsView.getParent() != null) {
            ((ViewGroup) optionsView.getParent()).removeView(optionsView);
        }
        ((ViewGroup) view).addView(optionsView);
    }

    @Override
    public final void detachViewIf(View view, boolean isSelected) {
        ((ViewGroup) view).removeAllViews();
        super.detachViewIf(view, isSelected);
    }
}
