package de.rendavia.mticket.model.manifest;

import app.core.HtaccessEntry;

/**
 * Stored basic-auth credentials for one protocol, port and host, as the shop's peers hand them out.
 */
public class SimpleHtaccessStorageEntry extends HtaccessEntry {
}
