/*
 * Immutable value of three non-null strings, type, service and id, compared, hashed and printed
 * field by field. Serialization is delegated to ProductIdentifierSerializer, which both the
 * annotation and the Companion name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

@WithSerializer(
        with = ProductIdentifierSerializer.class
)
public final class ProductIdentifierDto {
    public static final ProductIdentifierDto.Companion Companion = new ProductIdentifierDto.Companion();
    private final String type;
    private final String service;
    private final String id;

    public ProductIdentifierDto(String type, String service, String id) {
        // Each check throws on a null argument before any field is assigned.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(id, "id");
        this.type = type;
        this.service = service;
        this.id = id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getService() {
        return this.service;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ProductIdentifierDto)) {
                return false;
            } else {
                ProductIdentifierDto that = (ProductIdentifierDto)other;
                // Fields are compared in the order type, service, id, stopping at the first
                // difference.
                if (!Intrinsics.areEqual(this.type, that.type)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.service, that.service)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.id, that.id);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        // For example, field hashes of 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        result = (result * 31 + this.service.hashCode()) * 31 + this.id.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String type = this.type;
        String service = this.service;
        String id = this.id;
        // Example: ProductIdentifierDto(type=a, service=b, id=c).
        return "ProductIdentifierDto(type=" + type + ", service=" + service + ", id=" + id + ")";
    }

    public static final class Companion {
        public final KSerializer<ProductIdentifierDto> serializer() {
            // The cast lets the shared serializer be returned as a KSerializer of this type.
            return (KSerializer) ProductIdentifierSerializer.INSTANCE;
        }
    }
}
