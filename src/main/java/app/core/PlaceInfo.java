/*
 * A place source that holds only a mutable title and subtitle. Location and snippet are always
 * null, and priority is always 0.
 */
package app.core;

import android.location.Location;

public final class PlaceInfo implements PlaceSource {
    public String title;
    public String subtitle;

    @Override
    public final Location getLocation() {
        return null;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final String getSnippet() {
        return null;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }
}
