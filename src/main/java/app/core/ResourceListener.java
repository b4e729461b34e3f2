package app.core;

import java.io.File;

/**
 * Hears the resource downloads of the ResourceWorker: each stored resource with its file, and the
 * end of the download run.
 */
public interface ResourceListener {
    void onResourceDownloaded(Resource2 resource, File file);

    void onResourceDownloadFinished(boolean success);
}
