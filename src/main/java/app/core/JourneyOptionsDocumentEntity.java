/*
 * Immutable value record for an options document, holding a document type, a language, a string
 * payload and a timestamp. Equality, hashing and toString cover all four fields, so two instances
 * with equal values can stand in for each other as map keys or set members.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyOptionsDocumentEntity {
    public final String documentType;
    public final String language;
    public final String optionsDocumentDto;
    public final Instant timestamp;

    public JourneyOptionsDocumentEntity(String documentType, String language, String optionsDocumentDto, Instant timestamp) {
        // A null argument throws before any field is assigned, with the field's name as the
        // message; the checks run in a different order from the parameters.
        Intrinsics.checkNotNull(documentType, "documentType");
        Intrinsics.checkNotNull(language, "language");
        Intrinsics.checkNotNull(timestamp, "timestamp");
        Intrinsics.checkNotNull(optionsDocumentDto, "optionsDocumentDto");
        this.documentType = documentType;
        this.language = language;
        this.timestamp = timestamp;
        this.optionsDocumentDto = optionsDocumentDto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JourneyOptionsDocumentEntity)) {
            return false;
        }
        JourneyOptionsDocumentEntity other = (JourneyOptionsDocumentEntity) obj;
        if (!Intrinsics.areEqual(this.documentType, other.documentType) || !Intrinsics.areEqual(this.language, other.language) || !Intrinsics.areEqual(this.timestamp, other.timestamp) || !Intrinsics.areEqual(this.optionsDocumentDto, other.optionsDocumentDto)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies documentType's hash by 31, folds in language and then timestamp through
        // HashCombiner, and adds the payload's hash. It must stay consistent with equals, which
        // compares the same four fields.
        return this.optionsDocumentDto.hashCode() + HashCombiner.combine(this.timestamp, HashCombiner.combine(this.language, this.documentType.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JourneyOptionsDocumentEntity(documentType=");
        sb.append(this.documentType);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", optionsDocumentDto=");
        return sb.append(this.optionsDocumentDto).append(")").toString();
    }
}
