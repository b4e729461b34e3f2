/*
 * Holds a map keyed by j67 values and an m67 table, both stored as passed, plus a dirty flag.
 * isEnabled walks the table's list a in order and stops at the first entry for which
 * j67.a(entry.a, id) holds, returning that entry's h. With no match or an empty list it returns
 * false.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.viewbinding.ViewBindings;

public final class FontTable {
  public final Map<j67, ViewBindings> map;
  public final m67 table;
  public boolean dirty;

  public FontTable(LinkedHashMap linkedHashMap, m67 pointerEvent) {
    this.map = linkedHashMap;
    this.table = pointerEvent;
  }

  public final boolean isEnabled(long id) {
    List<n67> list = this.table.a;
    int size = list.size();
    int i = 0;
    n67 result = null;
    while (i < size) {
      Object element = list.get(i);
      n67 it = (n67) element;
      if (j67.a(it.a, id)) {
        result = (n67) element;
        break;
      }
      ++i;
    }
    return result != null
        ? result.h
        : false;
  }
}
