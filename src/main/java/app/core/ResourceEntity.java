/*
 * Immutable record of a resource: identifier, two hash strings, MIME type, byte size and URL. The
 * constructor rejects null for every string, so equals, hashCode and toString can dereference
 * fields freely.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceEntity {
    public final String hash;
    public final String identifier;
    public final String mimeType;
    public final String resourceHash;
    public final int size;
    public final String url;

    /**
     * The parameter order (size first, then identifier, hash, mimeType, url, resourceHash) differs
     * from the field order used in equals and toString.
     */
    public ResourceEntity(int size, String identifier, String hash, String mimeType, String url, String resourceHash) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(resourceHash, "resourceHash");
        this.identifier = identifier;
        this.hash = hash;
        this.mimeType = mimeType;
        this.size = size;
        this.url = url;
        this.resourceHash = resourceHash;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceEntity)) {
            return false;
        }
        ResourceEntity resourceEntity = (ResourceEntity) obj;
        // Equal only when all six fields match. Size is compared as an int, and the strings are
        // compared by value.
        return Intrinsics.areEqual(this.identifier, resourceEntity.identifier) && Intrinsics.areEqual(this.hash, resourceEntity.hash) && Intrinsics.areEqual(this.mimeType, resourceEntity.mimeType) && this.size == resourceEntity.size && Intrinsics.areEqual(this.url, resourceEntity.url) && Intrinsics.areEqual(this.resourceHash, resourceEntity.resourceHash);
    }

    @Override
    public int hashCode() {
        // Hashing starts from identifier times 31. It then folds in hash, mimeType, size and url
        // in that order through helper calls that are each given 31, and finally adds
        // resourceHash's hash. Reordering the calls changes every stored hash value.
        return this.resourceHash.hashCode() + FloatUtils2.combineHash(this.url, TextInputHelper.hashInt(this.size, FloatUtils2.combineHash(this.mimeType, FloatUtils2.combineHash(this.hash, this.identifier.hashCode() * 31, 31), 31), 31), 31);
    }


    @Override
    public String toString() {
        String identifier = this.identifier;
        String hash = this.hash;
        String mimeType = this.mimeType;
        int size = this.size;
        String url = this.url;
        StringBuilder builder = new StringBuilder("ResourceEntity(identifier=");
        builder.append(identifier);
        builder.append(", hash=");
        builder.append(hash);
        builder.append(", mimeType=");
        builder.append(mimeType);
        builder.append(", size=");
        builder.append(size);
        builder.append(", url=");
        builder.append(url);
        builder.append(", resourceHash=");
        // A helper appends resourceHash and the closing parenthesis and returns the finished text.
        return de.rendavia.mticket.ConcatUtils.concat(builder, this.resourceHash, ")");
    }
}
