/*
 * Holds a resource manifest parsed from JSON: a revision, a creation time and a map from resource
 * key to FileEntry. parse returns null on malformed JSON, records the manifest's path and copies
 * each map key into its entry's path. totalSize adds the sizes of required entries whose files are
 * not yet in the repository's storage.
 */
package app.core;

import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final public class ResourceManifest {
    public static ResourceManifest parse(String json, String path) {
        ResourceManifest manifest;
        try {
            // Parsing goes through EnumLookup.INSTANCE; a JsonParseException becomes a null result
            // instead of propagating.
            manifest = (ResourceManifest) EnumLookup.INSTANCE.fromJson(ResourceManifest.class, json);
        } catch (JsonParseException e) {
            return null;
        }
        if (manifest != null) {
            manifest.mManifestPath = path;

            for (Map.Entry<String, FileEntry> resource : manifest.resources.entrySet()) {
                FileEntry entry = resource.getValue();
                if (entry != null) {
                    entry.setPath( resource.getKey() );
                }
            }
        }
        return manifest;
    }

    public Map<String, FileEntry> getResources() {
        return resources;
    }

    public FileEntry getResource(final String uri) {
        // Keys are looked up in lower case under Locale.US, so only lower-case stored keys can
        // match; a null uri looks up the null key.
        return resources.get(uri != null ? uri.toLowerCase(Locale.US) : null);
    }

    public String getManifestPath() {
        return mManifestPath;
    }

    public int totalSize(MapRepository mapRepository) {
        int size = 0;

        for (FileEntry entry : resources.values()) {
            // Null and optional entries are skipped, and so are files that already exist; two
            // required missing entries of 100 and 250 give 350.
            boolean add = entry != null && !entry.isOptional();
            if (add) {
                final String filePath = mapRepository.getPath(entry, false);
                add = !mapRepository.storage.exists( filePath, null);
            }
            if (add) {
                size += entry.getSize();
            }
        }

        return size;
    }

    public StopTime getCreateDate() {
        // Missing values come back as StopTime.UNSET or an empty revision instead of null.
        return createdate != null ? createdate : StopTime.UNSET;
    }

    public String getRevision() {
        return revision != null ? revision : "";
    }

    public void setManifestPath(String manifestPath) {
        this.mManifestPath = manifestPath;
    }

    private String revision;
    private String identifier;
    private String resolution;
    private Map<String, FileEntry> resources = new HashMap<>();

    private String mManifestPath = null;
    private String sha1 = null;
    private StopTime createdate = null;
}
