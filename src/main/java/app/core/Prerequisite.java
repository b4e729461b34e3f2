/*
 * Immutable pair of an id and the id of its prerequisite; only prerequisiteId is null-checked, so
 * id may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Prerequisite {
    public final String id;
    public final String prerequisiteId;

    public Prerequisite(String id, String prerequisiteId) {
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.id = id;
        this.prerequisiteId = prerequisiteId;
    }
}
