package app.core;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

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
  public final LinkedHashSet restoredKeys;
  public final ks6 valueHolder;

  /**
   * restoredValues are handed to the inner registry; values are accepted only if the parent
   * registry accepts them.
   */
  public SaveableRegistry(ValueStore parentRegistry, Map<String, ? extends List<?>> restoredValues)
  {
    CanSaveFilter canBeSaved;

    canBeSaved = new CanSaveFilter(parentRegistry);
    yu8 unused = b58.a_4;
    this.registry = new a58(restoredValues, canBeSaved);
    // Starts holding null. setContent and release throw until a slot is stored; snapshot then
    // skips the release step.
    this.valueHolder = LazyUtils.G(null, NullPolicy.a);
    this.restoredKeys = new LinkedHashSet();
  }

  @Override
  public boolean contains(Object o)
  {
    vi4.f(o, "value");
    return registry.contains(o);
  }

  @Override
  public Map<String, List<Object>> snapshot()
  {
    ComposeSlot restoredSlot = (ComposeSlot) this.valueHolder.getValue();
    if (restoredSlot!=null)
    {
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
      dn3<? super fe1, ? super Integer, rba> content, fe1 composer,
      int changed)
  {
    // key and content must be non-null.
    vi4.f(key, "key");
    vi4.f(content, "content");
    je1 group = composer.p(-697180401);
    ComposeKeys keys = ComposeConstants.a_4;

    ComposeSlot requiredSlot = (ComposeSlot) this.valueHolder.getValue();
    if (requiredSlot==null)
    {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    // & binds before |, so this is (changed & 112) | 520; changed = 16 gives 536.
    requiredSlot.setContent(key, content, group, changed&112|520);

    final class EffectCallback extends i05 implements pm3
    {
      public EffectCallback()
      {
        super(1);
      }

      @Override
      public final Object L(Object obj)
      {
        vi4.f((hf2) obj, "$this$DisposableEffect");
        SaveableRegistry holder = SaveableRegistry.this;
        LinkedHashSet linkedHashSet = holder.restoredKeys;
        Object removedKey = key;
        // The key leaves restoredKeys when the effect starts; the returned AddToListAction gets
        // this registry and the key for the disposal step.
        linkedHashSet.remove(removedKey);
        return new AddToListAction(holder, removedKey);
      }
    }
    im2.a(key, new EffectCallback(), group);

    kq7 endRestartGroup = group.Z();
    if (endRestartGroup!=null)
    {
      final class RecomposeBlock extends i05 implements dn3
      {
        public RecomposeBlock()
        {
          super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2)
        {
          fe1 composer2 = (fe1) obj;
          ((Number) obj2).intValue();
          // On restart setContent runs again with the same key and content and flags derived from
          // changed | 1.
          int updatedChanged = ro2.d0(changed|1);
          SaveableRegistry.this.setContent(key, content, composer2, updatedChanged);
          return rba.a;
        }
      }
      endRestartGroup.d = new RecomposeBlock();
    }
  }

  @Override
  public Object lookup(String key)
  {
    vi4.f(key, "key");
    return registry.lookup(key);
  }

  @Override
  public void release(Object key)
  {
    vi4.f(key, "key");
    ComposeSlot restoredSlot = (ComposeSlot) this.valueHolder.getValue();
    if (restoredSlot==null)
    {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    restoredSlot.release(key);
  }

  @Override
  public ValueStore.Registration register(String key, nm3<? extends Object> valueProvider)
  {
    vi4.f(key, "key");
    return registry.register(key, valueProvider);
  }
}
