/*
 * Value object for a colored placeholder item holding a packed color, a row weight and padding,
 * with equality and hashing built from all three.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.internal.Intrinsics;

public final class ColorUi implements UiItem, PlaceholderMarker {
  public final long color;
  public final int rowWeight;
  public final PaddingValues padding;

  public ColorUi(final int rowWeight, final long color, final PaddingValues padding) {
    Intrinsics.checkNotNullParameter(padding, "padding");
    this.color = color;
    this.rowWeight = rowWeight;
    this.padding = padding;
  }

  @Override
  public final int getRowWeight() {
    return this.rowWeight;
  }

  @Override
  public final PaddingValues getPadding() {
    return this.padding;
  }

  @Override
  public final String toString() {
    // The color goes through Color2.colorToString rather than being printed as the raw long.
    return "ColorUi(color=" + Color2.colorToString(this.color) + ", rowWeight=" + this.rowWeight + ", padding=" + this.padding + ")";
  }

  @Override
  public final int hashCode() {
    int stability = Color2.stable;
    // Mixes the same three fields equals compares: the color hash times 31 is combined with
    // rowWeight by hashInt, then padding's hash is added.
    int hash = Long.hashCode(this.color) * 31;
    int mixed = TextInputHelper.hashInt(this.rowWeight, hash, 31);
    return this.padding.hashCode() + mixed;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ColorUi)) {
      return false;
    }
    ColorUi other = (ColorUi) o;
    // Colors are compared with Color2.isSameValue rather than ==, and padding with the
    // null-tolerant Intrinsics.areEqual.
    if (!Color2.isSameValue(this.color, other.color)) {
      return false;
    }
    if (this.rowWeight != other.rowWeight) {
      return false;
    }
    if (!Intrinsics.areEqual(this.padding, other.padding)) {
      return false;
    }
    return true;
  }
}
