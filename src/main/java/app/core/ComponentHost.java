/*
 * Plain mutable holder for an activity, a context, a fragment and a container id that defaults to
 * zero.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

public class ComponentHost implements MarkerType {
    public Activity activity;
    public Context context;
    public androidx.fragment.app.Fragment fragmentManager;
    public int containerId = 0;
}
