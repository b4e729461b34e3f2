/*
 * Contract that exposes a count, an index, alignment-line positions and a reset operation.
 */
package app.core;

import androidx.compose.ui.layout.AlignmentLine;

import java.util.Map;

public interface ItemPlacementInfo {

    int getCount();

    int getIndex();

    Map<AlignmentLine, Integer> getKeyIndexMap();

    void reset();
}
