/*
 * Abstract component that holds a layout inflater, a page index and a theme as public mutable
 * fields.
 */
package app.core;

import android.view.LayoutInflater;

public abstract class AbstractInflatingView extends BaseComponent {
    public LayoutInflater inflater;
    public int pageIndex;
    public int theme;
}
