/*
 * A row that reports its layout weight and its Compose padding.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

public interface UiItem {
    int getRowWeight();

    PaddingValues getPadding();
}
