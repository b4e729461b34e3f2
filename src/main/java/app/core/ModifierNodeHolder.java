/*
 * Modifier node carrying a cached alignment and a dirty flag; transform ignores the incoming value
 * and returns the node itself.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierNodeHolder extends androidx.compose.ui.Modifier.Node implements NodeDataModifier {
  public Alignment2 cache;
  public boolean dirty;

  @Override
  public final Object transform(DensityScope $this$transform, Object value) {
    Intrinsics.checkNotNullParameter($this$transform, "<this>");
    return this;
  }
}
