package de.rendavia.mticket;

import de.rendavia.mticket.model.manifest.SimpleHtaccessStorageEntry;

import java.util.List;

/**
 * Receives the basic-auth entries loaded from the database.
 */
public interface HtaccessStorageListLoadedCallback {

    void onHtaccessStorageListLoaded(List<SimpleHtaccessStorageEntry> entries);
}
