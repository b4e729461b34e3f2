package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fetches the resource manifest and resource files from the journey planner's servers
 * ("/resources/" on each host of the session, in the session's order) into the store.
 */
public final class ManifestDownloader {
    public final ManifestStore fileStore;

    public ManifestDownloader(ManifestStore fileStore) {
        this.fileStore = fileStore;
    }

    /**
     * Downloads the manifest stored under name (its last path segment is the file requested) and
     * returns its text. With a localPath the request asks only for a newer file than that one; an
     * answer "not modified" returns null. density is the density bucket the name was built for.
     */
    public final String download(int density, String name, String localPath) throws ProcessingException {
        String header = null;
        if (localPath != null) {
            File local = new File(localPath);
            if (local.isFile()) {
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                header = format.format(new Date(local.lastModified()));
            }
        }
        String resource = name.substring(name.lastIndexOf('/') + 1);
        if (!fetch(resource, name, header)) {
            return null;
        }
        return this.fileStore.readContent(name);
    }

    /**
     * Requests the resource from each host in turn and stores the first answer 200 under target.
     * Returns false when a host answered 304 to the If-Modified-Since header; throws when no host
     * delivered the file.
     */
    public final boolean fetch(String resource, String target, String ifModifiedSince) throws ProcessingException {
        AppEnvironment environment = AppEnvironment.instance;
        ServerSession session = environment != null ? environment.session : null;
        if (session == null) {
            throw new ProcessingException("no server session");
        }
        ArrayList<TimedHost> hosts;
        synchronized (session) {
            hosts = new ArrayList<>(session.hosts);
        }
        Context context = this.fileStore.context;
        Exception failure = null;
        for (TimedHost host : hosts) {
            ResourceLoader loader = new ResourceLoader(context, new String[]{host.host});
            loader.setProtocol(host.protocol);
            if (ifModifiedSince != null) {
                loader.setHeader("If-Modified-Since", ifModifiedSince);
            }
            try {
                loader.requestResource(resource);
                int code = loader.getResponseCode();
                if (code == 304) {
                    return false;
                }
                if (code == 200 && loader.getResponseStream() != null) {
                    InputStream input = loader.getResponseStream();
                    try {
                        this.fileStore.write(target, input);
                    } finally {
                        input.close();
                    }
                    return true;
                }
                failure = new ProcessingException("HTTP " + code + " for " + resource + " from " + host.host);
            } catch (IOException | RuntimeException e) {
                failure = e;
            }
        }
        throw new ProcessingException("could not download " + resource, failure);
    }
}
