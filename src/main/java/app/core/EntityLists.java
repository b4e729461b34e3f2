/*
 * Plain holder of two public lists; neither constructor assigns them, so both start null.
 */
package app.core;

import java.util.List;

/**
 * Holds two related lists.
 */
public class EntityLists {
    public List<BaseProduct> first;
    public List<Marker57> second;

    public EntityLists() {}

    public EntityLists(int unused) {}
}
