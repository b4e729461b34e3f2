/*
 * Checks that each ConfigValue key occurs once and stores the settings in items. Settings are
 * grouped by getKey in a LinkedHashMap. Any group with more than one entry raises
 * IllegalArgumentException, with a message naming the key and listing the clashing settings.
 * equals and hashCode compare only items, so two lists built from the same settings in the same
 * order are equal.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class KeyedSpecList {

  public final ArrayList items;

  public KeyedSpecList(ConfigValue... settings) {
    // LinkedHashMap keeps keys in first-seen order, so items follows the argument order when all
    // keys are unique.
    LinkedHashMap groupedSettings = new LinkedHashMap<>();
    int i = 0;
    for (ConfigValue setting : settings) {
      String settingKey = setting.getKey();
      Object group = groupedSettings.get(settingKey);
      if (group == null) {
        group = new ArrayList<>();
        groupedSettings.put(settingKey, group);
      }
      ((List) group).add(setting);
    }
    ArrayList validSettings = new ArrayList<>();
    for (Map.Entry entry : (Set<Map.Entry>) groupedSettings.entrySet()) {
      String key = (String) entry.getKey();
      List value = (List) entry.getValue();
      // Example: settings with keys a, b, a give group a two entries and throw; keys a, b pass
      // with one entry each.
      if (value.size() != 1) {
        String message = TextAppend.finish(
            TextBuilder.start("'", key, "' must be unique. Actual [ ["),
            CollectionsKt2.joinToString((Iterable) value, null, null, null, null, 63),
            ']');
        throw new IllegalArgumentException(message.toString());
      }
      // Each group here holds exactly one setting, so this appends that single setting.
      CollectionCopy.addAll((Iterable) value, validSettings);
    }
    this.items = new ArrayList<>(validSettings);

    // Looks up the index of the first enabled item; the result is not used
    int size = this.items.size();
    for (; i < size && !((ConfigValue) this.items.get(i)).isEnabled(); i++) {}
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof KeyedSpecList)) return false;

    // Equality rests on the list contents and order alone, matching hashCode below.
    if (!Intrinsics.areEqual(this.items, ((KeyedSpecList) other).items)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return this.items.hashCode();
  }
}
