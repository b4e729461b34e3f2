/*
 * A Compose saveable-state registry. An inner store of restored values, filtered by the parent
 * check, answers lookup, register and contains directly. Per-key content is rendered through a
 * ComposeSlot held in snapshot state. setContent passes the key with a callback to im2.a; that
 * callback removes the key from restoredKeys and returns an AddToListAction for the same key.
 * snapshot and release depend on the slot: while it is null, setContent and release throw and
 * snapshot skips its release step.
 */
package app.core;

import kotlin.Unit;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerKt;

/**
 * Registry that wraps the restored values, filtered through the parent registry, and forwards
 * the holder calls to the state holder kept in {@link #valueHolder}.
 *
 * Keys whose content is currently shown are tracked in {@link #restoredKeys}; before a snapshot
 * is taken their state is released into the holder.
 */
public final class SaveableRegistry implements ValueStore, ComposeSlot
{
  public final ValueStore registry;
  /**
   * Insertion-ordered, so snapshot releases keys in the order they were added, and a key is held
   * at most once.
   */
  public final LinkedHashSet restoredKeys;
  /**
   * Starts holding null, which makes setContent and release throw and makes snapshot go straight
   * to the inner store.
   */
  public final SnapshotMutableState valueHolder;

  public SaveableRegistry(ValueStore parentRegistry, Map<String, ? extends List<?>> restoredValues)
  {
    CanSaveFilter canBeSaved;

    // The filter accepts every value when parentRegistry is null and otherwise defers to the
    // parent's contains.
    canBeSaved = new CanSaveFilter(parentRegistry);
    StaticProvidableCompositionLocal unused = b58.a_4;
    // Every delegating method below forwards to this store, so what lookup, register and snapshot
    // return is decided there.
    this.registry = new a58(restoredValues, canBeSaved);
    this.valueHolder = LazyUtils.G(null, NullPolicy.a);
    this.restoredKeys = new LinkedHashSet();
  }

  @Override
  public boolean contains(Object o)
  {
    Intrinsics.checkNotNullParameter(o, "value");
    return registry.contains(o);
  }

  @Override
  public Map<String, List<Object>> snapshot()
  {
    ComposeSlot restoredSlot = (ComposeSlot) this.valueHolder.getValue();
    if (restoredSlot!=null)
    {
      // Each tracked key is released through the slot before the inner store is saved. With no
      // slot, only the inner store's snapshot is returned.
      Iterator it = restoredKeys.iterator();
      while (it.hasNext())
      {
        Object key = it.next();
        restoredSlot.release(key);
      }
    }
    return registry.snapshot();
  }

  @Override
  public void setContent(final Object key,
      kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> content, Composer composer,
      int changed)
  {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(content, "content");
    Composer group = composer.p(-697180401);
    boolean keys = ComposerKt.isTraceInProgress();

    ComposeSlot requiredSlot = (ComposeSlot) this.valueHolder.getValue();
    if (requiredSlot==null)
    {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    // The content is rendered through the slot before the callback is registered, using flags
    // derived from the caller's changed value.
    requiredSlot.setContent(key, content, group, changed&112|520);

    final class EffectCallback extends Lambda implements Function1
    {
      public EffectCallback()
      {
        super(1);
      }

      @Override
      public final Object invoke(Object obj)
      {
        Intrinsics.checkNotNullParameter((hf2) obj, "$this$DisposableEffect");
        SaveableRegistry holder = SaveableRegistry.this;
        LinkedHashSet linkedHashSet = holder.restoredKeys;
        Object removedKey = key;
        // Removing a key that is absent leaves the set unchanged, so repeating the callback for a
        // key does no harm.
        linkedHashSet.remove(removedKey);
        return new AddToListAction(holder, removedKey);
      }
    }
    im2.a(key, new EffectCallback(), group);

    RecomposeScopeImpl endRestartGroup = group.Z();
    if (endRestartGroup!=null)
    {
      final class RecomposeBlock extends Lambda implements kotlin.jvm.functions.Function2
      {
        public RecomposeBlock()
        {
          super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2)
        {
          Composer composer2 = (Composer) obj;
          ((Number) obj2).intValue();
          // The restart block replays setContent with the same key and content and updated flags,
          // so recomposing this scope reruns the whole method.
          int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed|1);
          SaveableRegistry.this.setContent(key, content, composer2, updatedChanged);
          return Unit.INSTANCE;
        }
      }
      endRestartGroup.d = new RecomposeBlock();
    }
  }

  @Override
  public Object lookup(String key)
  {
    Intrinsics.checkNotNullParameter(key, "key");
    return registry.lookup(key);
  }

  @Override
  public void release(Object key)
  {
    Intrinsics.checkNotNullParameter(key, "key");
    ComposeSlot restoredSlot = (ComposeSlot) this.valueHolder.getValue();
    if (restoredSlot==null)
    {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    // Unlike snapshot, this fails rather than skipping when no slot has been set.
    restoredSlot.release(key);
  }

  @Override
  public ValueStore.Registration register(String key, Function0<? extends Object> valueProvider)
  {
    Intrinsics.checkNotNullParameter(key, "key");
    return registry.register(key, valueProvider);
  }
}
