/*
 * Loads the map resource manifest in the background and removes files it no longer references. The
 * task posts a WeakCallbackRunner to the repository's handler. It then either only validates the
 * cached manifest, or downloads a density-specific manifest under the pending name and falls back
 * to a stored copy. A manifest that passes the check is renamed to the current name; with none,
 * files the current manifest does not reference are cleaned up. The result reaches the owner's
 * listener on the main thread, and the owner's loadTask is cleared.
 */
package app.core;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.lang.ref.Reference;
import java.util.HashSet;
import java.util.Map;

public final class TimetableLoadTask extends AsyncTask {
	
	public final MapRepository owner;
	
	public final ServiceConnectionHolder listenerRef;
	
	public TimetableLoadTask(MapRepository p_owner, ServiceConnectionHolder listener) {
		super();
		owner = p_owner;
		listenerRef = listener;
	}
	
	@Override
	public final Object doInBackground(Object[] params) {
		Void[] args = (Void[]) params;
		MapRepository repo = listenerRef.mapRepository;
		
		repo.handler.post(new WeakCallbackRunner(repo));
		
		// Cached-only mode returns checkManifest's answer; every other path returns TRUE.
		if (repo.preferCached) {
			boolean valid = repo.checkManifest(repo.manifest, true, false);
			return Boolean.valueOf(valid);
		}
		
		StringBuilder sb = new StringBuilder("fahrinfo-stuttgart-2_");
		int density = repo.densityDpi;
		// A density of 150 or less gives mdpi, up to 230 gives hdpi, and above that xhdpi; density
		// 240 yields fahrinfo-stuttgart-2_xhdpi.manifest.
		String suffix = density <= 150
		? "mdpi"
		: density <= 230
		? "hdpi"
		: "xhdpi";
		String manifestName = sb.append(suffix).append(".manifest").toString();
		
		String current = new StringBuilder().append(MapRepository.CURRENT_PREFIX).append(manifestName).toString();
		String pending = new StringBuilder().append(MapRepository.LEGACY_PREFIX).append(manifestName).toString();
		
		ManifestDownloader downloader = repo.downloader;
		downloader.getClass();
		
		// The pending file wins over the current one as the local path given to download; the path
		// is null if neither exists.
		boolean foundLegacy = downloader.fileStore.exists(pending, null);
		String localPath = foundLegacy
		? downloader.fileStore.locate(pending)
		: (downloader.fileStore.exists(current, null) ? downloader.fileStore.locate(current) : null);
		
		ResourceManifest remoteManifest = null;
		// Failures are only logged, which leaves the stored pending copy below as a fallback.
		try {
			String raw = downloader.download(density, pending, localPath);
			if (raw != null) {
				remoteManifest = ResourceManifest.parse(raw, pending);
			}
		} catch (Exception err) {
			ErrorLogger.logException("y4b", err);
		}
		
		ManifestStore store = repo.storage;
		if (remoteManifest == null && store.exists(pending, null)) {
			String cached = store.readContent(pending);
			remoteManifest = ResourceManifest.parse(cached, pending);
		}
		
		// An earlier remoteManifest is kept when neither source gave a new one.
		// manifestChanged is reset only when the manifest is replaced.
		if (repo.remoteManifest == null || remoteManifest != null) {
			repo.manifestChanged = false;
			repo.remoteManifest = remoteManifest;
		}
		
		// In predownload mode nothing is validated, promoted or deleted.
		if (!repo.predownload) {
			ResourceManifest dm = repo.remoteManifest;
			if (dm != null) {
				boolean result = repo.checkManifest(dm, false, true);
				// Only a manifest that passes the check is promoted from the pending name to the
				// current name.
				if (result) {
					store.rename(pending, current);
					repo.remoteManifest.setManifestPath(current);
					repo.manifestChanged = true;
				}
			} else {
				ResourceManifest cm = repo.manifest;
				if (cm == null) {
					return Boolean.TRUE;
				}
				// An unusable manifest is re-checked, and its files are left in place.
				if (!repo.isUsable(cm)) {
					repo.checkManifest(repo.manifest, false, true);
					return Boolean.TRUE;
				}
				
				ResourceManifest stillValid = repo.manifest;
				String pkg = repo.context.getPackageName();
				
				// Writability is probed once per process and cached in static fields; a
				// SecurityException counts as not writable.
				if (!MapRepository.storageChecked) {
					try {
						MapRepository.externalWritable = Environment.getExternalStorageDirectory().canWrite();
					} catch (SecurityException e) {
						MapRepository.externalWritable = false;
					}
					MapRepository.storageChecked = true;
				}
				boolean extWritable = MapRepository.externalWritable;
				
				// Every file under both roots starts as a deletion candidate.
				HashSet<String> knownFiles = new HashSet<>();
				
				File appRoot = repo.context.getFilesDir();
				store.context.getFilesDir().getAbsolutePath();
				ManifestStore.collectFiles(appRoot, knownFiles);
				
				File extRoot = new File(ManifestStore.packageDir(pkg));
				store.context.getFilesDir().getAbsolutePath();
				ManifestStore.collectFiles(extRoot, knownFiles);
				
				for (Object f : knownFiles) {
				}
				
				// The manifest file itself is struck from the candidates, then each resource's
				// external copy, or failing that its internal copy.
				String currentPath = stillValid.getManifestPath();
				if (currentPath != null) {
					String relative = store.resolvePath(currentPath);
					knownFiles.remove(relative);
				}
				
				for (Map.Entry entry : stillValid.getResources().entrySet()) {
					FileEntry fileEntry = (FileEntry) entry.getValue();
					boolean keepExt = extWritable && fileEntry.isExternal();
					if (keepExt) {
						String specialized = MapRepository.externalName(pkg, fileEntry.getSha1());
						String resolved = store.resolvePath(specialized);
						if (knownFiles.remove(resolved)) {
							continue;
						}
					}
					String basic = MapRepository.internalName(fileEntry.getSha1());
					String resolved = store.resolvePath(basic);
					knownFiles.remove(resolved);
				}
				
				for (Object s : knownFiles) {
				}
				
				// A leftover is deleted only if it lies under an objects directory of either root,
				// or if it is named like a density manifest, such as a_hdpi.manifest.
				for (String path : knownFiles) {
					boolean isInObjects = path.startsWith(store.resolvePath("objects"));
					if (!isInObjects) {
						String prefix = ManifestStore.packageDir(repo.context.getPackageName()) + File.separatorChar + "objects";
						if (!path.startsWith(prefix)) {
							char sep = File.separatorChar;
							int lastIdx = path.lastIndexOf(sep);
							int start = lastIdx >= 0 ? lastIdx + 1 : 0;
							String fileName = path.substring(start);
							boolean isCache = fileName.matches(".*_.*dpi.*\\.manifest$");
							if (!isCache) continue;
						}
					}
					store.delete(path);
				}
			}
		}
		return Boolean.TRUE;
	}
	
	@Override
	public final void onPostExecute(Object obj) {
		Boolean result = (Boolean) obj;
		// The owner's slot is cleared only if it still points at this task, so a newer task is not
		// lost.
		if (owner.loadTask == this) {
			owner.loadTask = null;
		}
		// If the listener is missing or cleared, the result is dropped.
		Reference ref = owner.listenerRef;
		MapRepository.LoadListener listener = (ref != null) ? (MapRepository.LoadListener) ref.get() : null;
		if (listener != null) {
			listener.onFinished(result);
		}
	}
	
	@Override
	public final void onProgressUpdate(Object[] values) {
		Integer[] progress = (Integer[]) values;
		Reference ref = owner.listenerRef;
		MapRepository.LoadListener listener = (ref != null) ? (MapRepository.LoadListener) ref.get() : null;
		if (listener != null) {
			listener.onProgressUpdate(progress);
		}
	}
}
