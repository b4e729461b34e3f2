/*
 * Builds ActionHandler5 savers from a save and restore pair. saver combines the identity save and
 * restore steps, so values pass through both unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SaverKt {
  public static final ActionHandler5 saver = createSaver(SaveIdentity.INSTANCE, RestoreIdentity.INSTANCE);
  
  public static final ActionHandler5 createSaver(Function2 save, Function1 restore) {
    Intrinsics.checkNotNullParameter(save, "save");
    Intrinsics.checkNotNullParameter(restore, "restore");
    return new ActionHandler5(save, restore);
  }
}
