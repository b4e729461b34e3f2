/*
 * Keeps loaded bitmaps in memory without keeping them alive: each key maps to a list of weakly
 * referenced entries ordered by generation from highest to lowest. onImageLoaded adds or replaces
 * entries, requestImage returns the first entry whose bitmap is still reachable, and evict prunes
 * entries whose references the garbage collector has cleared. requestImage, setPlaceholderRes and
 * onImageLoaded are synchronized, and evict runs under that lock when they call it.
 */
package app.core;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class BitmapCache implements ImageLoader {
	public final LinkedHashMap<BitmapCache2.CacheKey, ArrayList<Entry>> cacheMap = new LinkedHashMap<>();
	// Counts accesses; every tenth one triggers an eviction pass.
	public int count;

	@Override
	public final synchronized BitmapCache2.CacheValue requestImage(BitmapCache2.CacheKey key) {
		List<Entry> entries;
		BitmapCache2.CacheValue copy = null;
		if ((entries = this.cacheMap.get(key)) != null) {
			int i = 0;
			for (int size = entries.size(); i < size; ++i) {
				Entry entry = entries.get(i);
				Bitmap bitmap = entry.bitmapRef.get();
				BitmapCache2.CacheValue value = null;
				// A cleared reference is skipped, so a stale entry never hides a live one further
				// down the list.
				if (bitmap != null) {
					value = new BitmapCache2.CacheValue(bitmap, entry.extras);
				}
				if (value != null) {
					copy = value;
					break;
				}
			}
			// The post-increment compares the old value, so after a reset the eleventh counted
			// access runs evict; only lookups that find the key are counted here.
			if (this.count++ >= 10) {
				this.evict();
			}
		}
		return copy;
	}

	@Override
	public final synchronized void setPlaceholderRes(int level) {
		// Evicts for any level of 10 or more except exactly 20; lower levels and 20 leave the
		// cache untouched.
		if (level >= 10 && level != 20) {
			this.evict();
		}
	}

	@Override
	public final synchronized void onImageLoaded(BitmapCache2.CacheKey key, Bitmap image, Map<String, ? extends Object> extras, int placeholderRes) {
		ArrayList<Entry> entriesObject = this.cacheMap.get(key);
		if (entriesObject == null) {
			entriesObject = new ArrayList<>();
			this.cacheMap.put(key, entriesObject);
		}
		ArrayList<Entry> cacheList = entriesObject;
		// The identity hash is a cheap pre-check; the reference comparison below confirms it is
		// the very same bitmap object.
		int imageHash = System.identityHashCode(image);
		Entry newEntry = new Entry(imageHash, new WeakReference<>(image), extras, placeholderRes);
		boolean added = false;
		int i = 0;
		for (int size = cacheList.size(); i < size; ++i) {
			Entry existing = cacheList.get(i);
			// The new entry goes before the first existing entry whose generation is not higher,
			// e.g. generations [5, 3, 1] plus a new 3 gives [5, 3 new, 3, 1]; if that entry holds
			// the same bitmap it is replaced in place instead.
			if (placeholderRes < existing.generation) {
				continue;
			}
			if (existing.identityHash == imageHash && existing.bitmapRef.get() == image) {
				cacheList.set(i, newEntry);
			} else {
				cacheList.add(i, newEntry);
			}
			added = true;
			break;
		}
		if (!added) {
			cacheList.add(newEntry);
		}
		if (this.count++ >= 10) {
			this.evict();
		}
	}

	// Drops entries whose bitmaps have been garbage collected.
	public final void evict() {
		this.count = 0;

		Iterator<ArrayList<Entry>> valueIterator = this.cacheMap.values().iterator();
		while (valueIterator.hasNext()) {
			List<Entry> entries = valueIterator.next();
			if (entries.size() <= 1) {
				Entry singleEntry = CollectionsKt.firstOrNull(entries);
				boolean empty = false;
				if (singleEntry == null || singleEntry.bitmapRef == null || singleEntry.bitmapRef.get() == null) {
					empty = true;
				}
				if (empty) {
					valueIterator.remove();
				}
			} else {
				// Indices shift left after each removal, so indexOffset turns the loop counter
				// into the current position; with [cleared, live, cleared] the reads are at
				// positions 0, 0 and 1.
				int indexOffset = 0;
				int size = entries.size();
				for (int index = 0; index < size; ++index) {
					Entry entry = entries.get(index - indexOffset);
					if (entry.bitmapRef.get() == null) {
						entries.remove(index - indexOffset);
						++indexOffset;
					}
				}
				if (entries.isEmpty()) {
					valueIterator.remove();
				}
			}
		}
	}

	public BitmapCache() {
	}

	public static final class Entry {
		public final int identityHash;
		public final WeakReference<Bitmap> bitmapRef;
		public final Map<String, Object> extras;
		public final int generation;

		public Entry(int identityHash, WeakReference<Bitmap> bitmapRef, Map<String, ? extends Object> extras, int generation) {
			super();
			this.identityHash = identityHash;
			this.bitmapRef = bitmapRef;
			this.extras = (Map<String, Object>) extras;
			this.generation = generation;
		}
	}
}
