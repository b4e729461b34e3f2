/*
 * LinearLayout subclass that only forwards its Context to the base constructor.
 */
package app.core;

import android.content.Context;
import android.widget.LinearLayout;

public final class ContainerLinearLayout extends LinearLayout
{

    public ContainerLinearLayout(Context context)
    {
        super(context);
    }
}
