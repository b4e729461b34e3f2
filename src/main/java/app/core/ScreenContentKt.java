/*
 * Wraps screen content in a saveable registry. It reads the ValueStore currently provided under
 * ProviderHolder.nullFlow and remembers a SaveableRegistry built from that store. It then provides
 * the registry under the same key to its children. Inside that scope it remembers a StoreState,
 * points it at the provided value, sets it on the registry's valueHolder, and invokes the content
 * with the registry. When a restart scope exists, it registers an UpdateBlock that calls
 * ScreenContent again with the same content.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenContentKt {
  public static final void ScreenContent(Function3<? super ComposeSlot, ? super Composer, ? super Integer, Unit> content, Composer $composer, int $changed) {
    Intrinsics.checkNotNullParameter(content, "content");
    ComposerImpl $composer2 = $composer.p(674185128);
    int $dirty = $changed;
    // When the caller supplied no flags for content (bits under mask 14 are zero), they are
    // derived here. j(content) true adds 4 and false adds 2. For example, $changed 0 with j true
    // gives $dirty 4.
    if ((14 & $changed) == 0) {
      $dirty = ($composer2.j(content) ? 4 : 2) | $changed;
    } 
    // The body is skipped only when $dirty & 11 equals 2 and u() is true. Otherwise the registry
    // and content are emitted again.
    if ((11 & $dirty) != 2 || !$composer2.u()) {
      boolean keys = ComposerKt.isTraceInProgress();
      CompositionLocalValue[] $composer3 = new CompositionLocalValue[1];
      Object[] inputs = new Object[1];
      CompositionLocalKey registryLocal = ProviderHolder.nullFlow;
      // The same store is both the only remember input and the source for StoreSaver and the
      // registry factory.
      final ValueStore store = (ValueStore)$composer2.m(registryLocal);
      inputs[0] = store;
      StoreSaver s = new StoreSaver(store);
      class RegistryFactory extends Lambda implements Function0 {
        RegistryFactory() {
          super(0);
        }
        
        @Override
        public final Object invoke() {
          EventAttributes attributes = EventAttributes.INSTANCE;
          return new SaveableRegistry(store, attributes);
        }
      }
      // The saver pairs MapSaver.MAP_SAVER with a StoreSaver over this store. RegistryFactory
      // supplies the first registry from the store and EventAttributes.INSTANCE.
      final SaveableRegistry registry = (SaveableRegistry)FareFormatter.rememberSaveable(inputs, SaverKt.createSaver(MapSaver.MAP_SAVER, s), new RegistryFactory(), $composer2, 4);
      // Re-providing the registry under the same key means descendants reading
      // ProviderHolder.nullFlow now get the registry, not the outer store.
      $composer3[0] = registryLocal.provides(registry);
      // The flags are copied into a final local so the local ContentBlock class can capture them.
      final int $dirty2 = $dirty;
      class ContentBlock extends Lambda implements Function2 {
        ContentBlock() {
          super(2);
        }
        
        @Override
        public final Object invoke(Object $composer, Object $changed) {
          Composer $composer4 = (Composer)$composer;
          if ((((Number)$changed).intValue() & 11) != 2 || !$composer4.u()) {
            boolean keys = ComposerKt.isTraceInProgress();
            $composer4.e(15454635);
            StoreState item = (StoreState)FareFormatter.rememberSaveable(new Object[0], StoreState.saver, ObjectFactory.INSTANCE, $composer4, 4);
            // Inside the provided scope this key resolves to the registry from above. The cast
            // therefore requires the registry to also be a ValueStore.
            item.store = (ValueStore)$composer4.m(ProviderHolder.nullFlow);
            $composer4.G();
            registry.valueHolder.setValue(item);
            // Example: $dirty2 4 gives (4 << 3) & 0x70 = 32, and 32 | 8 = 40. Only the bits that
            // land under mask 0x70 survive the shift.
            Integer changedFlags = $dirty2 << 3 & 0x70 | 8;
            content.invoke(registry, $composer4, changedFlags);
          } else {
            $composer4.x();
          } 
          return Unit.a;
        }
      }
      CompositionProviders.provide($composer3, ComposableLambdaKt.composableLambda($composer2, 1863926504, true, new ContentBlock()), $composer2, 56);
    } else {
      $composer2.x();
    } 
    // A null restart scope means nothing is registered, and the method simply ends.
    RestartScope $recursive = $composer2.Z();
    if ($recursive == null)
      return; 
    class UpdateBlock extends Lambda implements Function2 {
      UpdateBlock() {
        super(2);
      }
      
      @Override
      public final Object invoke(Object $composer, Object i) {
        Composer composer = (Composer)$composer;
        ((Number)i).intValue();
        // The lowest bit is set on the original $changed before it is passed through
        // updateChangedFlags for the re-call.
        int changedFlags = FareFormatter.updateChangedFlags($changed | 0x1);
        ScreenContentKt.ScreenContent(content, composer, changedFlags);
        return Unit.a;
      }
    }
    $recursive.updateBlock = new UpdateBlock();
  }
}
