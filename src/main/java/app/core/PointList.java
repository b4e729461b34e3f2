/*
 * Builds one Point per index of a PointSource, each combining the given x and y with that index's
 * element. The points are then served by index as FloatAnimationSpec values.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class PointList implements ItemSource {
  public final ArrayList points;

  public PointList(float x, float y, PointSource pointSource) {
    IndexRange range = CoroutineUtils.rangeUntil(0, pointSource.size());
    ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
    Iterator iterator = ((Iterable) range).iterator();
    // Walks each index of the range in order, so points keep the source's order.
    while (((RangeIterator) iterator).hasNext) {
      int index = ((IndexIterator) iterator).nextInt();
      list.add(new Point(x, y, pointSource.get(index)));
    }
    this.points = list;
  }

  @Override
  public final FloatAnimationSpec get(int index) {
    // ArrayList.get throws IndexOutOfBoundsException for an index outside the built list.
    return (Point) points.get(index);
  }
}
