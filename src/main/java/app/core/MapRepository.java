package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The journey planner's resource store. The resource manifest lists every resource (icons, menu,
 * config, layouts, the stop database, maps) by path with its SHA-1; the files are stored by SHA-1
 * as "objects/<sha1>.blob" (WebViewFragment opens a page from its copy named .html), large
 * external entries on external storage when it is writable.
 * TimetableLoadTask downloads and checks manifests; whenever another manifest becomes the one in
 * use, the listeners are told on the main thread.
 */
public final class MapRepository {
    public static MapRepository instance;

    /**
     * Store names of the manifest in use and of a newly downloaded one not yet checked.
     */
    public static final String CURRENT_PREFIX = "manifest/current/";
    public static final String LEGACY_PREFIX = "manifest/pending/";

    /**
     * Manifest keys of the resources read by name.
     */
    public static final String DATABASE_RESOURCE = "database";
    public static final String LAYOUT_FOLDER = "layouts/";

    /**
     * Whether external storage was checked, and the result; TimetableLoadTask fills both once.
     */
    public static boolean storageChecked = false;
    public static boolean externalWritable = false;

    public final Context context;
    public final int densityDpi;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ManifestStore storage;
    public final ManifestDownloader downloader;
    public final Hashes hashes = new Hashes();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The manifest in use, and the last one downloaded.
     */
    public volatile ResourceManifest manifest;
    public volatile ResourceManifest remoteManifest;
    public boolean manifestChanged = false;

    /**
     * Set by ManifestLoadController for the next load task: preferCached checks the stored
     * manifest only; predownload fetches the manifest without its files.
     */
    public volatile boolean preferCached = false;
    public volatile boolean predownload = false;
    public boolean abortable = true;

    public AsyncTask loadTask;
    public Reference<LoadListener> listenerRef;
    public Reference<Callback> callbackReference;

    /**
     * Reads the manifest in use from the store, if there is one.
     */
    public MapRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.densityDpi = this.context.getResources().getDisplayMetrics().densityDpi;
        this.storage = new ManifestStore(this.context);
        this.downloader = new ManifestDownloader(this.storage);

