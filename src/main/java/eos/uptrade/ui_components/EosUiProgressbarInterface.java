package eos.uptrade.ui_components;

import android.content.res.ColorStateList;
import android.view.View;

/**
 * The common face of the progress bar kinds that EosUiProgressbar switches between.
 */
public interface EosUiProgressbarInterface {
    View getView();

    void setEnabled(boolean enabled);

    void setMax(int max);

    void setProgress(int progress);

    void setProgressBackgroundColorStateList(ColorStateList colors);

    void setProgressColorStateList(ColorStateList colors);
}
