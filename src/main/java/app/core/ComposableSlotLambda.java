/*
 * Composable slot body that renders one cached lazy item. It finds the entry's current position in
 * the slot table, renders the item through LazyItemContent when the key is found, and registers a
 * disposable effect keyed by the item key. The cached index is refreshed whenever the key has
 * moved.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ComposableSlotLambda extends Lambda implements Function2 {
    public final SaveableContentCache cache;
    public final SaveableContentCache.ContentEntry entry;

    public ComposableSlotLambda(SaveableContentCache cache, SaveableContentCache.ContentEntry entry) {
        super(2);
        this.cache = cache;
        this.entry = entry;
    }

    @Override // app.core.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped through composer.stop only when the masked change flags equal 2 and
        // composer.isEmpty is true; otherwise it runs.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.isEmpty()) {
            boolean keys = ComposerKt.isTraceInProgress();
            SaveableContentCache cache = this.cache;
            SlotTable slotTable = cache.slotTableProvider.get();
            SaveableContentCache.ContentEntry entry = this.entry;
            int tableIndex = entry.index;
            int size = slotTable.getSize();
            Object key = entry.key;
            // The stored index is a fast guess. If it is past the table end or now holds another
            // key, a lookup by key replaces it; for example, index 5 in a 4-row table triggers
            // indexOf.
            if (tableIndex >= size || !Intrinsics.areEqual(slotTable.keyAt(tableIndex), key)) {
                tableIndex = slotTable.indexOf(key);
                // On a miss the entry keeps its old index and only the local becomes -1, so
                // nothing is rendered on this pass.
                if (tableIndex != -1) {
                    entry.index = tableIndex;
                }
            }
            boolean valid = tableIndex != -1;
            // The found flag is recorded and activation is switched before rendering. When the key
            // is gone, the previous active state sets visibility instead.
            composer.put(valid);
            boolean lastActive = composer.setActive(valid);
            if (valid) {
                LazyItemContent.render(slotTable, cache.saveableStateHolder, tableIndex, entry.key, composer, 0);
            } else {
                composer.setVisible(lastActive);
            }
            composer.flush();
            // The effect is registered after flush, keyed by the item key.
            EffectHelper.registerEffect(key, new DisposableEffectFactory(entry), composer);
        } else {
            composer.stop();
        }
        return Unit.INSTANCE;
    }
}
