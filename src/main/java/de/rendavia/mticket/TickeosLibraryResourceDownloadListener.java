package de.rendavia.mticket;

import app.core.Resource2;

import java.io.File;

/**
 * Hears the resource downloads: each stored resource with its file, and the end of the download run.
 */
public interface TickeosLibraryResourceDownloadListener {

    void onResourceDownloaded(Resource2 resource, File file);

    void onResourceDownloadFinished(boolean success);
}
