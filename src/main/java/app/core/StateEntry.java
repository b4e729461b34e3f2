package app.core;

import android.os.Bundle;

public final class StateEntry
{

    /**
     * Only id is fixed. Destination and saved state may be replaced later.
     */
    public final int id;

    public f56 destination;

    public Bundle savedState;

    public StateEntry(int id, Bundle savedState, f56 destination)
    {
        this.id = id;
        this.destination = destination;
        this.savedState = savedState;
    }

}