        String current = CURRENT_PREFIX + manifestName(this.densityDpi);
        if (this.storage.exists(current, null)) {
            String text = this.storage.readContent(current);
            if (text != null) {
                this.manifest = ResourceManifest.parse(text, current);
            }
        }
    }

    /**
     * Throws until EosApplication has created the repository.
     */
    public static MapRepository getInstance() {
        MapRepository repository = instance;
        if (repository == null) {
            throw new IllegalStateException("MapRepository is not initialized.");
        }
        return repository;
    }

    /**
     * The manifest file for a screen density: mdpi up to 150 dpi, hdpi up to 230, xhdpi above.
     */
    public static String manifestName(int densityDpi) {
        String suffix = densityDpi <= 150 ? "mdpi" : densityDpi <= 230 ? "hdpi" : "xhdpi";
        return "fahrinfo-stuttgart-2_" + suffix + ".manifest";
    }

    public static String internalName(String sha1) {
        return "objects" + File.separator + sha1 + ".blob";
    }

    public static String externalName(String packageName, String sha1) {
        return ManifestStore.packageDir(packageName) + File.separator + "objects" + File.separator + sha1 + ".blob";
    }

    /**
     * Where the entry's file is stored. An external entry goes to external storage when that is
     * writable; forDownload gives that place, otherwise the external copy is named only when it
     * exists, else the internal one.
     */
    public final String getPath(FileEntry entry, boolean forDownload) {
        if (entry.isExternal() && externalWritable) {
            String external = externalName(this.context.getPackageName(), entry.getSha1());
            if (forDownload || this.storage.exists(external, null)) {
                return external;
            }
        }
        return internalName(entry.getSha1());
    }

    /**
     * The entry's file as a "file://" URL when local, else its URL on the first server.
     */
    public final String getUrl(FileEntry entry, boolean local) {
        if (local) {
            return "file://" + this.storage.resolvePath(getPath(entry, false));
        }
        ServerSession session = AppEnvironment.instance != null ? AppEnvironment.instance.session : null;
        TimedHost host = session != null ? session.getServerTime() : null;
        if (host == null) {
            return null;
        }
        return host.url + "/resources/fahrinfo-stuttgart-2/" + entry.getPath();
    }

    /**
     * The entry of the manifest in use under this path (looked up in lower case).
     */
    public final FileEntry findEntry(String path) throws ProcessingException {
        ResourceManifest current = this.manifest;
        if (current == null) {
            throw new ProcessingException("manifest is not loaded");
        }
        FileEntry entry = current.getResource(path);
        if (entry == null) {
            throw new ProcessingException("no resource " + path);
        }
        return entry;
    }

    public final boolean isDownloaded(FileEntry entry) {
        return entry != null && this.storage.exists(getPath(entry, false), null);
    }

    /**
     * The entry's text as UTF-8, or null when its file is not stored.
     */
    public final String readText(FileEntry entry) throws ProcessingException {
        String path = getPath(entry, false);
        if (!this.storage.exists(path, null)) {
            return null;
        }
        try {
            InputStream input = this.storage.open(path);
            try {
                return new String(ManifestStore.readAll(input), StandardCharsets.UTF_8);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            throw new ProcessingException("could not read " + entry.getPath(), e);
        }
    }

    public final InputStream openStream(String path) throws ProcessingException {
        FileEntry entry = findEntry(path);
        try {
            return this.storage.open(getPath(entry, false));
        } catch (IOException e) {
            throw new ProcessingException("could not open " + path, e);
        }
    }

    /**
     * The image stored under this path, or null when there is none or it does not decode.
     */
    public final Bitmap getBitmap(String path) {
        if (path == null) {
            return null;
        }
        try {
            FileEntry entry = findEntry(path);
            return BitmapFactory.decodeFile(this.storage.resolvePath(getPath(entry, false)));
        } catch (ProcessingException e) {
            return null;
        }
    }

    /**
     * The search layout of this kind (e.g. "vba" trip search, "hst" departures), the JSON resource
     * "layouts/" + kind.
     */
    public final LayoutSpec getLayout(String kind) throws ProcessingException {
        return (LayoutSpec) loadList(LAYOUT_FOLDER + kind, LayoutSpec.class);
    }

    /**
     * Parses the JSON resource under this path into the given type.
     */
    public final Object loadList(String path, Type type) throws ProcessingException {
        String text = readText(findEntry(path));
        if (text == null) {
            throw new ProcessingException("resource not stored: " + path);
        }
        try {
            return new GsonBuilder().registerTypeAdapter(OptionField.class, new QuestionTypeDeserializer()).create().fromJson(text, type);
        } catch (JsonParseException e) {
            throw new ProcessingException("could not parse " + path, e);
        }
    }

    /**
     * Appends a tab "more." + key for each entry of the menu resource, with the listener attached.
     * Without a menu nothing is added.
     */
    public final void fillMenu(ContextHolderBase listener, List tabs) {
        List<MenuEntry> entries;
        try {
            entries = (List<MenuEntry>) loadList("menu", MenuEntry.listType);
        } catch (ProcessingException e) {
            return;
        }
        if (entries == null) {
            return;
        }
        int index = 100;
        for (MenuEntry entry : entries) {
            if (entry != null && entry.isValid() && entry.getKey() != null) {
                tabs.add(new MenuTab(entry, listener, index++));
            }
        }
    }

    /**
     * Opens the stop database resource read-only.
     */
    public final SQLiteDatabase openDatabase() throws ProcessingException {
        FileEntry entry = findEntry(DATABASE_RESOURCE);
        String path = this.storage.resolvePath(getPath(entry, false));
        if (!new File(path).isFile()) {
            throw new ProcessingException("database not stored");
        }
        try {
            return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (RuntimeException e) {
            throw new ProcessingException("could not open database", e);
        }
    }

    /**
     * Downloads the entry's file, trying up to attempts times, and checks its SHA-1.
     */
    public final void download(FileEntry entry, int attempts) throws ProcessingException {
        String target = getPath(entry, true);
        ProcessingException failure = new ProcessingException("no attempt to download " + entry.getPath());
        for (int i = 0; i < attempts; i++) {
            try {
                this.downloader.fetch(entry.getPath(), target, null);
                if (this.storage.exists(target, entry.getSha1())) {
                    return;
                }
                this.storage.delete(target);
                failure = new ProcessingException("checksum mismatch: " + entry.getPath());
            } catch (ProcessingException e) {
                failure = e;
            }
        }
        throw failure;
    }

    /**
     * Checks that every required file of the manifest is stored (quick: by presence only, else by
     * SHA-1). With download, missing files are fetched, reporting the bytes done and to do to the
     * load listener. A complete manifest becomes the one in use. Returns false when it is not
     * complete or the load task was cancelled.
     */
    public final boolean checkManifest(ResourceManifest checked, boolean quick, boolean download) {
        if (checked == null) {
            return false;
        }
        ArrayList<FileEntry> missing = new ArrayList<>();
        int total = 0;
        for (FileEntry entry : checked.getResources().values()) {
            if (entry == null || entry.isOptional()) {
                continue;
            }
            if (!this.storage.exists(getPath(entry, false), quick ? null : entry.getSha1())) {
                if (!download) {
                    return false;
                }
                missing.add(entry);
                total += entry.getSize();
            }
        }
        int done = 0;
        for (FileEntry entry : missing) {
            AsyncTask task = this.loadTask;
            if (task != null && task.isCancelled()) {
                return false;
            }
            try {
                download(entry, 2);
            } catch (ProcessingException e) {
                ErrorLogger.logException("MapRepository", e);
                return false;
            }
            done += entry.getSize();
            this.handler.post(new CallbackRunnable2(this, done, total));
        }
        setManifest(checked);
        return true;
    }

    /**
     * True when every required file of the manifest is present.
     */
    public final boolean isUsable(ResourceManifest checked) {
        for (FileEntry entry : checked.getResources().values()) {
            if (entry != null && !entry.isOptional() && !this.storage.exists(getPath(entry, false), null)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the last downloaded manifest has the same revision.
     */
    public final boolean isUpToDate(ResourceManifest checked) {
        ResourceManifest remote = this.remoteManifest;
        return remote != null && (remote == checked || remote.getRevision().equals(checked.getRevision()));
    }

    public final void cancelDownload() {
        AsyncTask task = this.loadTask;
        if (task != null) {
            task.cancel(true);
        }
        this.loadTask = null;
    }

    /**
     * Makes the manifest the one in use and tells the listeners on the main thread when it
     * changed.
     */
    public final void setManifest(ResourceManifest next) {
        if (this.manifest == next) {
            return;
        }
        this.manifest = next;
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                for (Listener listener : listeners) {
                    listener.onResourcesUpdated();
                }
            }
        });
    }

    /**
     * Told when another manifest, and with it new resources, is in use.
     */
    public interface Listener {
        void onResourcesUpdated();
    }

    /**
     * Told of the progress and the end of a load task.
     */
    public interface LoadListener {
        void onProgressUpdate(Integer... progress);

        void onFinished(boolean success);
    }

    /**
     * Told when a load task starts; doing nothing unless implemented.
     */
    public interface Callback {
        default void onCallback() {
        }
    }

    public static final class Hashes {
        /**
         * The MD5 of the text as 32 hex digits, e.g. as a cache key for a URL.
         */
        public final String hashOf(String text) throws ProcessingException {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest(text.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new ProcessingException("no MD5", e);
            }
        }
    }

    /**
     * A drawer tab for a top-level entry of the menu resource; its panel resolves the entry.
     */
    public static final class MenuTab extends Tab.ActivityTab {
        public final MenuEntry entry;
        public final ContextHolderBase listener;

        public MenuTab(MenuEntry entry, ContextHolderBase listener, int index) {
            super("more." + entry.getKey(), index, true);
            this.entry = entry;
            this.listener = listener;
        }

        @Override
        public final TabRootFragment createPanel() {
            MenuFragment2 fragment = new MenuFragment2();
            ArrayList<String> path = new ArrayList<>();
            path.add(this.entry.getKey());
            Bundle arguments = new Bundle();
            arguments.putStringArrayList(MenuFragment2.PATH_KEY, path);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public final String getTitle(Context context) {
            Object text = this.entry.getTitle().getText();
            return text != null ? text.toString() : null;
        }

        @Override
        public final Drawable getIcon(Context context, boolean active) {
            Bitmap bitmap = getInstance().getBitmap(this.entry.getIcon(active));
            Resources resources = context.getResources();
            return bitmap != null ? new BitmapDrawable(resources, bitmap) : null;
        }
    }
}
