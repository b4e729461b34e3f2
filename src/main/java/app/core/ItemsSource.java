/*
 * By default, getCount walks the whole items sequence once to count it.
 */
package app.core;

import kotlin.sequences.Sequence;

public interface ItemsSource<T> {
    default int getCount() {
        return kotlin.sequences.SequencesKt.count(getItems());
    }

    Sequence<T> getItems();
}
