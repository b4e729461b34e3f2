package app.core;

/**
 * What the map shows: its zoom, the visible bounds (null when the corners could not be projected)
 * and the zoom level as 0 (below 13), 1 (below 15) or 2.
 */
public final class ListState {
    public float zoom;
    public GeoBounds bounds;
    public int level;
}
