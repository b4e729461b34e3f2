package eos;

import android.graphics.drawable.Drawable;

/**
 * An activity whose action bar the hosted CIBO screens adjust: the up indicator and whether up is
 * shown.
 */
public interface ActionBarHost {
    void setHomeAsUpIndicator(Drawable drawable);

    void setHomeAsUpEnabled(boolean enabled);
}
