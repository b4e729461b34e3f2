package app.core;

import java.time.Instant;

/**
 * Room DAO of the journeyoptions_document table: the journey-options loader inserts the fetched
 * document, the fetch reads the row of a document type and language (stored at or after
 * timestamp, or of any age when timestamp is null).
 */
public interface JourneyOptionsDocumentDao {
    void insert(JourneyOptionsDocumentEntity entity);

    JourneyOptionsDocumentEntity find(String documentType, String language, Instant timestamp);
}
