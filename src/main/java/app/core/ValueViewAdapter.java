package app.core;

import android.view.View;

/**
 * A view with a left and a right text, whose right text is read back as the value.
 */
public abstract class ValueViewAdapter {

    public abstract void setLeftText(CharSequence text);

    public abstract void setRightText(CharSequence text);

    public abstract CharSequence getValue();

    public abstract void setDescription(CharSequence text);

    public abstract void setTag(String tag);

    public abstract void reset();

    public abstract View getView();
}
