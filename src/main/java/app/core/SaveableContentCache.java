/*
 * Caches one composable content lambda per item key, so unchanged items reuse the same lambda
 * across recompositions. getOrCreateContent reuses an entry only while its content type and value
 * still match, and otherwise replaces it. getSavedValue answers from the cache first and falls
 * back to the item provider for keys not yet cached.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SaveableContentCache {

    /**
     * Insertion-ordered map from each key to its ContentEntry; replacing an entry discards its old
     * lambda along with it.
     */
    public final LinkedHashMap contentByKey;

    public final ComposeSlot saveableStateHolder;

    public final Function0<LazyItemProvider> slotTableProvider;

    /**
     * Cached composable content for one key.
     */
    public final class ContentEntry {

        public final Object key;

        public final Object value;

        public int contentType;

        /**
         * Created lazily on the first request and then kept, so repeated requests for the same
         * entry return the identical lambda.
         */
        public kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> content;

        /**
         * Argument order is content type, key, value; the key must be non-null, while the value
         * may be null.
         */
        public ContentEntry(int i, Object obj, Object obj2) {
            Intrinsics.checkNotNullParameter(obj, "key");
            this.key = obj;
            this.value = obj2;
            this.contentType = i;
        }
    }

    public SaveableContentCache(ComposeSlot saveableStateHolder, LazyValueProvider lazyValueProvider) {
        Intrinsics.checkNotNullParameter(saveableStateHolder, "saveableStateHolder");
        this.saveableStateHolder = saveableStateHolder;
        this.slotTableProvider = lazyValueProvider;
        this.contentByKey = new LinkedHashMap();
    }

    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> getOrCreateContent(int i, Object obj, Object obj2) {
        Function2 function2;
        Intrinsics.checkNotNullParameter(obj, "key");
        LinkedHashMap linkedHashMap = this.contentByKey;
        ContentEntry contentEntry = (ContentEntry) linkedHashMap.get(obj);
        // Reuse needs the same key, the same content type and an equal value, where null equals
        // null. For example, a key cached with type 1 and requested with type 2 gets a fresh entry
        // and a fresh lambda.
        if (contentEntry != null && contentEntry.contentType == i && Intrinsics.areEqual(contentEntry.value, obj2)) {
            function2 = contentEntry.content;
            if (function2 == null) {
                // The fixed key and tracking flag identify this composable lambda, which wraps a
                // ComposableSlotLambda built from the cache and this entry.
                function2 = ComposableLambdaKt.composableLambdaInstance(1403994769, true, new ComposableSlotLambda(this, contentEntry));
                contentEntry.content = function2;
            }
            return function2;
        }
        ContentEntry contentEntry2 = new ContentEntry(i, obj, obj2);
        // put replaces any stale entry for the key while keeping that key's original position in
        // the LinkedHashMap.
        linkedHashMap.put(obj, contentEntry2);
        // A new entry has no content yet, so this branch always creates the lambda.
        function2 = contentEntry2.content;
        if (function2 == null) {
            function2 = ComposableLambdaKt.composableLambdaInstance(1403994769, true, new ComposableSlotLambda(this, contentEntry2));
            contentEntry2.content = function2;
        }
        return function2;
    }

    public final Object getSavedValue(Object obj) {
        // A null key returns null without consulting the item provider.
        if (obj == null) {
            return null;
        }
        ContentEntry contentEntry = (ContentEntry) this.contentByKey.get(obj);
        if (contentEntry != null) {
            return contentEntry.value;
        }
        // For uncached keys, the provider is invoked on every call. An index of -1 means the key
        // is unknown and yields null; otherwise the content type at that index is returned.
        LazyItemProvider itemProvider = this.slotTableProvider.invoke();
        int index = itemProvider.getIndex(obj);
        if (index == -1) {
            return null;
        }
        return itemProvider.getContentType(index);
    }
}
