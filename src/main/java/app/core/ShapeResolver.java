/*
 * Maps a ShapeToken to a shape. shapeLocalKey is a composition local created with
 * DefaultShapes.INSTANCE as its default factory. resolveShape reads the Shapes for that key from
 * the composer and chooses by token ordinal. The result is a field of Shapes, a fixed shape, or a
 * copy with some corner sizes set to AbsoluteCornerSize(0). toCornerShape builds such a copy
 * through copy$default with two zero sizes and mask 3.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class ShapeResolver {

  public static final RememberedState shapeLocalKey = CompositionHelpersKt.createDefaultFactory(DefaultShapes.INSTANCE);

  public static final ColorScheme2 resolveShape(ShapeToken token, Composer composer) {
    Intrinsics.checkNotNullParameter(token, "<this>");
    Shapes shapes = (Shapes) composer.resolve(shapeLocalKey);

    Intrinsics.checkNotNullParameter(shapes, "<this>");

    ColorScheme2 small;
    // Cases follow ShapeToken ordinals. Reordering that enum silently changes the mapping, and any
    // ordinal above 10 throws NoWhenBranchMatchedException.
    switch (token.ordinal()) {
      case 0:
        small = shapes.extraLarge;
        break;
      case 1:
        small = toCornerShape(shapes.extraLarge);
        break;
      case 2:
        small = shapes.extraSmall;
        break;
      case 3:
        small = toCornerShape(shapes.extraSmall);
        break;
      case 4:
        // Cases 4 and 9 return fixed shapes that ignore the Shapes resolved from the composer.
        small = ShapeDefaults.defaultCorners;
        break;
      case 5:
        small = shapes.large;
        break;
      case 6:
        // Case 6 copies large, passing zero sizes as the first and third size arguments with mask
        // 6.
        small = CornerBasedShape.copy$default(shapes.large, new AbsoluteCornerSize(0), null, new AbsoluteCornerSize(0), 6);
        break;
      case 7:
        small = toCornerShape(shapes.large);
        break;
      case 8:
        small = shapes.medium;
        break;
      case 9:
        small = Shapes2.RectangleShape;
        break;
      case 10:
        small = shapes.small;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return small;
  }

  public static final CornerBasedShape toCornerShape(CornerBasedShape shape) {
    Intrinsics.checkNotNullParameter(shape, "<this>");
    AbsoluteCornerSize zero = new AbsoluteCornerSize(0);
    return CornerBasedShape.copy$default(shape, null, new AbsoluteCornerSize(0), zero, 3);
  }
}
