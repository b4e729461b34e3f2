/*
 * Pairs a fixed integer id with a saved-state Bundle and NavOptions, both of which may be replaced
 * later.
 */
package app.core;

import android.os.Bundle;
import androidx.navigation.NavOptions;

public final class StateEntry
{

    public final int id;

    public NavOptions destination;

    public Bundle savedState;

    public StateEntry(int id, Bundle savedState, NavOptions destination)
    {
        this.id = id;
        this.destination = destination;
        this.savedState = savedState;
    }

}
