/*
 * Fetches a density-specific resource through a ResourceLoader and, on a 2xx status, writes the
 * body to a file from CacheStore and returns it. The URL is built from the loader's
 * checkManifestPath plus fixed query parameters, and each call overwrites the shared loader's
 * path. Any other status returns null and leaves the file alone.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileDownloader {
    public final CacheStore fileStore;
    public final ResourceLoader httpRequest;
    public static final int NONE = 0;

    public FileDownloader(CacheStore fileStore, ResourceLoader httpRequest) {
        this.fileStore = fileStore;
        this.httpRequest = httpRequest;
    }

    public final String download(int densityDpi, String fileName, String sha1) throws RequestException {
        try {
            // Density buckets: up to 150 gives mdpi, 151 to 230 gives hdpi, and above 230 gives
            // xhdpi; for example, 160 gives hdpi.
            String resolution = densityDpi <= 150 ? "mdpi" : (densityDpi <= 230 ? "hdpi" : "xhdpi");
            ResourceLoader httpRequest = this.httpRequest;
            StringBuilder urlBuilder = new StringBuilder(httpRequest.checkManifestPath);
            urlBuilder.append("?identifier=fahrinfo-stuttgart-2&resolution=");
            urlBuilder.append(resolution);
            // sha1 is optional; when it is null the parameter is left out.
            if(sha1 != null) {
                urlBuilder.append("&sha1=");
                urlBuilder.append(sha1);
            }

            httpRequest.setPath(urlBuilder.toString());
            httpRequest.send();
            long responseCode = httpRequest.getResponseCode();
            String content = null;
            if(responseCode >= 200L && responseCode < 300L) {
                content = httpRequest.readResponse();
                CacheStore fileStore = this.fileStore;
                FileOutputStream outputStream = null;
                try {
                    File file = fileStore.getFile(fileName);
                    // Missing parent folders are created first so that opening the stream does not
                    // fail.
                    File parentFile = file.getParentFile();
                    if(parentFile != null) {
                        parentFile.mkdirs();
                    }

                    outputStream = new FileOutputStream(file);
                    // getBytes encodes the body with the platform default charset.
                    outputStream.write(content.getBytes());
                }
                catch(IOException e) {
                    // A write failure becomes an unchecked exception whose message names the file.
                    throw new WrappedRuntimeException("String konnte nicht unter dem Pfad: " + fileName + " gespeichert werden", e);
                }
                finally {
                    if(outputStream != null) {
                        try {
                            outputStream.close();
                        }
                        catch(IOException ignored) {
                        }
                    }
                }
            }

            return content;
        }
        catch(Throwable undeclared) {
            // Every throwable, including checked ones from the loader, is rethrown unchanged
            // instead of being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, including checked ones the method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
