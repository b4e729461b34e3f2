/*
 * Immutable record pairing a stop area's external and import identifiers with a serialized node
 * string, with value-based equality so entities holding equal strings compare and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class KdNodeEntity {

    public final String stopAreaExternalId;

    public final String stopAreaImportId;

    public final String serializedKDNode;

    /**
     * All three strings are required: checkNotNullParameter throws on null, which is what lets
     * equals and hashCode use each field without their own null checks.
     */
    public KdNodeEntity(String stopAreaExternalId, String stopAreaImportId, String serializedKDNode) {
        Intrinsics.checkNotNullParameter(stopAreaExternalId, "stopAreaExternalId");
        Intrinsics.checkNotNullParameter(stopAreaImportId, "stopAreaImportId");
        Intrinsics.checkNotNullParameter(serializedKDNode, "serializedKDNode");
        this.stopAreaExternalId = stopAreaExternalId;
        this.stopAreaImportId = stopAreaImportId;
        this.serializedKDNode = serializedKDNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KdNodeEntity)) {
            return false;
        }
        KdNodeEntity kdNodeEntity = (KdNodeEntity) other;
        return Intrinsics.areEqual(this.stopAreaExternalId, kdNodeEntity.stopAreaExternalId) && Intrinsics.areEqual(this.stopAreaImportId, kdNodeEntity.stopAreaImportId) && Intrinsics.areEqual(this.serializedKDNode, kdNodeEntity.serializedKDNode);
    }

    @Override
    public final int hashCode() {
        // Combines as (external * 31 + import) * 31 + node over the same three fields equals
        // compares, so equal entities always produce equal hashes.
        return (((this.stopAreaExternalId.hashCode() * 31) + this.stopAreaImportId.hashCode()) * 31) + this.serializedKDNode.hashCode();
    }

    @Override
    public final String toString() {
        return "KDNodeEntity(stopAreaExternalId=" + this.stopAreaExternalId + ", stopAreaImportId=" + this.stopAreaImportId + ", serializedKDNode=" + this.serializedKDNode + ")";
    }
}
